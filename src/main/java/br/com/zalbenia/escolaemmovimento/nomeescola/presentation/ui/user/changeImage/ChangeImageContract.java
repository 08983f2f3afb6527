/*
 * MVP contract for changing the profile picture. The view attaches to the presenter, the presenter
 * supplies the current picture URL and uploads a chosen file, and it reports progress, success,
 * messages and errors back through the view.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.user.changeImage;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.MvpPresenter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.FileData;

public interface ChangeImageContract {

    interface ChangeImagePresenter extends MvpPresenter<ChangeImageContract.ChangeImageView> {
        /**
         * The fragment checks this before asking for storage permission, and when it returns false
         * a tap does nothing.
         */
        boolean canChangePicture();

        String getProfilePictureUrl();

        void updatePicture(FileData filePath);
    }

    interface ChangeImageView {
        void showProfilePicture(String url);

        void showProgress(boolean value);

        void onUpdateSuccess();

        void showMessage(int message);

        void showErrorDialog(Exception exception);
    }
}
