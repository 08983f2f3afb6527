/*
 * Contract for injecting dependencies into a NewPermissionDocumentFragment.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.newPermission.document;

public interface NewPermissionDocumentComponent {
    void inject(NewPermissionDocumentFragment fragment);
}
