package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ExceptionCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.session.SessionDetails;

import com.a.a.p.b_2;

import java.util.List;

public interface UserListService {
    void refresh();
    void fetchUserList(User user, b_2<List<SessionDetails>> sessionDetailsListResponse, ExceptionCallback exceptionCallback);
}
