/*
 * Holds the permission list behind a list screen and pushes display state to whichever view is
 * attached. refresh asks GpsTrackerService for the user's authorizations, stores the returned
 * list, and then tells the view to stop loading, redraw, update the empty-state indicator and, on
 * failure, show the error. getCount and getPermission read that same stored list for the adapter,
 * and onItemClick turns a tapped index into a details request. attachView sets the view and
 * detachView clears it; every view call is null-checked, so a callback that arrives after detach
 * only updates the stored list.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.listEntrance;

import kotlin.jvm.internal.Intrinsics;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f.UserPermissionList;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsUserPermission;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.PresenterHolder;

import java.util.List;

public final class PermissionsListEntrancePresenter extends PresenterHolder implements ListEntranceContract.ListEntrancePresenter {
    private final GpsTrackerService gpsTrackerService;
    /**
     * Null until the first successful fetch or setPermissions call; the readers below treat null
     * as an empty list.
     */
    private List<? extends GpsUserPermission> authorizations;
    private ListEntranceContract.ListEntranceView view;

    public PermissionsListEntrancePresenter(GpsTrackerService gpsTrackerService) {
        Intrinsics.checkParameterIsNotNull(gpsTrackerService, "gpsTrackerService");
        this.gpsTrackerService = gpsTrackerService;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Clearing the view lets a pending fetch callback finish without touching a detached
        // screen. The next line calls refresh on the service itself, not this presenter's refresh.
        this.view = (ListEntranceContract.ListEntranceView) null;
        this.gpsTrackerService.refresh();
    }

    @Override
    public int getCount() {
        List list = this.authorizations;
        // A null list counts as zero, so the no-data indicator is shown when nothing has loaded
        // yet.
        return list != null ? list.size() : 0;
    }

    @Override
    public GpsUserPermission getPermission(int i) {
        List<? extends GpsUserPermission> list = this.authorizations;
        if (list != null) {
            GpsUserPermission authorization = list.get(i);
            if (authorization != null) {
                return authorization;
            }
        }
        return new GpsUserPermission();
    }

    @Override
    public void attachView(ListEntranceContract.ListEntranceView listEntranceView) {
        this.view = listEntranceView;
    }

    @Override
    public void setPermissions(List<? extends GpsUserPermission> list) {
        // Replaces the list without a network call. The view redraws first, and the empty state is
        // then worked out from the new list: an empty list gives getCount() == 0, so no-data
        // becomes visible.
        Intrinsics.checkParameterIsNotNull(list, "authorizations");
        this.authorizations = list;
        ListEntranceContract.ListEntranceView listEntranceView = this.view;
        if (listEntranceView != null) {
            listEntranceView.refreshList();
        }
        ListEntranceContract.ListEntranceView listEntranceView2 = this.view;
        if (listEntranceView2 != null) {
            listEntranceView2.setNoDataVisible(getCount() == 0);
        }
    }

    @Override
    public void refresh() {
        // Loading is switched on and the no-data indicator hidden before the request, so the empty
        // message does not show while the fetch is in progress.
        ListEntranceContract.ListEntranceView listEntranceView = this.view;
        if (listEntranceView != null) {
            listEntranceView.setLoading(true);
        }
        ListEntranceContract.ListEntranceView listEntranceView2 = this.view;
        if (listEntranceView2 != null) {
            listEntranceView2.setNoDataVisible(false);
        }
        this.gpsTrackerService.fetchMyAuthorizations(new Callback<UserPermissionList>() {
            @Override
            public void onSuccess(UserPermissionList userPermissionList) {
                // A null response stores a null list. getCount then returns 0, and the no-data
                // indicator below is shown.
                PermissionsListEntrancePresenter.this.authorizations = userPermissionList != null ? userPermissionList.getConteudo() : null;
                ListEntranceContract.ListEntranceView listEntranceView = PermissionsListEntrancePresenter.this.view;
                if (listEntranceView != null) {
                    listEntranceView.setLoading(false);
                }
                ListEntranceContract.ListEntranceView listEntranceView2 = PermissionsListEntrancePresenter.this.view;
                if (listEntranceView2 != null) {
                    listEntranceView2.refreshList();
                }
                ListEntranceContract.ListEntranceView listEntranceView3 = PermissionsListEntrancePresenter.this.view;
                if (listEntranceView3 != null) {
                    listEntranceView3.setNoDataVisible(PermissionsListEntrancePresenter.this.getCount() == 0);
                }
            }

            @Override
            public void onError(Exception e) {
                // The stored list is kept on error, so the redraw and empty-state check use the
                // previous data. The error is shown last, after the list state has settled.
                ListEntranceContract.ListEntranceView listEntranceView = PermissionsListEntrancePresenter.this.view;
                if (listEntranceView != null) {
                    listEntranceView.setLoading(false);
                }
                ListEntranceContract.ListEntranceView listEntranceView2 = PermissionsListEntrancePresenter.this.view;
                if (listEntranceView2 != null) {
                    listEntranceView2.refreshList();
                }
                ListEntranceContract.ListEntranceView listEntranceView3 = PermissionsListEntrancePresenter.this.view;
                if (listEntranceView3 != null) {
                    listEntranceView3.setNoDataVisible(PermissionsListEntrancePresenter.this.getCount() == 0);
                }
                ListEntranceContract.ListEntranceView listEntranceView4 = PermissionsListEntrancePresenter.this.view;
                if (listEntranceView4 != null) {
                    listEntranceView4.showError(e);
                }
            }
        });
    }

    @Override
    public void onItemClick(int i) {
        ListEntranceContract.ListEntranceView listEntranceView = this.view;
        if (listEntranceView != null) {
            // Goes through getPermission, so a tap before any data has loaded opens details for a
            // blank permission.
            listEntranceView.openDetails(getPermission(i));
        }
    }
}
