/*
 * Single-method contract for injecting a NewPermissionFragment; NewPermissionComponent implements
 * it, and Builder.build returns this type.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.newPermission.b;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.newPermission.NewPermissionFragment;

public interface NewPermissionInjector {

    void inject(NewPermissionFragment fragment);

}
