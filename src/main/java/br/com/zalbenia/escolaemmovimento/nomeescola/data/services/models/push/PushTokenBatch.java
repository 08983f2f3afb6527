/*
 * Builds one PushToken per user. All entries share the same push token and receive flag, and each
 * is keyed by that user's own auth token and base URL.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.push;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PushTokenBatch {
    @SerializedName("tokens")
    @Expose
    private List<PushToken> tokens;

    /**
     * An empty user list leaves tokens null, and a null receivePush throws when it is unboxed into
     * PushToken's boolean.
     */
    public PushTokenBatch(List<User> users, String pushToken, Boolean receivePush) {
        for (User user : users) {
            addToken(new PushToken(user.getToken(), pushToken, user.getBaseUrl(), receivePush));
        }
    }

    public void addToken(PushToken token) {
        // The list is created on the first add, so addToken also works after construction.
        if (tokens == null) tokens = new ArrayList<>();
        tokens.add(token);
    }
}
