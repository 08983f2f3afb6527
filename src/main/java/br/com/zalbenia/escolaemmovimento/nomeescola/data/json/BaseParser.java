/*
 * Static helpers shared by the JSON parsers in this package turn org.json objects and Android
 * cursor rows into Java values with forgiving defaults. Field readers go through isNullOrEmpty, so
 * an absent key, a JSON null, an empty string or the literal text "null" gives "", 0 or null
 * instead of an exception. Response envelopes are judged by their "status" field. isStatusOk
 * accepts only "0", and the ...OrThrow helpers turn any other status into a ResourceException
 * built from "status" and "mensagemRetorno". Cursor readers throw when a column name is absent
 * from the row.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.json;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.ResourceException;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DateUtils;

import java.text.ParseException;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseParser {

    /**
     * getString coerces a numeric status, so both 0 and "0" pass. A missing "status" key throws
     * JSONException rather than returning false.
     */
    public static Boolean isStatusOk(JSONObject obj) throws JSONException {
        return obj.getString("status").equals("0");
    }

    public static Boolean isTrueField(JSONObject obj, String field) throws JSONException {
        // A missing or empty field reads as "" and so counts as false.
        return isTruthy(getStringOrEmpty(obj, field));
    }

    public static String getStringColumn(Cursor cursorDAO, String field) throws Exception {
        return cursorDAO.getString(cursorDAO.getColumnIndexOrThrow(field));
    }

    /**
     * Returns null when the field is absent or empty, when DateUtils cannot parse it with
     * dateFormat, or when reading it fails, so callers must handle null.
     */
    protected static Date getDate(JSONObject jsonDAO, String field, String dateFormat) {
        Date date = null;
        try {
            if (!isNullOrEmpty(jsonDAO, field)) {
                String string = getStringOrEmpty(jsonDAO, field);
                date = DateUtils.parseDate(string, dateFormat);
            }
        } catch (ParseException | JSONException e) {
            return null;
        }
        return date;
    }

    /**
     * Unlike getArrayOrNull, the field comes first here. A missing or non-array value is logged
     * and yields null instead of throwing.
     */
    protected static JSONArray getJsonArrayOrNull(String field, JSONObject json) {
        JSONArray array = null;
        try {
            array = json.getJSONArray(field);
        } catch (JSONException e) {
            Log.e("BaseDAO", e.getMessage());
        }
        return array;
    }

    /**
     * Converts a JSON response to a server exception dao {@link ResourceException}.
     *
     * @param json the JSON parsedResponse to convert
     * @return the {@link ResourceException} holding the server exception details
     * @throws JSONException
     */
    protected static ResourceException toServerException(JSONObject json) throws JSONException {
        ResourceException resourceException;

        // Missing "status" or "mensagemRetorno" fields become empty strings, so building the
        // exception does not fail on an absent message.
        resourceException = new ResourceException(getStringOrEmpty(json, "status"),
                getStringOrEmpty(json, "mensagemRetorno"), 0);

        return resourceException;
    }

    public static Integer getIntColumn(Cursor cursorDAO, String field) throws Exception {
        return cursorDAO.getInt(cursorDAO.getColumnIndexOrThrow(field));
    }

    public static Integer getIntOrZero(JSONObject jsonDAO, String field) throws JSONException {
        // Numeric strings such as "12" are coerced to 12, but non-numeric text such as "abc" makes
        // getInt throw JSONException.
        return isNullOrEmpty(jsonDAO, field) ? 0 : jsonDAO.getInt(field);
    }

    public static Boolean getBooleanColumn(Cursor cursorDAO, String field) throws Exception {
        return getIntColumn(cursorDAO, field) != 0;
    }

    /**
     * The check ignores case. "n", "false", "0", null and "" are false, and anything else, such as
     * "S", "1" or "no", is true.
     */
    protected static Boolean isTruthy(String value) {
        return !TextUtils.isEmpty(value) && !value.toUpperCase().matches("N")
                && !value.toUpperCase().matches("FALSE") && !value.toUpperCase().matches("0");
    }

    public static String getStatusOrThrow(JSONObject json) throws JSONException, ResourceException {
        String status = "";
        // When this returns, the value is always "0", since isStatusOk accepts only that.
        if (isStatusOk(json)) {
            status = json.getString("status");
        } else {
            throw toServerException(json);
        }
        return status;
    }

    public static String getStringOrEmpty(JSONObject json, String field) throws JSONException {
        String value = "";
        if (!isNullOrEmpty(json, field)) {
            value = json.getString(field);
        }
        return value;
    }

    public static String getMessageOrThrow(JSONObject json) throws JSONException, ResourceException {
        String message = "";
        if (isStatusOk(json)) {
            message = json.getString("mensagemRetorno");
        } else {
            throw toServerException(json);
        }
        return message;
    }

    /**
     * An absent or empty field gives null. A present value that is not an object makes
     * getJSONObject throw.
     */
    public static JSONObject getJsonObjectOrNull(JSONObject json, String field) throws JSONException {
        JSONObject object = null;
        if (!isNullOrEmpty(json, field)) {
            object = json.getJSONObject(field);
        }
        return object;
    }

    public static JSONArray getArrayOrNull(JSONObject json, String field) throws JSONException {
        JSONArray array = null;
        if (!isNullOrEmpty(json, field)) {
            array = json.getJSONArray(field);
        }
        return array;
    }

    protected static Boolean isNullOrEmpty(JSONObject json, String field) throws JSONException {
        if (json.isNull(field)) {
            return true;
        }
        // Catches a value stored as the string "null", which isNull does not treat as null.
        if (json.getString(field).matches("null") || TextUtils.isEmpty(json.getString(field))) {
            return true;
        }
        return false;
    }
}
