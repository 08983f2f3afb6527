/*
 * Turns the server's pending-items reply into NewsEntry wrappers and helps locate them in a list.
 * parsePendencies checks the status and keeps only the non-null results of parsePendency, which
 * wraps either an invitation Event or a message FeedEntry. The two map methods index a list by
 * item id, so an entry's position can be looked up.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.json;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.ResourceException;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.NewsEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used for parsing the Pendencies sent from the server.
 */
public class PendencyParser extends BaseParser {

    /**
     * Keys are FeedEntry ids and values are list indexes. With duplicate ids the later index
     * overwrites the earlier one: id 7 at index 0 and again at index 3 maps 7 to 3.
     */
    public static Map<Integer, Integer> mapFeedEntryPositions(List<NewsEntry> entries) {
        Map<Integer, Integer> map = new HashMap<>();
        for (int i = 0; i < entries.size(); i++) {
            NewsEntry entry = entries.get(i);
            if(entry.getNewsItem() instanceof FeedEntry) {
                map.put(entry.getNewsItem().getId(), i);
            }
        }

        return map;
    }

    /**
     * Uses the same indexing restricted to Event items, so feed ids and event ids live in separate
     * maps and cannot collide.
     */
    public static Map<Integer, Integer> mapEventPositions(List<NewsEntry> entries) {
        Map<Integer, Integer> map = new HashMap<>();
        for (int i = 0; i < entries.size(); i++) {
            NewsEntry entry = entries.get(i);
            if (entry.getNewsItem() instanceof Event) {
                map.put(entry.getNewsItem().getId(), i);
            }
        }

        return map;
    }

    public static NewsEntry parsePendency(JSONObject obj) throws JSONException {
        NewsEntry entry = new NewsEntry();
        entry.setTitle(getStringOrEmpty(obj, "idPendencia"));
        entry.setPublishDate(getDate(obj, "dataExpiracaoPendencia", "yyyy-MM-dd'T'HH:mm:ss"));
        entry.setLastUpdate(getDate(obj, "timestamp", "yyyy-MM-dd'T'HH:mm:ss"));
        entry.setSummary(getStringOrEmpty(obj, "statusPendencia"));

        // An entry whose expiration date is set and already past yields null, and parsePendencies
        // drops it. Entries without an expiration date are kept.
        Boolean entryHasExpired = DateUtils.isPast(entry.getPublishDate());

        if (entry.getPublishDate() != null && entryHasExpired) {
            return null;
        }

        if(!isNullOrEmpty(obj, "convite")) {
            Event event = EventParser.parseEvent(obj.getJSONObject("convite"));
            entry.setNewsItem(event);
        }

        // mensagem is checked after convite, so when both are present the FeedEntry replaces the
        // Event as the news item.
        if(!isNullOrEmpty(obj, "mensagem")) {
            FeedEntry feedEntry = FeedEntryParser.parseFeedEntry(obj.getJSONObject("mensagem"));
            entry.setNewsItem(feedEntry);
        }

        return entry;
    }

    public static List<NewsEntry> parsePendencies(JSONObject json) throws JSONException, ResourceException {
        if(!isStatusOk(json)) {
            throw toServerException(json);
        }

        JSONArray pendencies = json.getJSONArray("pendencias");
        List<NewsEntry> pendenciesList = new ArrayList<>();
        for(int i = 0; i < pendencies.length(); i++) {
            NewsEntry entry = parsePendency(pendencies.getJSONObject(i));
            if(entry != null) {
                pendenciesList.add(entry);
            }
        }

        return pendenciesList;
    }
}
