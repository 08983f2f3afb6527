/*
 * Declares a user's news store. It covers a blocking load from a URL that can throw JSONException
 * or ResourceException, and a fetch of entries since a Date reported through a Volley listener or
 * ExceptionCallback. It also covers publish and delete calls that throw, a cache reset, and an
 * unread counter.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.ResourceException;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ExceptionCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.NewsEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsItem;

import org.json.JSONException;

import java.util.Date;
import java.util.List;

public interface NewsDataService {
    /**
     * Returns the list directly rather than through a listener, and reports parse or resource
     * failures by throwing.
     */
    List<NewsEntry> loadUserItems(User user, String url) throws JSONException, ResourceException;
    void fetchItemsSince(User user, Date since, com.android.volley.Response.Listener<List<NewsEntry>> success,
                         ExceptionCallback exception);
    void clearCache();
	/**
	 * publishNews and deleteNews declare throws Exception, so callers must catch broadly.
	 */
	void publishNews(User user, NewsItem newsItem, String content) throws Exception;

	void deleteNews(User user, NewsItem newsItem, String content) throws Exception;

	/**
	 * Returns a primitive int, so there is no null result to handle.
	 */
	int getUnreadCount(User user);
}
