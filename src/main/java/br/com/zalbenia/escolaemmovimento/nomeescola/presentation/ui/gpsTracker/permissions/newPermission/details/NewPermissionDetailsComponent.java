/*
 * Contract for injecting dependencies into a NewPermissionDetailsFragment.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.newPermission.details;

public interface NewPermissionDetailsComponent {
    void inject(NewPermissionDetailsFragment fragment);
}
