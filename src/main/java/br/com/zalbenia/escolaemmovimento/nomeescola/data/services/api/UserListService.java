/*
 * Declares loading a user's conversations as a list of SessionDetails through a Volley Listener,
 * with failures sent to an ExceptionCallback. refresh is declared directly, not inherited from
 * BaseService.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ExceptionCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.session.SessionDetails;

import com.android.volley.Response.Listener;

import java.util.List;

public interface UserListService {
    void refresh();
    void loadConversations(User user, Listener<List<SessionDetails>> sessionDetailsListResponse, ExceptionCallback exceptionCallback);
}
