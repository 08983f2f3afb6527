/*
 * Keeps the GPS permission list for one screen and moves its view through the loading,
 * data-changed, empty and error states. attachView stores the view, and loadPermissions asks
 * GpsTrackerService.fetchMyAuthorizations for the list. The callback saves the result in
 * permissions, which getCount, getPermission and onItemClicked then read by position. detachView
 * clears the view and calls refresh on the service. Every view call is skipped while no view is
 * attached, so a callback that arrives after detach only updates the stored list.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.list;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f.UserPermissionList;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsUserPermission;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.PresenterHolder;

import java.util.List;

public final class PermissionsPresenter extends PresenterHolder
        implements PermissionsContract.PermissionsPresenter {

    private final GpsTrackerService gpsTrackerService;

    /**
     * Null until the first successful callback; a null response body also sets it back to null,
     * which counts as zero rows.
     */
    private List<? extends GpsUserPermission> permissions;

    private PermissionsContract.PermissionsView view;

    public PermissionsPresenter(
            final GpsTrackerService gpsTrackerService
    ) {
        super();

        this.gpsTrackerService = gpsTrackerService;
    }

    @Override
    public void detachView() {
        super.detachView();

        view = null;
        gpsTrackerService.refresh();
    }

    @Override
    public int getCount() {
        return permissions != null ? permissions.size() : 0;
    }

    // Falls back to an empty permission when the list or the entry is missing
    @Override
    public GpsUserPermission getPermission(final int position) {
        // The fallback covers only a null list or a null entry; a position outside the list goes
        // straight to List.get.
        return permissions != null ? permissions.get(position) == null
                ? new GpsUserPermission()
                : permissions.get(position) : new GpsUserPermission();
    }

    @Override
    public void attachView(final PermissionsContract.PermissionsView view) {
        this.view = view;
    }

    @Override
    public void loadPermissions() {
        // Before the request starts, the spinner is shown and the empty message hidden, so a retry
        // does not leave the empty message on screen.
        if (view != null) {
            view.showLoading(true);
        }
        if (view != null) {
            view.showNoData(false);
        }

        gpsTrackerService.fetchMyAuthorizations(new Callback<UserPermissionList>() {
            @Override
            public void onSuccess(final UserPermissionList data) {
                // Example: a body holding three entries gives getCount() 3 and showNoData(false);
                // a null body gives 0 and showNoData(true).
                permissions = data != null ? data.getConteudo() : null;

                if (view != null) {
                    view.showLoading(false);
                }
                if (view != null) {
                    view.notifyDataChanged();
                }
                if (view != null) {
                    view.showNoData(getCount() == 0);
                }
            }

            @Override
            public void onError(final Exception error) {
                // The stored list is left as it was on error, so the empty message reflects what
                // the last successful load returned.
                if (view != null) {
                    view.showLoading(false);
                }
                if (view != null) {
                    view.notifyDataChanged();
                }
                if (view != null) {
                    view.showNoData(getCount() == 0);
                }

                if (view != null) {
                    // With a view attached, a null error raises NullPointerException only after
                    // loading, data-changed and empty state have been pushed to the view.
                    if (error == null) {
                        throw new NullPointerException();
                    }
                    view.showError(error);
                }
            }
        });
    }

    @Override
    public void onItemClicked(final int position) {
        if (view != null) {
            view.showPermission(getPermission(position));
        }
    }
}
