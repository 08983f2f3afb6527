package br.com.zalbenia.escolaemmovimento.nomeescola.data.gps;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.Entrance;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsNotification;

import io.b.n;

import java.util.List;

public interface GpsNotificationRepository {

    n<Long> countNotifications(List<? extends GpsNotification> types, String idSchool, String idTeam,
                               String idUser, String typeAuthor);

    n<List<String>> getNotificationIds(List<? extends GpsNotification> types);

    n<List<GpsNotification>> getNotifications(List<? extends GpsNotification> types, String idSchool, String idTeam,
                                              String idUser, String typeAuthor);

    void registerEntrances(List<? extends Entrance> notifications);
}
