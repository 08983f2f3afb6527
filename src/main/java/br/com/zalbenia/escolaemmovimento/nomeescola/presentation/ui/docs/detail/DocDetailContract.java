package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.docs.detail;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.content.Folder;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.MvpPresenter;

public interface DocDetailContract {

    interface DocDetailView {

        void showDocument(Folder document);

        void showError(Exception exception);
    }

    interface DocDetailPresenterContract extends MvpPresenter<DocDetailView> {

        void loadDocument(Integer idDocument);
    }
}
