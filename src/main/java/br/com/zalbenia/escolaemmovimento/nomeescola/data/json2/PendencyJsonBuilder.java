/*
 * Serializes pending items (pendencies) that wrap either an event or a feed entry, builds the
 * timestamp request for them, and marks a pendency's status through a Realm-backed feed
 * repository. buildPendencies produces the full response-style body by calling buildPendency for
 * each entry, which in turn delegates to EventJsonBuilder or FeedEntryJsonBuilder.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.json2;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.FeedRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.RepositoryCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm.RealmFeedEntryRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.NewsEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DateUtils;

import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PendencyJsonBuilder extends BaseJsonBuilder {

    /**
     * One static repository shared by every caller; being public and non-final, it can be replaced
     * before updatePendency is called.
     */
    public static FeedRepository pendencyRepository = new RealmFeedEntryRepository();

    public static JSONObject buildPendency(NewsEntry newsEntry) throws Exception {
        final String dateFormat = "yyyy-MM-dd'T'HH:mm:ss";
        JSONObject jsonObject = new JSONObject();

        // NewsEntry getters are mapped as they stand: title to idPendencia, publish date to
        // dataExpiracaoPendencia, summary to statusPendencia.
        jsonObject.put("idPendencia", newsEntry.getTitle());
        jsonObject.put("dataExpiracaoPendencia", DateUtils.formatDate(newsEntry.getPublishDate(), dateFormat));
        jsonObject.put("timestamp", DateUtils.formatDate(newsEntry.getLastUpdate(), dateFormat));
        jsonObject.put("statusPendencia", newsEntry.getSummary());

        String newsName = "mensagem";
        JSONObject newsObject = null;
        // An Event is nested under convite; any other item is cast to FeedEntry and nested under
        // mensagem, so an item of a third type throws ClassCastException.
        if (newsEntry.getNewsItem() instanceof Event) {
            newsName = "convite";
            newsObject = EventJsonBuilder.buildEvent((Event) newsEntry.getNewsItem());
        } else {
            newsObject = FeedEntryJsonBuilder.buildFeedEntry((FeedEntry) newsEntry.getNewsItem());
        }

        jsonObject.put(newsName, newsObject);

        return jsonObject;
    }

    public static JSONObject buildPendencyTimestamp(String userToken, Date timestamp) throws Exception {
        final String dateFormat = "yyyy-MM-dd'T'HH:mm:ss";

        JSONObject jsonObject = tokenJson(userToken);
        jsonObject.put("timestamp", DateUtils.formatDate(timestamp, dateFormat));

        return jsonObject;
    }

    /**
     * The list must be non-null; an empty list still yields an empty pendencias array, unlike
     * EventListJsonBuilder, which omits empty keys. Example: three entries give a three-element
     * array next to status "0".
     */
    public static JSONObject buildPendencies(List<NewsEntry> feedEntryList) throws Exception {
        JSONArray pendenciesArray = new JSONArray();
        JSONObject requestObject = new JSONObject();

        for (NewsEntry feedEntry : feedEntryList) {
            pendenciesArray.put(buildPendency(feedEntry));
        }

        requestObject.put("status", "0");
        requestObject.put("mensagemRetorno", " ");
        requestObject.put("pendencias", pendenciesArray);

        return requestObject;
    }

    /**
     * Sets the pendency's status to true in the repository; both callbacks are empty, so the
     * caller gets no signal of success or failure.
     */
    public static void updatePendency(int pendencyId, String groupID) {
        pendencyRepository.updateStatusWithKey(pendencyId, groupID, true, new RepositoryCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Throwable dataException) {

            }
        });
    }
}
