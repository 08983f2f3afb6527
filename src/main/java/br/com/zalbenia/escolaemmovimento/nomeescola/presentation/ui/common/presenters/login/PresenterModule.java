/*
 * Supplies the objects behind the login presenter: a badge updater, an AppConfigService built from
 * a Retrofit client and the stored Context, and a LoginPresenterImpl that combines a service, an
 * updater and a session manager. Each method returns a new instance on every call, and the
 * factories in this package are its callers.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login;

import android.content.Context;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.menu.MenuItemRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.menu.MenuItemRepositoryImpl;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AppConfigService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.ResourceServiceImpl;

import retrofit2.Retrofit;

public class PresenterModule {
    /**
     * Held from construction and passed to every ResourceServiceImpl this module creates.
     */
    private Context context;

    public PresenterModule(Context context) {
        this.context = context;
    }

    public MenuItemRepository.MenuItemBadgeUpdater provideBadgeUpdater() {
        return new MenuItemRepositoryImpl();
    }

    public AppConfigService provideAppConfigService(final Retrofit apiClient) {
        return new ResourceServiceImpl(apiClient, context);
    }

    public LoginContract.LoginPresenter provideLoginPresenter(final AppConfigService service,
                                                              final MenuItemRepository.MenuItemBadgeUpdater badgeUpdater,
                                                              final SessionManager sessionManager) {
        return new LoginPresenterImpl(service, badgeUpdater, sessionManager);
    }
}
