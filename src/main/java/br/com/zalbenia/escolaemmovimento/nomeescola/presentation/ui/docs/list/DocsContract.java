package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.docs.list;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.content.Folder;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.MvpPresenter;

public interface DocsContract {

    interface View {

        void showNoData();

        void hideLoading();

        void showError(Exception exception);

        void showDoc(Folder folder);

        void notifyDataChanged();

        void openDoc(Folder folder);
    }

    interface Presenter extends MvpPresenter<View> {

        int getItemCount();

        void onRefresh();

        void onItemClick(int position);

        Folder getDoc(int position);

        void updateDoc(Folder folder);

        void loadNextPage();
    }
}
