/*
 * Picks the entrances that are open right now and that the user may notify, and returns them as
 * selectable items through a FilterResultListener. filterActiveEntrances stores the list and
 * callback on a lazily created Android Filter worker and starts it. performFiltering builds the
 * list on the Filter's worker thread, and publishResults hands it to the callback. The input lives
 * in worker fields, so a second call replaces the list and callback used by any run still pending.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.filter;

import android.widget.Filter;
import android.widget.Filterable;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.SelectableItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.Entrance;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.EntranceClient;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ActiveEntranceFilter implements Filterable {
    private ActiveEntranceWorker worker;

    public ActiveEntranceWorker getWorker(){
        // One worker per filter object, shared by filterActiveEntrances and getFilter.
        if(worker == null) {
            worker = new ActiveEntranceWorker();
        }
        return worker;
    }

    public void filterActiveEntrances(List<Entrance> entrances,
                                      FilterResultListener<List<SelectableItem>> callback){
        getWorker().start(entrances, callback);
    }

    @Override
    public Filter getFilter(){
        return getWorker();
    }

    private static class ActiveEntranceWorker extends Filter {
        private List<Entrance> entrances;

        private FilterResultListener<List<SelectableItem>> callback;

        public final void start(List<Entrance> entrances,
                                FilterResultListener<List<SelectableItem>> callback){
            this.entrances = entrances;
            this.callback = callback;

            // performFiltering ignores the constraint, so an empty string is passed.
            this.filter("", null);
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List<SelectableItem> filteredList = new ArrayList<>();

            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            Date now = calendar.getTime();
            for(Entrance entrance : entrances) {
                // Both bounds are exclusive: for an entrance from 7:00 to 8:00, 7:30 passes but
                // exactly 8:00 is skipped.
                boolean isCurrentEntrance =
                        now.after(entrance.getInitialTime()) && now.before(entrance.getFinalTime());

                if(!isCurrentEntrance || !entrance.getCanUserNotifyEntrance()) {
                    continue;
                }

                // An entrance with clients is replaced by one item per client, and each client
                // object from the input is given a copy of the entrance. For example, two clients
                // yield two items and no Entrance item. An entrance without clients is added
                // itself.
                if(entrance.getClients().size() > 0) {
                    for(EntranceClient client : entrance.getClients()) {
                        //noinspection unchecked
                        client.setEntrance(entrance.copy());
                        filteredList.add(client);
                    }
                } else {
                    filteredList.add(entrance);
                }
            }

            results.values = filteredList;
            results.count = filteredList.size();
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<SelectableItem> entranceList = new ArrayList<>();

            // A null result becomes an empty list, so the callback never receives null; the Bundle
            // it gets is always null.
            if(results != null && results.values != null) {
                entranceList = (List<SelectableItem>)results.values;
            }

            if(callback != null) {
                callback.onFinishFilter(entranceList, null);
            }
        }
    }
}
