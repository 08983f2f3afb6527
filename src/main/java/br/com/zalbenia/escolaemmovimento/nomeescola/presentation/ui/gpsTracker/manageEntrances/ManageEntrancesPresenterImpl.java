package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.manageEntrances;

import android.os.Bundle;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.filter.FilterResultListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.filter.GpsNotificationFilter;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.gps.GpsNotificationRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.Entrance;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsNotification;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ManageEntrancesPresenterImpl implements ManageEntrancesContract.ManageEntrancesPresenter {

    private final SessionManager sessionManager;
    private final GpsTrackerService gpsTrackerService;
    private final GpsNotificationRepository gpsNotificationRepository;
    private final GpsNotificationFilter gpsNotificationFilter;
    private final Set<String> selectedModals = new HashSet<>();
    private boolean authorizedOnly = false;
    private List<GpsNotification> notifications = new ArrayList<>();
    private ManageEntrancesContract.View view;

    public ManageEntrancesPresenterImpl(SessionManager sessionManager,
                                        GpsTrackerService gpsTrackerService,
                                        GpsNotificationRepository gpsNotificationRepository,
                                        GpsNotificationFilter gpsNotificationFilter) {
        this.sessionManager = sessionManager;
        this.gpsTrackerService = gpsTrackerService;
        this.gpsNotificationRepository = gpsNotificationRepository;
        this.gpsNotificationFilter = gpsNotificationFilter;
    }

    @Override
    public void attachView(ManageEntrancesContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void loadNotifications() {
        List<Entrance> entrances = gpsTrackerService.getEntrances();
        gpsNotificationRepository.registerEntrances(entrances);

        gpsNotificationFilter.filterNotifications(new ArrayList<>(gpsTrackerService.getNotifications()), notifications,
                new FilterResultListener<List<GpsNotification>>() {
                    @Override
                    public void onFinishFilter(List<GpsNotification> results, Bundle args) {
                        notifications = results;
                        showNotifications();
                    }
                });
    }

    @Override
    public Boolean isAuthorizationFilterSelected() {
        return authorizedOnly;
    }

    @Override
    public Boolean isModalFilterSelected(String modal) {
        return selectedModals.contains(modal);
    }

    @Override
    public void onModalFilterClick(String modal) {
        if (!selectedModals.remove(modal)) {
            selectedModals.add(modal);
        }
        showNotifications();
    }

    @Override
    public void onAuthorizedFilterClick() {
        authorizedOnly = true;
        showNotifications();
    }

    @Override
    public void onUnauthorizedFilterClick() {
        authorizedOnly = false;
        showNotifications();
    }

    private void showNotifications() {
        if (view == null) {
            return;
        }

        List<GpsNotification> visible = new ArrayList<>();
        for (GpsNotification notification : notifications) {
            boolean modalMatches = selectedModals.isEmpty() || selectedModals.contains(notification.getModal());
            boolean authorizationMatches = !authorizedOnly
                    || (notification.getAuthorizedUsers() != null && !notification.getAuthorizedUsers().isEmpty());
            if (modalMatches && authorizationMatches) {
                visible.add(notification);
            }
        }

        view.showNotifications(gpsTrackerService.getEntrances(), visible);
    }
}
