/*
 * Declares attachment retrieval: Retrofit posts a MessageWithId and emits MessageAttachments, and
 * fetchAttachments hands the result to a Callback.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.message.MessageAttachments;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.message.MessageWithId;

import io.reactivex.Observable;

public interface AttachmentService extends BaseService {
    interface AttachmentRetrofitApi {
        /**
         * The path has no leading "/", so Retrofit appends it to the base URL's own path instead
         * of resolving from the host root.
         */
        @retrofit2.http.POST(value = "api/comunicacao/recuperar-anexos-mensagem/v4")
        Observable<MessageAttachments> fetchAttachments(@retrofit2.http.Body MessageWithId messageId);
    }

    void fetchAttachments(MessageWithId messageId, Callback<MessageAttachments> callback);
}
