/*
 * Builds conversation request bodies from a PagedUserQuery, starting each from the token of the
 * query's user, which must be non-null.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.json2;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.query.PagedUserQuery;

import org.json.JSONException;
import org.json.JSONObject;

public class ConversationJsonBuilder extends BaseJsonBuilder {

    /**
     * Maps the query getters as they stand: userId to idConversa, enabled to the
     * incluirAguardandoAprovacao flag, pageSize to quantidade, pageNumber to tipoPaginacao and
     * label to timestamp.
     */
    public static JSONObject buildConversationQuery(PagedUserQuery conversationQuery) throws Exception {
        JSONObject jsonObject = tokenJson(conversationQuery.getUser().getToken());

        jsonObject.put("idConversa", conversationQuery.getUserId());
        jsonObject.put("incluirAguardandoAprovacao", toFlag(conversationQuery.getEnabled()));
        jsonObject.put("quantidade", conversationQuery.getPageSize());
        jsonObject.put("tipoPaginacao", conversationQuery.getPageNumber());
        jsonObject.put("timestamp", conversationQuery.getLabel());

        return jsonObject;
    }

    /**
     * The query's own token getter supplies the mensagem text, while the auth token still comes
     * from getUser().
     */
    public static JSONObject buildConversationMessage(PagedUserQuery conversationQuery) throws JSONException {
        JSONObject jsonObject = tokenJson(conversationQuery.getUser().getToken());
        jsonObject.put("mensagem", conversationQuery.getToken());
        jsonObject.put("idConversa", conversationQuery.getUserId());

        return jsonObject;
    }
}
