/*
 * Builds user-related request bodies (token, password change, profile, login) and serializes login
 * permissions with the shared Gson instance.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.json2;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.GsonProvider;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.permission.LoginPermissions;

import org.json.JSONException;
import org.json.JSONObject;

public class UserJsonBuilder extends BaseJsonBuilder {

    public static String serializePermissions(LoginPermissions loginPermissions) {
        return GsonProvider.getGson().toJson(loginPermissions);
    }

    /**
     * Produces the same single-key body as BaseJsonBuilder.tokenJson, but reads the token from the
     * user.
     */
    public static JSONObject buildTokenRequest(User user) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", user.getToken());

        return jsonObject;
    }

    /**
     * The old password is taken from the password stored on the User, so it must be set before
     * this is called.
     */
    public static JSONObject buildPasswordChange(User user, String newPassword) throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("token", user.getToken());
        jsonObject.put("senhaAntiga", user.getPassword());
        jsonObject.put("senhaNova", newPassword);

        return jsonObject;
    }

    /**
     * The profile body carries no token, so any authentication must be supplied by the caller.
     */
    public static JSONObject buildUserProfile(User user) throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("nome", user.getName());
        jsonObject.put("email", user.getEmail());
        jsonObject.put("telefoneFixo", user.getPhoneNumber());
        jsonObject.put("telefoneCelular", user.getCellPhoneNumber());
        jsonObject.put("observacoes", user.getComments());

        return jsonObject;
    }

    /**
     * One field carries either a login name or an e-mail address.
     */
    public static JSONObject buildLoginRequest(String login) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("loginOuEmail", login);

        return jsonObject;
    }
}
