/*
 * Builds the objects of the profile-picture screen from a user and a context given at
 * construction. It provides the photo upload service, the file search presenter and the
 * change-image presenter. Each provide method null-checks its arguments and returns a new instance
 * on every call. Any reuse of those instances is up to the caller, which here wraps the providers
 * in DoubleCheck.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.user.changeImage.injection;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FileUploadService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.UserPhotoService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.FileUploadService2;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.SearchFilesContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.SearchFilesPresenterImpl;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.user.changeImage.ChangeImageContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.user.changeImage.ChangeProfilePicPresenter;

import retrofit2.Retrofit;

public final class ChangeProfilePicModule {

    private final User user;

    /**
     * Handed to every photo service this module builds.
     */
    private Context context;

    public ChangeProfilePicModule(final User user, final Context context) {
        Intrinsics.checkParameterIsNotNull(user, "user");
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.user = user;
        this.context = context;
    }

    /**
     * The context goes in second, between the Retrofit client and the session manager, as
     * FileUploadService2's constructor takes them.
     */
    public UserPhotoService provideUserPhotoService(final Retrofit retrofit, final SessionManager cacheManager, final FileUploadService uploadFilesService) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        Intrinsics.checkParameterIsNotNull(cacheManager, "cacheManager");
        Intrinsics.checkParameterIsNotNull(uploadFilesService, "uploadFilesService");
        return new FileUploadService2(retrofit, context, cacheManager, uploadFilesService);
    }


    /**
     * The file search presenter needs only the upload service. It gets neither the user nor the
     * context.
     */
    public SearchFilesContract.FileSearchPresenter provideFileSearchPresenter(final FileUploadService uploadFilesService) {
        Intrinsics.checkParameterIsNotNull(uploadFilesService, "uploadFilesService");
        return new SearchFilesPresenterImpl(uploadFilesService);
    }

    /**
     * Every presenter built here receives the module's single user, so one module always edits the
     * same user's picture.
     */
    public ChangeImageContract.ChangeImagePresenter provideChangeImagePresenter(final UserPhotoService profileService, final LoginContract.LoginPresenter resourcesPresenter) {
        Intrinsics.checkParameterIsNotNull(profileService, "profileService");
        Intrinsics.checkParameterIsNotNull(resourcesPresenter, "resourcesPresenter");
        return new ChangeProfilePicPresenter(user, profileService, resourcesPresenter);
    }

}
