/*
 * Lets a caller fill a PermissionsFragment's dependencies; PermissionsComponent implements it.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.list.injection;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.list.PermissionsFragment;

public interface PermissionsInjector {

    void inject(PermissionsFragment permissionsFragment);

}
