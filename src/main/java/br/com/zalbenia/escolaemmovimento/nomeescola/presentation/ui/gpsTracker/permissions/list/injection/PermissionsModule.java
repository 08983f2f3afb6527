/*
 * Creates the permissions presenter and adapter from values passed into its constructor. The
 * presenter gets the GPS tracker service, and the adapter gets the presenter plus the click
 * listener held here. Each call returns a new object, so sharing one instance depends on the
 * caller caching it.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.list.injection;

import android.content.Context;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.list.PermissionsAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.list.PermissionsContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.list.PermissionsPresenter;

public final class PermissionsModule {

    /**
     * Handed unchanged to every adapter this module builds.
     */
    private final ViewIndexListener itemClickListener;
    private final Context context;

    public PermissionsModule(
            final ViewIndexListener onItemClickListener,
            final Context mContext
    ) {
        itemClickListener = onItemClickListener;
        context = mContext;
    }

    public final PermissionsContract.PermissionsPresenter providePresenter(
            final GpsTrackerService gpsTrackerService
    ) {
        return new PermissionsPresenter(gpsTrackerService);
    }

    public final PermissionsAdapter provideAdapter(
            final PermissionsContract.PermissionsPresenter presenter
    ) {
        return new PermissionsAdapter(presenter, itemClickListener);
    }
}
