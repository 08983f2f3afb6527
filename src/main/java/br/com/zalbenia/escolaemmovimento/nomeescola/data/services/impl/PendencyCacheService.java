/*
 * Keeps each user's pending news entries (events and feed entries) as a JSON string in per-user
 * preferences and keeps that list in step with a server endpoint. A POST fetch parses the server's
 * pendencies and merges them into the stored list by kind and id. The merge drops expired and
 * closed entries, then stores the result, an unread count and a sync timestamp before handing the
 * fetched list to the caller. Local add, publish and delete calls each load the list, change it
 * and save it back under the same key, so each call sees what the previous one wrote. Requests
 * carry a tag so clearCache can cancel those still queued.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import android.content.Context;
import android.text.TextUtils;

import br.com.zalbenia.escolaemmovimento.nomeescola.constants.AppConstants;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.json2.PendencyJsonBuilder;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ExceptionCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.FeedRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.RepositoryCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm.RealmFeedEntryRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.ResourceException;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.RequestManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.json.PendencyParser;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.NewsDataService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.NewsEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DateUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.AuthJsonRequest;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// um servico de dados que cria uma implementacao transparente no cache
public class PendencyCacheService implements NewsDataService {

    /**
     * Static, so one repository is shared by every service instance; here it is used only to set a
     * false status on items leaving the pending list.
     */
    public static FeedRepository localDatabase = new RealmFeedEntryRepository();
    private Context context;
    /**
     * Every read and write goes through getUserKeyedPreference with the pendency preferences name
     * and the user.
     */
    private SessionManager storage;


    public PendencyCacheService(Context context) {
        this.context = context;
        this.storage = SessionManager.getInstance(context);
    }


    @Override
    public int getUnreadCount(User user) {
        // Reads the value saveCount writes, which fetchItemsSince sets to the size of the merged
        // list.
        return storage.getIntegerValue(storage.getUserKeyedPreference(AppConstants.PENDENCY_PREFERENCES, user), AppConstants.PENDENCY_COUNT_KEY);
    }

    @Override
    public List<NewsEntry> loadUserItems(User user, String key) throws JSONException, ResourceException {
        List<NewsEntry> pendencies;
        String pendenciesString = storage.getStringPreference(storage.getUserKeyedPreference(AppConstants.PENDENCY_PREFERENCES, user), key);
        // A missing or empty string yields an empty mutable list, so callers can append to it and
        // save it back; malformed JSON throws JSONException instead.
        if (!TextUtils.isEmpty(pendenciesString)) {
            JSONObject pendenciesJson = new JSONObject(pendenciesString);
            pendencies = PendencyParser.parsePendencies(pendenciesJson);
        } else {
            // fallback case não existindo dados de cache
            pendencies = new ArrayList<>();
        }

        return pendencies;
    }

    @Override
    public void clearCache() {
        // Only queued requests tagged REQUEST_PENDENCY are cancelled; stored pendencies and counts
        // remain in preferences.
        RequestManager.getInstance(context).cancelAll("REQUEST_PENDENCY");
    }


    public void saveCount(User user, int count) {
        storage.putIntegerPreference(storage.getUserKeyedPreference(AppConstants.PENDENCY_PREFERENCES, user), AppConstants.PENDENCY_COUNT_KEY, count);
    }

    /**
     * Upsert: a stored entry matches only when both items are the same kind (Event or FeedEntry)
     * and share an id, because the two kinds can reuse ids. A match is overwritten in place with
     * copyFrom and keeps its position; otherwise the entry is appended. Example: with stored
     * [Event 5, FeedEntry 5], adding FeedEntry 5 updates only the second element.
     */
    public void addPendency(User user, NewsEntry newsEntry, String preferenceKey) throws Exception {
        List<NewsEntry> pendencies = loadUserItems(user, preferenceKey);
        Boolean found = false;
        for (NewsEntry item : pendencies) {
            int position = item.getNewsItem().getId();
            if (item.getNewsItem() instanceof Event && newsEntry.getNewsItem() instanceof Event) {
                if (position == newsEntry.getNewsItem().getId()) {
                    item.copyFrom(newsEntry);
                    found = true;
                    break;
                }
            } else if (item.getNewsItem() instanceof FeedEntry && newsEntry.getNewsItem() instanceof FeedEntry){
                if (position == newsEntry.getNewsItem().getId()) {
                    item.copyFrom(newsEntry);
                    found = true;
                    break;
                }
            }
        }
        if (!found) {
            pendencies.add(newsEntry);
        }

        // The whole list is rewritten under preferenceKey, not just the changed entry.
        savePendencies(user, pendencies, preferenceKey);
    }

    @Override
    public void publishNews(User user, NewsItem newsItem, String preferenceKey) throws Exception {
        // Wraps the bare item so it goes through the same upsert as addPendency; only the item is
        // set on the new entry.
        NewsEntry newsEntry = new NewsEntry();
        newsEntry.setNewsItem(newsItem);

        addPendency(user, newsEntry, preferenceKey);
    }

    /**
     * Stores the latest date known to NewsEntry as epoch milliseconds under the key named by date;
     * when no date is known nothing is written and the previous timestamp stays.
     */
    public void saveTimestamp(User user, String name, String date) {
        Date newDate = NewsEntry.getLatestDate();
        if (newDate != null) {
            final long newTimestamp = newDate.getTime();
            storage.putLongPreference(storage.getUserKeyedPreference(name, user), date, newTimestamp);
        }
    }

    @Override
    public void fetchItemsSince(final User user, final Date lastSyncTime, final Response.Listener<List<NewsEntry>> listener, final ExceptionCallback errorListener) {

        JSONObject requestJson = null;
        try {
            requestJson = PendencyJsonBuilder.buildPendencyTimestamp(user.getToken(), lastSyncTime);
        } catch (Exception e) {
            errorListener.onExceptionResponse(e);
        }

        final AuthJsonRequest objectRequest = new AuthJsonRequest(Request.Method.POST, "https://app.example/api/Agenda/Pendencias/v2", requestJson, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            // The merge runs first so the saved count reflects the merged list.
                            // The listener receives only the newly fetched entries, not the merged
                            // list. Any exception here goes to the error listener and skips the
                            // steps after it.
                            List<NewsEntry> pendencies = PendencyParser.parsePendencies(response);
                            int unread = mergePendencies(user, pendencies, AppConstants.PENDENCIES_KEY);
                            saveCount(user, unread);
                            saveTimestamp(user, AppConstants.PENDENCY_PREFERENCES, AppConstants.LAST_SYNC_KEY);
                            listener.onResponse(pendencies);
                        } catch (Exception e) {
                            errorListener.onExceptionResponse(e);
                        }

                    }

                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Volley network and HTTP errors reach the same callback as parse and
                        // storage errors.
                        errorListener.onExceptionResponse(error);
                    }
                });

        // The tag is what clearCache cancels by.
        RequestManager.getInstance(context).addRequest(objectRequest, "REQUEST_PENDENCY");

    }

    public void savePendencies(User user, List<NewsEntry> pendencies, String preferenceKey) throws Exception {
        JSONObject pendenciesJson = PendencyJsonBuilder.buildPendencies(pendencies);
        // The preference name is fixed per user while preferenceKey varies, so several lists can
        // sit side by side for one user.
        storage.putStringPreference(storage.getUserKeyedPreference(AppConstants.PENDENCY_PREFERENCES, user), preferenceKey, pendenciesJson.toString());

    }

    /**
     * Returns the size of the list after merging and removals; fetchItemsSince stores it as the
     * unread count.
     */
    public Integer mergePendencies(User user, List<NewsEntry> newPendencies, String preferenceKey) throws Exception {
        List<NewsEntry> pendencies = loadUserItems(user, preferenceKey);
        // Both maps index the stored list before any change. set replaces without shifting and new
        // entries only go to the end, so the indexes stay valid through the loop. Example: stored
        // [Event 3, Feed 7] plus new [Feed 7', Event 9] gives [Event 3, Feed 7', Event 9].
        Map<Integer, Integer> eventPositions = PendencyParser.mapEventPositions(pendencies);
        Map<Integer, Integer> feedItemPositions = PendencyParser.mapFeedEntryPositions(pendencies);


        for (NewsEntry newsEntry : newPendencies) {
            Integer position;
            if (newsEntry.getNewsItem() instanceof Event) {
                position = eventPositions.get(newsEntry.getNewsItem().getId());
            } else {
                position = feedItemPositions.get(newsEntry.getNewsItem().getId());
            }

            if (position != null) {
                pendencies.set(position, newsEntry);
            } else {
                pendencies.add(newsEntry);
            }
        }


        // remove as pendencias vencidas
        for (NewsEntry newsEntry : new ArrayList<>(pendencies)) {
            if (DateUtils.isPast(newsEntry.getPublishDate())) {
                pendencies.remove(newsEntry);
            }
        }

        for (NewsEntry newsEntry1 : new ArrayList<>(pendencies)) {
            // remove as pendencias excluídas ou finalizadas
            if ( newsEntry1.getSummary().matches("EXCLUIDA") || newsEntry1.getSummary().matches("FINALIZADA")) {
                pendencies.remove(newsEntry1);

                // atualiza o status do FeedEntry no repositório
                if(feedItemPositions.get(newsEntry1.getNewsItem().getId()) != null) {
                    localDatabase.updateStatus(newsEntry1.getNewsItem().getId(), false, new RepositoryCallback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
                }

            }
        }


        // The JSON is built from the final list before the loop; the loop then calls
        // updatePendency with each remaining feed entry's id and the user's internal key.
        JSONObject pendenciesJson = PendencyJsonBuilder.buildPendencies(pendencies);
        for (NewsEntry item : pendencies) {
            if (item.getNewsItem() instanceof FeedEntry) {
                PendencyJsonBuilder.updatePendency(item.getNewsItem().getId(), user.getUserInternalKey());
            }
        }

        storage.putStringPreference(storage.getUserKeyedPreference(AppConstants.PENDENCY_PREFERENCES, user), preferenceKey, pendenciesJson.toString());


        // Entries that merely replaced stored ones are not counted twice, since set kept the list
        // size unchanged.
        return pendencies.size();
    }

    @Override
    public void deleteNews(User user, NewsItem newsItem, String preferenceKey) throws Exception {
        List<NewsEntry> pendencies = loadUserItems(user, preferenceKey);

        // The label lets the Event branch leave the scan as soon as the matching event has been
        // removed.
        outerloop:
        for (NewsEntry item : new ArrayList<>(pendencies)) {
            int position = item.getNewsItem().getId();
            if (item.getNewsItem() instanceof Event && newsItem instanceof Event) {
                if (position == newsItem.getId()) {
                    pendencies.remove(item);
                }
                // atualiza o status do item no repositorio de dados
                localDatabase.updateStatus(newsItem.getId(), false, new RepositoryCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
                if (position == newsItem.getId()) break outerloop;
            } else if (item.getNewsItem() instanceof FeedEntry && newsItem instanceof FeedEntry) {
                // The feed branch has no break, so the scan continues over the remaining items.
                if (position == newsItem.getId()) {
                    pendencies.remove(item);
                }

                localDatabase.updateStatus(newsItem.getId(), false, new RepositoryCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

            }
        }

        // The list is saved even when nothing matched, rewriting it unchanged.
        savePendencies(user, pendencies, preferenceKey);
    }
}
