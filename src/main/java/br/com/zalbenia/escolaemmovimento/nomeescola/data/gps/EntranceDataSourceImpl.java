/*
 * Keeps an in-memory table of entrances keyed by id and uses it to filter GPS notifications. Only
 * notifications whose entrance id is registered are returned or counted, each with its entrance
 * attached. The table belongs to this instance and is replaced wholesale by registerEntrances, so
 * a query made before the first registration finds nothing. Each query runs when its Single is
 * subscribed and reads the table at that moment.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.gps;

import android.util.SparseArray;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.Entrance;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsNotification;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class EntranceDataSourceImpl implements GpsNotificationRepository {

    /**
     * An int-keyed map; a later entrance with the same id replaces an earlier one.
     */
    private final SparseArray<Entrance> entrances = new SparseArray<>();

    @Override
    public Single<Long> countNotifications(List<? extends GpsNotification> types, String idSchool, String idTeam,
                                           String idUser, String typeAuthor) {
        // The count builds the full filtered list first, so counting also links each match to its
        // entrance.
        return getNotifications(types, idSchool, idTeam, idUser, typeAuthor).map(notifications -> (long) notifications.size());
    }

    @Override
    public Single<List<String>> getNotificationIds(List<? extends GpsNotification> types) {
        // Returns one id string per input notification, unfiltered and in input order, with
        // duplicates kept.
        return Single.fromCallable(() -> {
            List<String> ids = new ArrayList<>();
            for (GpsNotification notification : types) {
                ids.add(String.valueOf(notification.getId()));
            }
            return ids;
        });
    }

    // The notifications that belong to a registered entrance, each linked to it.
    @Override
    public Single<List<GpsNotification>> getNotifications(List<? extends GpsNotification> types, String idSchool, String idTeam,
                                                     String idUser, String typeAuthor) {
        return Single.fromCallable(() -> {
            List<GpsNotification> notifications = new ArrayList<>();
            for (GpsNotification notification : types) {
                Entrance entrance = entrances.get(notification.getIdEntrance());
                if (entrance != null) {
                    // The caller's notification objects are changed in place, and the result holds
                    // those same objects.
                    notification.entrance = entrance;
                    notifications.add(notification);
                }
            }
            return notifications;
        });
    }

    @Override
    public void registerEntrances(List<? extends Entrance> notifications) {
        // Clearing first means entrances absent from the new list stop matching.
        entrances.clear();
        for (Entrance entrance : notifications) {
            entrances.put(entrance.getId(), entrance);
        }
    }
}
