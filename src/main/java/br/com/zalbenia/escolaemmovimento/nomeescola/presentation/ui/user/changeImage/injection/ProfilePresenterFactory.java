/*
 * Factory for the change-image presenter. Each get pulls the current photo service and login
 * presenter from their providers and passes them to the module's provideChangeImagePresenter. It
 * caches nothing itself, so each call builds a new presenter. The component wraps it in
 * DoubleCheck to keep one presenter.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.user.changeImage.injection;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.UserPhotoService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.user.changeImage.ChangeImageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfilePresenterFactory implements Factory<ChangeImageContract.ChangeImagePresenter> {
    private final ChangeProfilePicModule module;
    private final Provider<UserPhotoService> profileServiceProvider;
    private final Provider<LoginContract.LoginPresenter> resourcesPresenterProvider;

    public ProfilePresenterFactory(
            ChangeProfilePicModule module,
            Provider<UserPhotoService> profileServiceProvider,
            Provider<LoginContract.LoginPresenter> resourcesPresenterProvider) {
        // The asserts run only with assertions enabled. Without them, null providers are stored
        // and fail only in get.
        assert module != null;
        this.module = module;
        assert profileServiceProvider != null;
        this.profileServiceProvider = profileServiceProvider;
        assert resourcesPresenterProvider != null;
        this.resourcesPresenterProvider = resourcesPresenterProvider;
    }

    public static Factory<ChangeImageContract.ChangeImagePresenter> create(
            ChangeProfilePicModule module,
            Provider<UserPhotoService> profileServiceProvider,
            Provider<LoginContract.LoginPresenter> resourcesPresenterProvider) {
        return new ProfilePresenterFactory(
                module, profileServiceProvider, resourcesPresenterProvider);
    }

    /**
     * Both providers are queried at call time, in argument order. A null return from the module
     * throws a NullPointerException with the message below.
     */
    @Override
    public ChangeImageContract.ChangeImagePresenter get() {
        return Preconditions.checkNotNull(
                module.provideChangeImagePresenter(profileServiceProvider.get(), resourcesPresenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
