/*
 * Parses login-related server replies. Permissions go through the shared Gson instance. The user
 * record is read with org.json after a status check that turns a failed reply into a server
 * exception.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.json;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.ResourceException;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.GsonProvider;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.permission.LoginPermissions;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used for parsing Login Json
 */
public class LoginParser extends BaseParser {

    /**
     * Gson returns null for null or empty input, so callers may receive null.
     */
    public static LoginPermissions parseLoginPermissions(String response) {
        Gson gson = GsonProvider.getGson();

        return gson.fromJson(response, LoginPermissions.class);
    }

    public static User parseUser(JSONObject json) throws JSONException, ResourceException {
        if(!isStatusOk(json)) {
            throw toServerException(json);
        }

        User user = new User();
        // Reaching this point means the status check passed, so the status flag is set to true
        // outright rather than read from the reply.
        user.setStatus(true);
        user.setToken(getStringOrEmpty(json, "token"));
        user.setName(getStringOrEmpty(json, "nome"));
        user.setEmail(getStringOrEmpty(json, "email"));
        user.setAnonymousLogin(isTrueField(json, "isLoginAnonimo"));
        user.setUsername(getStringOrEmpty(json, "login"));
        return user;
    }

    public static String parseRawResponse(JSONObject json) throws Exception, JSONException {
        return getMessageOrThrow(json);
    }
}
