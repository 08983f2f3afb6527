/*
 * Supplies the photo service by resolving Retrofit, SessionManager and FileUploadService from
 * three providers and handing them to AddPermissionProfilePicModule.provideProfileService, which
 * builds a FileUploadService2. Every get makes a new service, and the component wraps this factory
 * in DoubleCheck to keep one per component.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.addImage.injection;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FileUploadService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.UserPhotoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProfileServiceFactory implements Factory<UserPhotoService> {

    private final AddPermissionProfilePicModule module;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<SessionManager> cacheManagerProvider;
    private final Provider<FileUploadService> uploadFilesServiceProvider;

    public ProfileServiceFactory(
            AddPermissionProfilePicModule module,
            Provider<Retrofit> retrofitProvider,
            Provider<SessionManager> cacheManagerProvider,
            Provider<FileUploadService> uploadFilesServiceProvider
    ) {

        // Asserts only take effect with assertions enabled; otherwise a null provider fails later
        // inside get.
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
        assert cacheManagerProvider != null;
        this.cacheManagerProvider = cacheManagerProvider;
        assert uploadFilesServiceProvider != null;
        this.uploadFilesServiceProvider = uploadFilesServiceProvider;
    }

    public static Factory<UserPhotoService> create(
            AddPermissionProfilePicModule module,
            Provider<Retrofit> retrofitProvider,
            Provider<SessionManager> cacheManagerProvider,
            Provider<FileUploadService> uploadFilesServiceProvider) {

        // Static entry point used by the component's initialize.
        return new ProfileServiceFactory(module, retrofitProvider, cacheManagerProvider, uploadFilesServiceProvider);
    }

    @Override
    public UserPhotoService get() {
        // The three providers are resolved left to right on every call; a null service throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideProfileService(retrofitProvider.get(), cacheManagerProvider.get(), uploadFilesServiceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
