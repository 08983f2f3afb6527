/*
 * Single injection entry point the fragment calls to receive its presenter and file-search
 * presenter; DaggerAddPermissionProfilePicComponent implements it.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.addImage.injection;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.addImage.AddPermissionProfilePicFragment;

public interface AddPermissionProfilePicInjector {

    void inject(AddPermissionProfilePicFragment fragment);
}
