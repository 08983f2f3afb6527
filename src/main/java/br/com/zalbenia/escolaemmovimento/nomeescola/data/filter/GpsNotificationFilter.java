/*
 * Merges a new and a previous list of GPS notifications by id on an Android Filter worker, and
 * returns the merged list ordered by distance. filterNotifications stores both lists and the
 * callback in worker fields and runs the filter. performFiltering does the merge and the sort, and
 * publishResults passes the list to the callback with a null Bundle. The merge reorders both
 * caller lists and sets notify flags on the caller's previous items.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.filter;

import android.util.SparseArray;
import android.widget.Filter;
import android.widget.Filterable;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.comparators.GpsDistanceComparator;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.comparators.GpsIdComparator;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsNotification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Worker que junta duas listas de notificações do GPS pelo id, marcando para notificar
 * as da segunda lista que não estavam na primeira.
 */
public class GpsNotificationFilter implements Filterable {
    private UniqueNotificationFilter filter;

    public UniqueNotificationFilter getWorker(){
        if(filter == null){
            filter = new UniqueNotificationFilter();
        }
        return filter;
    }

    public void filterNotifications(List<GpsNotification> notifications,
                                    List<GpsNotification> previousNotifications,
                                    FilterResultListener<List<GpsNotification>> callback){
        getWorker().startFiltering(notifications, previousNotifications, callback);
    }

    @Override
    public Filter getFilter(){
        return getWorker();
    }

    private static class UniqueNotificationFilter extends Filter {
        private List<GpsNotification> notifications;

        private FilterResultListener<List<GpsNotification>> callback;

        private List<GpsNotification> previous;

        public final void startFiltering(List<GpsNotification> notifications,
                                         List<GpsNotification> previousNotifications,
                                         FilterResultListener<List<GpsNotification>> callback) {
            this.notifications = notifications;
            this.previous = previousNotifications;
            this.callback = callback;
            this.filter("", null);
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            SparseArray<GpsNotification> array = new SparseArray<>();
            List<GpsNotification> mappedNotificationList = new ArrayList<>();

            GpsIdComparator comparator = new GpsIdComparator();
            // Both caller lists are reordered in place by id.
            Collections.sort(previous, comparator);
            Collections.sort(notifications, comparator);
            // Copies are keyed by id; a later duplicate id overwrites an earlier one.
            for(GpsNotification notification : notifications) {
                //noinspection unchecked
                array.put(notification.getId(), notification.copy());
            }

            for(GpsNotification previousItem : previous) {
                //noinspection unchecked
                GpsNotification retrieved = array.get(previousItem.getId());
                // An id found in both lists keeps the previous item with notify false, replacing
                // the new copy. An id found only in previous is added with notify true. Example:
                // new ids {1,2} and previous ids {2,3} give 1 from the new list with its flag
                // unchanged, 2 from previous not flagged, and 3 from previous flagged.
                if(retrieved != null) {
                    // The flag is set on the caller's item before copy() is taken.
                    previousItem.setNotify(false);
                    array.setValueAt(array.indexOfKey(previousItem.getId()), previousItem.copy());
                } else {
                    previousItem.setNotify(true);
                    array.put(previousItem.getId(), previousItem.copy());
                }
            }

            // SparseArray iterates in ascending key order, so this list is ordered by id until the
            // distance sort.
            for(int i = 0; i < array.size(); i++) {
                //noinspection unchecked
                mappedNotificationList.add(array.get(array.keyAt(i)));
            }

            GpsDistanceComparator distanceComparator = new GpsDistanceComparator();
            Collections.sort(mappedNotificationList, distanceComparator);

            results.values = mappedNotificationList;
            results.count = mappedNotificationList.size();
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
                callback.onFinishFilter(notificationList, null);
            }
        }
    }
}
