/*
 * Holds the LoginPermissions and builds a new PreLoginPresenter on each createPresenter call,
 * pairing the given service with those same permissions. The module's provider factory calls this
 * package-private method.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.preLogin;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.ContextProfileService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.permission.LoginPermissions;

public class PreLoginPresenterFactory {

    private LoginPermissions permissions;

    public PreLoginPresenterFactory(LoginPermissions permissions) {
        this.permissions = permissions;
    }

    PreLoginContract.Presenter createPresenter(ContextProfileService service) {
        return new PreLoginPresenter(service, permissions);
    }
}
