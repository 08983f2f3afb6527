package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ExceptionCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.query.PagedUserQuery;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.session.SessionKey;

import com.a.a.p.b_2;

import java.util.List;

public interface ListService {
    void refresh();
    void fetchList(PagedUserQuery pagedUserQuery, b_2<List<SessionKey>> sessionKeyListResponse, ExceptionCallback exceptionCallback);
    void fetchOtherList(PagedUserQuery pagedUserQuery, b_2<List<SessionKey>> sessionKeyListResponse, ExceptionCallback exceptionCallback);

}
