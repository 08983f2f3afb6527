/*
 * Declares the data contract for GPS notifications: counting and fetching them filtered by school,
 * team, user and author type, listing their ids, and recording entrances. Each read returns an
 * RxJava Single, so it yields one value or one error.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.gps;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.Entrance;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsNotification;

import io.reactivex.Single;

import java.util.List;

public interface GpsNotificationRepository {

    Single<Long> countNotifications(List<? extends GpsNotification> types, String idSchool, String idTeam,
                               String idUser, String typeAuthor);

    Single<List<String>> getNotificationIds(List<? extends GpsNotification> types);

    Single<List<GpsNotification>> getNotifications(List<? extends GpsNotification> types, String idSchool, String idTeam,
                                              String idUser, String typeAuthor);

    /**
     * Returns nothing, so callers get no result or error signal back from recording.
     */
    void registerEntrances(List<? extends Entrance> notifications);
}
