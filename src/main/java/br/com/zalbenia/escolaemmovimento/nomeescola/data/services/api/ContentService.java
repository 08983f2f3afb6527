/*
 * Declares folder and document content access. Three Retrofit POST endpoints fetch folder
 * counters, a single document and a folder listing, and each emits its result as an Observable.
 * Each endpoint is mirrored by a service method that reports through a callback. fetchFolder uses
 * a ResultCallback whose second type parameter is ActionRecord, the same type as its request body.
 */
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

import io.reactivex.Observable;

public interface ContentService extends BaseService {
    interface ContentRetrofitApi {

        /**
         * Posts a TokenTimestamp and emits a DocumentRecord holding the counters.
         */
        @retrofit2.http.POST(value = "/api/conteudo/pasta/contadores/v1")
        Observable<DocumentRecord> fetchFolderCounters(@retrofit2.http.Body TokenTimestamp tokenTimestamp);

        @retrofit2.http.POST(value = "/api/conteudo/documento/recuperar/v1")
        Observable<DocumentWrapper> fetchDocument(@retrofit2.http.Body TokenBody tokenBody);

        @retrofit2.http.POST(value = "/api/conteudo/pasta/recuperar/v1")
        Observable<DocumentList> fetchFolder(@retrofit2.http.Body ActionRecord actionRecord);
    }

    /**
     * Takes a User in addition to the TokenTimestamp body, so the wrapper has the user while the
     * endpoint receives only the body.
     */
    void fetchFolderCounters(User user, TokenTimestamp tokenTimestamp, Callback<DocumentRecord> folderCountersCallback);
    void fetchDocument(TokenBody tokenBody, Callback<DocumentWrapper> documentWrapperCallback);
    /**
     * Unlike the other two methods, this one reports through a ResultCallback typed on both the
     * listing and the ActionRecord request.
     */
    void fetchFolder(ActionRecord actionRecord, ResultCallback<DocumentList, ActionRecord> folderResultsCallback);
}
