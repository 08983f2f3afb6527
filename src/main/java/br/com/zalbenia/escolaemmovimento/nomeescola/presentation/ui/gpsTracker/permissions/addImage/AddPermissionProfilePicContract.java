/*
 * MVP contract for the pick-up authorization screen. The presenter takes a chosen file and revoke
 * requests and drives the view through progress, permission display, success and error callbacks.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.addImage;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsUserPermission;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.MvpPresenter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.FileData;

public interface AddPermissionProfilePicContract {

    interface View {

        void showProgress(boolean show);

        void showPermission(GpsUserPermission permission);

        void showUpdateSuccess();

        void showError(Exception exception);

        void showErrorSnackbar(int messageRes, boolean success);
    }

    interface Presenter extends MvpPresenter<View> {

        /**
         * Asked before the gallery opens; false makes the click do nothing.
         */
        boolean canChangePicture();

        void onFileSelected(FileData fileData);

        void revokePermission();
    }
}
