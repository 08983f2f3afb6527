/*
 * Declares sending and updating a single NewsItem for a user, plus a release call. Both send and
 * update report a String response through a Volley listener or a failure through an
 * ExceptionCallback. The interface does not extend BaseService.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ExceptionCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsItem;

public interface NewsRemoteService {
	void sendNews(User user, NewsItem item,
				  com.android.volley.Response.Listener<String> responseListener, ExceptionCallback exceptionCallback);

	void updateNews(User user, NewsItem item,
					com.android.volley.Response.Listener<String> responseListener, ExceptionCallback exceptionCallback);

	void release();
}
