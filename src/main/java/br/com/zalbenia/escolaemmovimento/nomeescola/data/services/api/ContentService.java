package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ResultCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.d.ActionRecord;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.d.DocumentList;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.d.DocumentWrapper;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.d.TokenBody;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.d.a.DocumentRecord;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.d.a.TokenTimestamp;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;

import io.b.h_2;

public interface ContentService extends BaseService {
    interface ContentRetrofitApi {

        @f.c.o(a = "/api/conteudo/pasta/contadores/v1")
        h_2<DocumentRecord> fetchFolderCounters(@f.c.a_2 TokenTimestamp tokenTimestamp);

        @f.c.o(a = "/api/conteudo/documento/recuperar/v1")
        h_2<DocumentWrapper> fetchDocument(@f.c.a_2 TokenBody tokenBody);

        @f.c.o(a = "/api/conteudo/pasta/recuperar/v1")
        h_2<DocumentList> fetchFolder(@f.c.a_2 ActionRecord actionRecord);
    }

    void fetchFolderCounters(User user, TokenTimestamp tokenTimestamp, Callback<DocumentRecord> folderCountersCallback);
    void fetchDocument(TokenBody tokenBody, Callback<DocumentWrapper> documentWrapperCallback);
    void fetchFolder(ActionRecord actionRecord, ResultCallback<DocumentList, ActionRecord> folderResultsCallback);
}
