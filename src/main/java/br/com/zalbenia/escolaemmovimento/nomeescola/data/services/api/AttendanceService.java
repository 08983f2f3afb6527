package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance.ChannelRef;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance.ChannelRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance.ChannelsResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance.CommentsResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance.IdRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance.MessageReadRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance.MessageRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance.StandardAnswersResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance.StandardMessageRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance.SupportAnswerRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance.SupportResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance.TimestampedRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.message.Message;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support.Request;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage.Attachment;

import io.b.b.b_2;
import io.b.h_2;

public interface AttendanceService extends BaseService {
    interface AttendanceRetrofitApi {

        @f.c.o(a = "/api/atendimento/solicitacao/recuperar-respostas-padroes/v1")
        h_2<StandardAnswersResponse> fetchStandardAnswers(@f.c.a_2 ChannelRequest channelRequest);

        @f.c.o(a = "/api/atendimento/solicitacao/criar-solicitacao/v1")
        h_2<SupportResponse> createRequest(@f.c.a_2 MessageRequest messageRequest);

        @f.c.o(a = "/api/atendimento/solicitacao/comentar/v1")
        h_2<CommentsResponse> addComment(@f.c.a_2 StandardMessageRequest standardMessageRequest);

        @f.c.o(a = "/api/atendimento/canais/recuperar-canais/v1")
        h_2<ChannelsResponse> fetchChannels(@f.c.a_2 ChannelRef request);

        @f.c.o(a = "/api/atendimento/solicitacao/recuperar-solicitacao/v1")
        h_2<SupportResponse> fetchRequest(@f.c.a_2 IdRequest request);

        @f.c.o(a = "/api/atendimento/solicitacao/alterar-status/v1")
        h_2<SupportResponse> updateRequest(@f.c.a_2 SupportAnswerRequest supportAnswerRequest);

        @f.c.o(a = "/api/atendimento/solicitacao/recuperar-comentarios/v1")
        h_2<CommentsResponse> fetchComments(@f.c.a_2 TimestampedRequest request);

        @f.c.o(a = "/api/atendimento/solicitacao/recuperar-solicitacoes/v1")
        h_2<SupportResponse> fetchRequests(@f.c.a_2 MessageReadRequest request);

    }

    b_2 fetchStandardAnswers(ChannelRequest channelRequest, Callback<StandardAnswersResponse> callback);

    void createRequest(User user, Request request, Message message, Attachment attachment, String details, Callback<SupportResponse> callback);

    void addComment(User site, Attachment fileContent, Message message, Callback<CommentsResponse> callback);

    void updateRequest(User user, Attachment attachment, Request request, Callback<SupportResponse> callback);

    b_2 fetchChannels(ChannelRef channelRef, Callback<ChannelsResponse> callback);

    b_2 fetchRequest(IdRequest idRequest, String request, Callback<SupportResponse> callback);

    b_2 fetchComments(User user, Request request, Callback<CommentsResponse> callback);

    b_2 fetchRequestsByText(User user, String request, Callback<SupportResponse> callback);

    b_2 fetchRequestsByStatus(User user, Integer status, Callback<SupportResponse> callback);

    String lookupText(String key, int defaultResource);

    @Override
    void refresh();
}
