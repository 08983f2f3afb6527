/*
 * Defines the two sides of the entrance-permission list screen. The presenter holds the permission
 * list, answers count and position lookups for the adapter, reloads the list on refresh and turns
 * item clicks into openDetails. The view only renders loading, errors, the empty state and list
 * redraws.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.listEntrance;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsUserPermission;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.MvpPresenter;

import java.util.List;

public interface ListEntranceContract {

    interface ListEntranceView {

        void openDetails(GpsUserPermission user);

        void showError(Exception exception);

        void setLoading(boolean loadState);

        void refreshList();

        void setNoDataVisible(boolean visible);
    }

    interface ListEntrancePresenter extends MvpPresenter<ListEntranceView> {

        int getCount();

        GpsUserPermission getPermission(int position);

        void setPermissions(List<? extends GpsUserPermission> permissions);

        void refresh();

        void onItemClick(int position);
    }
}
