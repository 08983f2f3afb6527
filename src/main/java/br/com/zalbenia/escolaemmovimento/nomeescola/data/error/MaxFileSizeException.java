package br.com.zalbenia.escolaemmovimento.nomeescola.data.error;

import br.com.eem.colegiovip.R;

/**
 * Representa um erro de tamanho de arquivo acima do limite.
 */
public final class MaxFileSizeException extends ResourceException {

    public MaxFileSizeException() {
        // An empty message makes resolveMessage fall back to the resource string.
        super("ERROR_FILE", "", R.string.error_max_file_size);
    }

}
