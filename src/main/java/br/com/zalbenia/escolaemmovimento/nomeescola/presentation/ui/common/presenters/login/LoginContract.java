/*
 * Defines the contract between login screens and their presenter. The presenter pushes login
 * results to a LoginView and menu load results to a MenuCallback, and it exposes badge updates as
 * RxJava Observables. LoginPresenterImpl implements the presenter side, and both listeners are
 * attached through setters.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.permission.LoginPermissions;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.AppConfig;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.MenuItem;

import io.reactivex.Observable;

import java.util.List;

public interface LoginContract {
    interface LoginView {
        void showError(Exception e, AppConfig appConfig);

        void showResources(AppConfig appConfig);

        void showUpgradeDialog(boolean blockUser, String message);
    }

    interface MenuCallback {
        void onItemsLoaded(List<MenuItem> items);

        void onError(Exception exception);
    }

    interface LoginPresenter {
        void setView(LoginView view);

        boolean isUserNameChanged(String key);

        void loadMenuItems(User user, Integer userEntityId);

        void setOffline(boolean isOffline);

        LoginPermissions getLoginPermissions();

        void setMenuCallback(MenuCallback callback);

        Observable<Integer> updateMenuBadge(List<MenuItem> menuItems, MenuItem unreadMessages);

        /**
         * LoginPresenterImpl treats the second flag as permission to fall back to fetching login
         * permissions when the user has no token.
         */
        void attemptLogin(User user, boolean forceResources);

        void attemptAutoLogin(User user, boolean isOnline);

        Observable<List<MenuItem>> updateSubMenuBadges(List<MenuItem> menuItems, MenuItem unreadMessages);
    }
}
