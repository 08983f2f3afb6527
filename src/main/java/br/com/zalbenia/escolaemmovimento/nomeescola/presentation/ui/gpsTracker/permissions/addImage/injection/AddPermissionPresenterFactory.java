/*
 * Supplies the screen's presenter by resolving the photo service, GPS service and login presenter
 * from three providers and passing them to
 * AddPermissionProfilePicModule.provideAddPermissionPresenter. Each get builds a new presenter.
 * The component wraps this factory in DoubleCheck, so one presenter is reused for the component's
 * lifetime.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.addImage.injection;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.UserPhotoService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.addImage.AddPermissionProfilePicContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AddPermissionPresenterFactory implements Factory<AddPermissionProfilePicContract.Presenter> {

    private final AddPermissionProfilePicModule module;
    private final Provider<UserPhotoService> profileServiceProvider;
    private final Provider<GpsTrackerService> gpsTrackerServiceProvider;
    private final Provider<LoginContract.LoginPresenter> resourcesPresenterProvider;

    public AddPermissionPresenterFactory(
            AddPermissionProfilePicModule module,
            Provider<UserPhotoService> profileServiceProvider,
            Provider<GpsTrackerService> gpsTrackerServiceProvider,
            Provider<LoginContract.LoginPresenter> resourcesPresenterProvider
    ) {
        // These asserts only run when the JVM has assertions enabled; otherwise a null is stored
        // and only fails once get is called.
        assert module != null;
        this.module = module;
        assert profileServiceProvider != null;
        this.profileServiceProvider = profileServiceProvider;
        assert gpsTrackerServiceProvider != null;
        this.gpsTrackerServiceProvider = gpsTrackerServiceProvider;
        assert resourcesPresenterProvider != null;
        this.resourcesPresenterProvider = resourcesPresenterProvider;
    }

    public static Factory<AddPermissionProfilePicContract.Presenter> create(
            AddPermissionProfilePicModule module,
            Provider<UserPhotoService> profileServiceProvider,
            Provider<GpsTrackerService> gpsTrackerServiceProvider,
            Provider<LoginContract.LoginPresenter> resourcesPresenterProvider
    ) {
        // Static entry point the component uses when building its provider chain.
        return new AddPermissionPresenterFactory(module, profileServiceProvider, gpsTrackerServiceProvider, resourcesPresenterProvider);
    }

    @Override
    public AddPermissionProfilePicContract.Presenter get() {
        // The providers are resolved on every call in the order photo, GPS, login; a null
        // presenter throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideAddPermissionPresenter(profileServiceProvider.get(), gpsTrackerServiceProvider.get(), resourcesPresenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
