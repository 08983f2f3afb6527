/*
 * Builds the presenter for the new-permission screen. Given a GPS tracker service,
 * newPermissionSubcomponent constructs a fresh NewPermissionPresenter on every call without
 * caching. SubcomponentFactory calls it, and NewPermissionComponent makes the result
 * single-instance.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.newPermission.b;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.newPermission.NewPermissionContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.newPermission.NewPermissionPresenter;

public final class NewPermissionModule {

    public NewPermissionContract.Presenter newPermissionSubcomponent(GpsTrackerService gpsTrackerService) {
        return new NewPermissionPresenter(gpsTrackerService);
    }

}
