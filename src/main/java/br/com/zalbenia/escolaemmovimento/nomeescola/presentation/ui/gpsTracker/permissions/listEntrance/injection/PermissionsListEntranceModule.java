/*
 * Creates the screen's presenter and adapter for the factories, and keeps the click listener and
 * Context passed in at construction. providePresenter builds a new presenter around the given GPS
 * tracker service on every call. provideAdapter builds a new adapter that pairs the given
 * presenter with the stored click listener. Neither method caches; the component's DoubleCheck
 * wrappers make sure each is called once per component.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.listEntrance.injection;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.listEntrance.ListEntranceContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.listEntrance.PermissionsListEntranceAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.listEntrance.PermissionsListEntrancePresenter;

public final class PermissionsListEntranceModule {
    private final ViewIndexListener onItemClickListener;
    private final Context context;

    public PermissionsListEntranceModule(ViewIndexListener onItemClickListener, Context context) {
        // Both constructor arguments are null-checked before they are stored.
        Intrinsics.checkParameterIsNotNull(onItemClickListener, "onItemClickListener");
        Intrinsics.checkParameterIsNotNull(context, "mContext");
        this.onItemClickListener = onItemClickListener;
        this.context = context;
    }

    public final ListEntranceContract.ListEntrancePresenter providePresenter(GpsTrackerService gpsTrackerService) {
        Intrinsics.checkParameterIsNotNull(gpsTrackerService, "gpsTrackerService");
        return new PermissionsListEntrancePresenter(gpsTrackerService);
    }

    /**
     * The same stored listener is passed to every adapter this module creates. The presenter
     * argument must not be null.
     */
    public final PermissionsListEntranceAdapter provideAdapter(ListEntranceContract.ListEntrancePresenter listEntrancePresenter) {
        Intrinsics.checkParameterIsNotNull(listEntrancePresenter, "presenter");
        return new PermissionsListEntranceAdapter(listEntrancePresenter, this.onItemClickListener);
    }
}
