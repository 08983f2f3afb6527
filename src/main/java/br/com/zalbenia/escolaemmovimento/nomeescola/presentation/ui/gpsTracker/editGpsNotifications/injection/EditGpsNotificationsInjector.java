/*
 * Lets callers fill an edit-notifications fragment's injected fields without depending on the
 * concrete component class.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.editGpsNotifications.injection;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.editGpsNotifications.EditGpsNotificationsFragment;

public interface EditGpsNotificationsInjector {
    void inject(EditGpsNotificationsFragment editNotificationsFragment);
}
