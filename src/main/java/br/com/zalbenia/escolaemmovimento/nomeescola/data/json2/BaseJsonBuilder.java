/*
 * Shared helpers for the JSON request builders: the "S"/"N" flag encoding and the token-only and
 * token-plus-timestamp bodies.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.json2;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseJsonBuilder {

    /**
     * Only Boolean.TRUE yields "S"; both false and null yield "N", so callers may pass unset
     * flags.
     */
    protected static String toFlag(Boolean value) {
        return (value != null && value) ? "S" : "N";
    }

    public static JSONObject tokenJson(String token) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);

        return jsonObject;
    }

    /**
     * Builds on tokenJson, so the result holds exactly the token and timestamp keys.
     */
    public static JSONObject tokenTimestampJson(String token, String timestamp) throws Exception {
        JSONObject jsonObject = tokenJson(token);
        jsonObject.put("timestamp", timestamp);

        return jsonObject;
    }
}
