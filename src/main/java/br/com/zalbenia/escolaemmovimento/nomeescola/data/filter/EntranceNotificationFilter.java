/*
 * Returns the notifications with a given status that belong to a user or a client, plus a
 * SHOULD_NOTIFY flag telling the caller whether any needs an alert. start indexes the entrances by
 * id, stores the inputs and resets the flag, then runs the Android Filter worker with the status
 * as the constraint. performFiltering builds the list and the flag. publishResults sorts the list
 * by distance and passes both to the callback. Inputs and flag live in worker fields, so
 * overlapping calls share them.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.filter;

import android.os.Bundle;
import android.util.SparseArray;
import android.widget.Filter;
import android.widget.Filterable;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.comparators.GpsDistanceComparator;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.Entrance;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsNotification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Worker responsável por filtrar as notificações do GPS pelo status.
 */
public class EntranceNotificationFilter implements Filterable {
    private EntranceNotificationWorker filter;

    public EntranceNotificationWorker getWorker(){
        if(filter == null){
            filter = new EntranceNotificationWorker();
        }
        return filter;
    }

    public void filterEntrances(List<Entrance> entranceList, List<GpsNotification> notificationList,
                                String status, FilterResultListener<List<GpsNotification>> callback){
        getWorker().start(entranceList, notificationList, status, callback);
    }

    @Override
    public Filter getFilter(){
        return getWorker();
    }

    private static class EntranceNotificationWorker extends Filter {
        private List<GpsNotification> notifications;

        private SparseArray<Entrance> entrances;

        private FilterResultListener<List<GpsNotification>> callback;

        private Boolean shouldNotify;

        /**
         * A null list gives an empty index; with duplicate ids the later entrance wins.
         */
        private SparseArray<Entrance> indexEntrances(List<Entrance> entrances) {
            SparseArray<Entrance> array = new SparseArray<>();

            if(entrances != null) {
                for(Entrance entrance : entrances) {
                    array.put(entrance.getId(), entrance);
                }
            }

            return array;
        }

        private boolean shouldNotifyFor(GpsNotification gpsNotification) {
            // The entrance is null when no entrance has this id, and that null is passed to
            // shouldNotify as is.
            Entrance entrance = this.entrances.get(gpsNotification.getIdEntrance());
            return gpsNotification.shouldNotify(entrance);
        }

        public final void start(List<Entrance> entranceList, List<GpsNotification> notificationList,
                                String status, FilterResultListener<List<GpsNotification>> callback){
            this.entrances = indexEntrances(entranceList);
            this.notifications = notificationList;
            this.callback = callback;
            // Reset on each run so the flag reflects only this run's notifications.
            this.shouldNotify = false;

            this.filter(status, null);
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List<GpsNotification> filteredList = new ArrayList<>();

            for(GpsNotification gpsNotification : notifications) {
                // The status must equal the constraint text exactly, and notifications with
                // neither a user nor a client are dropped.
                if(gpsNotification.getStatus().contentEquals(constraint)
                        && (gpsNotification.getUser() != null || gpsNotification.getClient() != null)) {
                    filteredList.add(gpsNotification);
                    // Once the flag is true, the short-circuit skips shouldNotifyFor for later
                    // matches. Each kept notification then has its notify flag cleared on the
                    // caller's object.
                    this.shouldNotify = this.shouldNotify || shouldNotifyFor(gpsNotification);
                    gpsNotification.setNotify(false);
                }
            }

            results.values = filteredList;
            results.count = filteredList.size();
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<GpsNotification> notificationList = new ArrayList<>();

            if(results != null && results.values != null) {
                notificationList = (List<GpsNotification>)results.values;
            }

            if(callback != null) {
                // Sorting happens only when a callback exists, and it reorders the result list in
                // place.
                Collections.sort(notificationList, new GpsDistanceComparator());
                Bundle args = new Bundle();
                args.putBoolean("SHOULD_NOTIFY", shouldNotify);
                callback.onFinishFilter(notificationList, args);
            }
        }
    }
}
