/*
 * Holds the screen's inputs: the user, the current modal, the notification list and the adapter
 * listener. It builds the presenter and the two adapters from them when the factories ask. Both
 * adapters get the same listener object. The modal adapter always gets the modal given here, even
 * after the presenter later sets another one on the view.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.editGpsNotifications.injection;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsNotification;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.editGpsNotifications.EditGpsNotificationsAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.editGpsNotifications.EditGpsNotificationsContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.editGpsNotifications.GpsModalAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.editGpsNotifications.GpsNotificationsPresenter;

import java.util.ArrayList;
import java.util.List;

public final class EditGpsNotificationsModule {

    private final User user;
    private final String modal;
    private final List<GpsNotification> gpsNotifications;
    private final EditGpsNotificationsContract.AdapterListener adapterListener;

    public EditGpsNotificationsModule(User user, String modal, List<? extends GpsNotification> gpsNotifications, EditGpsNotificationsContract.AdapterListener adapterListener) {
        this.user = user;
        this.modal = modal;
        // The list is only read, when createPresenter copies it.
        this.gpsNotifications = (List<GpsNotification>) gpsNotifications;
        this.adapterListener = adapterListener;
    }

    public EditGpsNotificationsContract.Presenter createPresenter(GpsTrackerService gpsTrackerService) {
        // The presenter works on its own copy of the notifications
        return new GpsNotificationsPresenter(user, new ArrayList<GpsNotification>(gpsNotifications), gpsTrackerService);
    }

    public EditGpsNotificationsAdapter createAdapter(EditGpsNotificationsContract.Presenter presenter) {
        return new EditGpsNotificationsAdapter(presenter, adapterListener);
    }

    public GpsModalAdapter createModalAdapter() {
        return new GpsModalAdapter(modal, adapterListener);
    }
}
