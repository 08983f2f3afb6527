package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage.Attachment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.FileData;

/**
 * Representa uma interface de um APresenter de anexos.
 *
 */
public interface AttachmentPresenter<V> extends MvpPresenter<V> {

	/**
	 * Retorna o arquivo de um anexo.
	 *
	 * @param position Posição do anexo.
	 * @return O arquivo do anexo.
	 */
	Attachment getAttachment(int position);

	/**
	 * Remove o anexo atual.
	 *
	 * @param position Posição do anexo.
	 */
	void removeAttachment(int position);

	/**
	 * Adiciona um novo arquivo para ser anexado.
	 *
	 * @param file Arquivo que será adicionado.
	 */
	void addFile(FileData file);

	/**
	 * Tells whether this presenter holds any attachment; the rule for counting comes from the
	 * implementing class.
	 */
	boolean hasAttachments();

	/**
	 * Tells whether files passed to addFile are still pending, as reported by the implementing
	 * class.
	 */
	boolean hasPendingFiles();
}
