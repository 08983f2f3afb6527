/*
 * One push registration entry: an auth token, a push token, a context string, and a flag that says
 * whether to receive pushes. Unlike the attendance requests, it does not extend the base request,
 * so the auth token is one of its own fields.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.push;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PushToken {
    @SerializedName("tokenAutenticacao")
    @Expose
    private final String authToken;
    @SerializedName("tokenPush")
    @Expose
    private final String pushToken;
    @SerializedName("contexto")
    @Expose
    private final String context;
    @SerializedName("receberPush")
    @Expose
    private final boolean receivePush;

    /**
     * PushTokenBatch passes the user's base URL as the context.
     */
    public PushToken(String authToken, String pushToken, String context, boolean receivePush) {
        this.authToken = authToken;
        this.pushToken = pushToken;
        this.context = context;
        this.receivePush = receivePush;
    }
}
