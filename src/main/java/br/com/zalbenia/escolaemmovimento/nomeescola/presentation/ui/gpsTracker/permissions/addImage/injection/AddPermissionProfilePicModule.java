/*
 * Holds the user, GPS permission and Android context for one screen and turns injected services
 * into that screen's objects. It builds a FileUploadService2 as the photo service, a
 * SearchFilesPresenterImpl for file search, and the AddPermissionProfilePicPresenter. The
 * factories in this package call these provide methods. Because the stored user and permission go
 * into the presenter it builds, one module instance ties the presenter to one permission.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.addImage.injection;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FileUploadService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.UserPhotoService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.FileUploadService2;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsUserPermission;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.SearchFilesContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.SearchFilesPresenterImpl;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.addImage.AddPermissionProfilePicContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.addImage.AddPermissionProfilePicPresenter;

import retrofit2.Retrofit;

public final class AddPermissionProfilePicModule {

    private final User user;
    private final GpsUserPermission gpsUserPermission;
    /**
     * Given to FileUploadService2 when the photo service is built; it is the only use shown for
     * it.
     */
    private Context context;

    public AddPermissionProfilePicModule(
            User user,
            GpsUserPermission gpsUserPermission,
            Context context
    ) {
        // Kotlin intrinsic checks throw at once on a null argument, naming the parameter in the
        // message.
        Intrinsics.checkParameterIsNotNull(user, "user");
        Intrinsics.checkParameterIsNotNull(gpsUserPermission, "gpsUserPermission");
        Intrinsics.checkParameterIsNotNull(context, "context");

        this.user = user;
        this.gpsUserPermission = gpsUserPermission;
        this.context = context;
    }

    public UserPhotoService provideProfileService(
            Retrofit retrofit,
            SessionManager cacheManager,
            FileUploadService uploadFilesService
    ) {

        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        Intrinsics.checkParameterIsNotNull(cacheManager, "cacheManager");
        Intrinsics.checkParameterIsNotNull(uploadFilesService, "uploadFilesService");

        // The context comes from this module, not from the caller, so every photo service it
        // builds uses the screen's context.
        return new FileUploadService2(retrofit, context, cacheManager, uploadFilesService);
    }

    public SearchFilesContract.FileSearchPresenter provideFileSearchPresenter(
            FileUploadService uploadFilesService
    ) {
        Intrinsics.checkParameterIsNotNull(uploadFilesService, "uploadFilesService");
        return new SearchFilesPresenterImpl(uploadFilesService);
    }

    public AddPermissionProfilePicContract.Presenter provideAddPermissionPresenter(
            UserPhotoService profileService,
            GpsTrackerService gpsTrackerService,
            LoginContract.LoginPresenter resourcesPresenter
    ) {

        Intrinsics.checkParameterIsNotNull(profileService, "profileService");
        Intrinsics.checkParameterIsNotNull(gpsTrackerService, "gpsTrackerService");
        Intrinsics.checkParameterIsNotNull(resourcesPresenter, "resourcesPresenter");

        // The constructor takes the GPS service last, after the login presenter, unlike the order
        // of this method's parameters.
        return new AddPermissionProfilePicPresenter(gpsUserPermission, user, profileService, resourcesPresenter, gpsTrackerService);
    }
}
