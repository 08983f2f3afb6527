package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.manageEntrances;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.Entrance;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsNotification;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;

import java.util.List;

import javax.inject.Inject;

public class ManageEntrancesFragment extends BaseFragment implements ManageEntrancesContract.View,
        ManageEntrancesAdapter.ManageEntrancesListener {

    @Inject
    public ManageEntrancesContract.ManageEntrancesPresenter presenter;

    private ManageEntrancesAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.simple_list_fragment, container, false);

        adapter = new ManageEntrancesAdapter(this);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        getToolbarHelper().inject(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attachView(this);
        presenter.loadNotifications();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detachView();
    }

    @Override
    public void showNotifications(List<Entrance> entrances, List<GpsNotification> notifications) {
        adapter.setEntrances(entrances);
        adapter.setNotifications(notifications);
    }

    @Override
    public void showError(Exception exception) {
        if (listener != null) {
            listener.showError(exception);
        }
    }

    @Override
    public void onViewIndexSelected(View view, int position) {
    }

    @Override
    public void onCallClick(View v, int position) {
    }

    @Override
    public void onAuthorizedClick(int position) {
    }
}
