/*
 * Presents the profile-picture change screen. It uploads a chosen file through the photo service
 * and reports progress, the new picture and the outcome to the attached view. It also acts as the
 * view of a login presenter. On attach, when no app config is cached, it asks that presenter for
 * one, and whichever callback answers stores the config in resource. canChangePicture reads
 * resource to decide whether the approval rule blocks a change. imageUrl holds the chosen file's
 * URI and takes precedence over the user's stored URL in getProfilePictureUrl until an upload
 * fails.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.user.changeImage;

import kotlin.jvm.internal.Intrinsics;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.UserPhotoService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.AppConfig;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.PresenterHolder;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.FileData;

public final class ChangeProfilePicPresenter extends PresenterHolder implements LoginContract.LoginView, ChangeImageContract.ChangeImagePresenter {

    /**
     * Fixed at construction. Its image URL is the fallback picture, and it also decides whether an
     * approval rule blocks a new change.
     */
    private final User user;

    private final UserPhotoService service;

    private final LoginContract.LoginPresenter resourcesPresenter;

    /**
     * Null while detached. Each use is guarded, because upload and config callbacks can arrive
     * after detachView.
     */
    private ChangeImageContract.ChangeImageView view;

    /**
     * URI string of the file last sent for upload. Null means getProfilePictureUrl falls back to
     * the user's stored URL.
     */
    private String imageUrl;

    /**
     * Last AppConfig delivered by the login presenter, from success or error. While it is null,
     * every attachView requests it again.
     */
    private AppConfig resource;

    public ChangeProfilePicPresenter(final User mUser, final UserPhotoService mService,
                                     final LoginContract.LoginPresenter mResourcesPresenter) {
        // Each check throws at once on a null argument, before any field is assigned.
        Intrinsics.checkParameterIsNotNull(mUser, "mUser");
        Intrinsics.checkParameterIsNotNull(mService, "mService");
        Intrinsics.checkParameterIsNotNull(mResourcesPresenter, "mResourcesPresenter");
        user = mUser;
        service = mService;
        resourcesPresenter = mResourcesPresenter;
    }

    /**
     * Upgrade prompts from the login presenter are ignored on this screen.
     */
    @Override
    public void showUpgradeDialog(final boolean isRequesting, final String message) {

    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
        if (view != null) {
            view.showProgress(false);
        }
        // Unregistering here keeps later login callbacks from reaching this presenter.
        // service.refresh then runs on every detach.
        resourcesPresenter.setView(null);
        service.refresh();
    }

    @Override
    public void showResources(final AppConfig resources) {
        // Hides the progress that attachView showed while the config was being requested.
        if (this.view != null) {
            this.view.showProgress(false);
        }
        this.resource = resources;
    }

    @Override
    public void showError(final Exception e, final AppConfig resources) {
        if (this.view != null) {
            this.view.showProgress(false);
        }
        // The config passed with an error is cached too, so canChangePicture still has flags to
        // read after a failed request.
        this.resource = resources;
    }

    @Override
    public void updatePicture(final FileData fileData) {
        // A null file does nothing: no progress indicator and no upload.
        if (fileData != null) {
            if (view != null) {
                view.showProgress(true);
            }
            imageUrl = fileData.getUri().toString();
            service.uploadPhoto(fileData, user, new Callback<BaseResponse>() {
                @Override
                public void onSuccess(final BaseResponse response) {
                    if (view != null) {
                        view.showProgress(false);
                    }
                    if (view != null) {
                        view.showProfilePicture(getProfilePictureUrl());
                    }
                    if (view != null) {
                        view.onUpdateSuccess();
                    }
                }

                @Override
                public void onError(final Exception error) {
                    if (view != null) {
                        view.showProgress(false);
                    }
                    // Clearing the pending URI makes the refreshed picture revert to the user's
                    // stored URL.
                    imageUrl = null;
                    if (view != null) {
                        view.showProfilePicture(getProfilePictureUrl());
                    }
                    if (view != null) {
                        if (error == null) {
                            Intrinsics.throwNpe();
                        }
                        view.showErrorDialog(error);
                    }
                }
            });
        }
    }

    @Override
    public void attachView(final ChangeImageContract.ChangeImageView view) {
        // The view is stored and this presenter registered as the login view before the request,
        // so the request's callbacks can hide progress and cache the config.
        this.view = view;
        resourcesPresenter.setView(this);
        // The config is requested only until one is cached. Later attaches reuse it without
        // calling attemptLogin.
        if (this.resource == null) {
            if (this.view != null) {
                this.view.showProgress(true);
            }
            resourcesPresenter.attemptLogin(user, false);
        }
    }

    @Override
    public boolean canChangePicture() {

        // A missing config or flag counts as "not required"
        boolean required = false;
        if (resource != null) {
            final Boolean approvalRequired = resource.getPhotoChangeApprovalRequired();
            required = approvalRequired != null && approvalRequired;
        }
        // Trace: flag true and a stored image URL show the message and return false. Flag true
        // with no stored URL returns true, as does a null flag or a null config.
        if (required && user.getImageURL() != null) {
            if (this.view != null) {
                this.view.showMessage(R.string.change_photo_error);
            }
            return false;
        }
        return true;

    }

    @Override
    public String getProfilePictureUrl() {
        return imageUrl == null ? user.getImageURL() : imageUrl;
    }

}
