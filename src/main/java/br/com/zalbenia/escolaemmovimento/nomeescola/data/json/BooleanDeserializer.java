/*
 * Gson deserializer that maps a JSON element to a Boolean by the same rules as
 * BaseParser.isTruthy. A null element, empty text, "N", "FALSE" and "0" in any case give false,
 * and every other string, such as "1" or "S", gives true.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.json;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class BooleanDeserializer implements JsonDeserializer {

    public Boolean parseBoolean(JsonElement paramJsonElement, Type paramType, JsonDeserializationContext paramJsonDeserializationContext) throws JsonParseException {
        if (paramJsonElement == null) {
            return false;
        }
        // Numbers and booleans come back as their text, so JSON true is read as "true" and gives
        // true.
        String value = paramJsonElement.getAsString();

        if (TextUtils.isEmpty(value) || value.toUpperCase().equalsIgnoreCase("N")
                || value.toUpperCase().equalsIgnoreCase("FALSE") || value.toUpperCase().equalsIgnoreCase("0")) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public Object deserialize(JsonElement paramJsonElement, Type paramType, JsonDeserializationContext paramJsonDeserializationContext) throws JsonParseException {
        return parseBoolean(paramJsonElement, paramType, paramJsonDeserializationContext);
    }
}
