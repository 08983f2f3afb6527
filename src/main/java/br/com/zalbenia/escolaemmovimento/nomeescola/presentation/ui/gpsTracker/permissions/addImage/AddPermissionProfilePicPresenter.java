/*
 * Drives a screen where the user uploads a profile photo for a GPS permission entry or revokes
 * that permission. On attach it registers itself as the login presenter's view and, while no
 * AppConfig is held, calls attemptLogin. showResources or showError then stores the config and
 * hides progress. canChangePicture combines that config with the revoked flag to decide whether a
 * new photo is allowed. onFileSelected uploads through the photo service and revokePermission
 * calls the GPS service. Both report through the attached view, which may already be null when a
 * callback runs.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.addImage;

import kotlin.jvm.internal.Intrinsics;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.UserPhotoService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsUserPermission;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.AppConfig;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.PresenterHolder;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.FileData;

public final class AddPermissionProfilePicPresenter extends PresenterHolder implements LoginContract.LoginView, AddPermissionProfilePicContract.Presenter {

    private final GpsUserPermission gpsUserPermission;
    private final User user;
    private final LoginContract.LoginPresenter resourcesPresenter;
    private final UserPhotoService profileService;
    private final GpsTrackerService gpsService;
    /**
     * Null before attachView and after detachView; each callback checks it because a network
     * result can arrive once the screen has gone.
     */
    private AddPermissionProfilePicContract.View view;
    /**
     * Holds whatever config the login presenter handed back, possibly null; while null,
     * canChangePicture treats approval as not required and attachView asks for it again.
     */
    private AppConfig resource;
    /**
     * URI string of the file being uploaded; written into the permission's user on success and
     * cleared on failure.
     */
    private String imageUri;
    /**
     * Set true only by a successful revoke; from then on canChangePicture refuses every change.
     */
    private boolean revoked;

    public AddPermissionProfilePicPresenter(
            GpsUserPermission mGpsUserPermission,
            User mUser,
            UserPhotoService mService,
            LoginContract.LoginPresenter mResourcesPresenter,
            GpsTrackerService mGpsService
    ) {

        Intrinsics.checkParameterIsNotNull(mGpsUserPermission, "mGpsUserPermission");
        Intrinsics.checkParameterIsNotNull(mUser, "mUser");
        Intrinsics.checkParameterIsNotNull(mService, "mService");
        Intrinsics.checkParameterIsNotNull(mResourcesPresenter, "mResourcesPresenter");
        Intrinsics.checkParameterIsNotNull(mGpsService, "mGpsService");

        this.gpsUserPermission = mGpsUserPermission;
        this.user = mUser;
        this.profileService = mService;
        this.resourcesPresenter = mResourcesPresenter;
        this.gpsService = mGpsService;
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;

        if (view != null) view.showProgress(false);

        // Unhooks this presenter so the login presenter no longer reports config results to it.
        resourcesPresenter.setView(null);
        profileService.refresh();
    }

    @Override
    public boolean canChangePicture() {

        // A missing config or a null flag both count as no approval required; for example revoked
        // false, flag true and imageUrl already set gives false plus a snackbar, while the same
        // case with imageUrl null gives true.
        Boolean approvalRequiredFlag = resource != null ? resource.getPhotoChangeApprovalRequired() : null;
        boolean approvalRequired = approvalRequiredFlag != null && approvalRequiredFlag;

        if (!revoked && (!approvalRequired || (gpsUserPermission.user.imageUrl == null))) {
            return true;
        } else {
            if (view != null) {
                view.showErrorSnackbar(R.string.change_photo_error, false);
            }
            return false;
        }
    }

    @Override
    public void onFileSelected(FileData fileData) {
        if (fileData != null) {
            if (view != null) view.showProgress(true);
            // Stored before the upload starts because the success callback reads this field rather
            // than the FileData.
            imageUri = fileData.getUri().toString();
            profileService.uploadPhoto(fileData, gpsUserPermission.toUser(), new Callback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse response) {
                    if (view != null) view.showProgress(false);
                    // The permission's user takes the local URI, so the object passed to
                    // showPermission carries the newly chosen image.
                    gpsUserPermission.user.imageUrl = imageUri;
                    if (view != null) view.showPermission(gpsUserPermission);
                    if (view != null) {
                        view.showUpdateSuccess();
                    }
                }

                @Override
                public void onError(Exception exception) {
                    if (view != null) view.showProgress(false);
                    // The model's imageUrl is not touched here, so showPermission redraws the
                    // permission as it was before the upload.
                    imageUri = null;
                    if (view != null) view.showPermission(gpsUserPermission);
                    if (view != null) {
                        // A null exception raises a NullPointerException through the Kotlin
                        // intrinsic instead of passing null to showError.
                        if (exception == null) {
                            Intrinsics.throwNpe();
                        }
                        view.showError(exception);
                    }
                }
            });
        }
    }

    @Override
    public void attachView(AddPermissionProfilePicContract.View view) {
        this.view = view;
        // Registered before attemptLogin so the result comes back through showResources or
        // showError.
        resourcesPresenter.setView(this);
        // Only loads when nothing is stored, so a later attach reuses the config; if showError
        // stored null, the next attach tries again.
        if (resource == null) {
            if (this.view != null) this.view.showProgress(true);
            resourcesPresenter.attemptLogin(user, false);
        }
    }

    @Override
    public void showError(Exception exception, AppConfig appConfig) {
        if (this.view != null) this.view.showProgress(false);
        // The error path still keeps the config it is given, which may be null.
        this.resource = appConfig;
    }

    @Override
    public void showResources(AppConfig appConfig) {
        if (this.view != null) this.view.showProgress(false);
        this.resource = appConfig;
    }

    @Override
    public void showUpgradeDialog(boolean show, String message) {

    }

    @Override
    public void revokePermission() {
        if (view != null) view.showProgress(true);

        // The revoke call's return value is registered with getPresenter() from PresenterHolder,
        // keyed on the permission id.
        getPresenter().add(gpsService.revokeAuthorization(this.gpsUserPermission.id, new Callback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // Flag set before showPermission so the redraw and any later canChangePicture see
                // the revoked state.
                revoked = true;
                if (view != null) view.showPermission(gpsUserPermission);
                if (view != null) view.showProgress(false);
                if (view != null) view.showErrorSnackbar(R.string.revoke_permission_success, true);
            }

            @Override
            public void onError(Exception exception) {
                // A failed revoke leaves photo changes allowed.
                revoked = false;
                if (view != null) view.showProgress(false);
                if (view != null) {
                    if (exception == null) {
                        Intrinsics.throwNpe();
                    }
                    view.showError(exception);
                }
            }
        }));
    }
}
