package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.message.MessageAttachments;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.message.MessageWithId;

import io.b.h_2;

public interface AttachmentService extends BaseService {
    interface AttachmentRetrofitApi {
        @f.c.o(a = "api/comunicacao/recuperar-anexos-mensagem/v4")
        h_2<MessageAttachments> fetchAttachments(@f.c.a_2 MessageWithId messageId);
    }

    void fetchAttachments(MessageWithId messageId, Callback<MessageAttachments> callback);
}
