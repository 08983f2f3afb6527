/*
 * Declares the single entry point that fills a PermissionsListEntranceFragment's dependencies;
 * PermissionsListEntranceComponentImpl implements it.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.listEntrance.injection;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.listEntrance.PermissionsListEntranceFragment;

public interface PermissionsListEntranceComponent {
    void inject(PermissionsListEntranceFragment fragment);
}
