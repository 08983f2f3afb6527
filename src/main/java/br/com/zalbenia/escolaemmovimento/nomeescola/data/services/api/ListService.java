/*
 * Declares two paged user queries that deliver a list of SessionKey through a Volley Listener,
 * with failures sent to an ExceptionCallback. refresh is declared here directly instead of being
 * inherited from BaseService.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ExceptionCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.query.PagedUserQuery;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.session.SessionKey;

import com.android.volley.Response.Listener;

import java.util.List;

public interface ListService {
    void refresh();
    void fetchList(PagedUserQuery pagedUserQuery, Listener<List<SessionKey>> sessionKeyListResponse, ExceptionCallback exceptionCallback);
    /**
     * Has exactly the same parameters as fetchList.
     */
    void fetchOtherList(PagedUserQuery pagedUserQuery, Listener<List<SessionKey>> sessionKeyListResponse, ExceptionCallback exceptionCallback);

}
