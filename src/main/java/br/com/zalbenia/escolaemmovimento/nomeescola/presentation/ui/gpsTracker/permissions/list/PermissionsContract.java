/*
 * Declares the contract between the gps permission list screen and its presenter. The view side
 * receives errors, loading and empty states, refresh notices and a permission to open. The
 * presenter side loads the list, reacts to a tapped position and serves the count and the item by
 * position that the adapter reads.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.list;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsUserPermission;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.MvpPresenter;

public interface PermissionsContract {
    public interface PermissionsView {
        public abstract void showError(Exception e);
        public abstract void showLoading(boolean show);
        public abstract void notifyDataChanged();
        public abstract void showNoData(boolean noData);
        public abstract void showPermission(GpsUserPermission permission);
    }
    public interface PermissionsPresenter extends MvpPresenter<PermissionsView> {
        public abstract void loadPermissions();
        public abstract void onItemClicked(int position);
        public abstract int getCount();
        public abstract GpsUserPermission getPermission(int position);
    }
}
