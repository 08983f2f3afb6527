package br.com.zalbenia.escolaemmovimento.nomeescola.data.json;

import android.text.TextUtils;

import com.google.a.j;
import com.google.a.k;
import com.google.a.l;
import com.google.a.p;

import java.lang.reflect.Type;

public class BooleanDeserializer implements k {

    public Boolean parseBoolean(l paramJsonElement, Type paramType, j paramJsonDeserializationContext) throws p {
        if (paramJsonElement == null) {
            return false;
        }
        String value = paramJsonElement.b();

        if (TextUtils.isEmpty(value) || value.toUpperCase().equalsIgnoreCase("N")
                || value.toUpperCase().equalsIgnoreCase("FALSE") || value.toUpperCase().equalsIgnoreCase("0")) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public Object b(l paramJsonElement, Type paramType, j paramJsonDeserializationContext) throws p {
        return parseBoolean(paramJsonElement, paramType, paramJsonDeserializationContext);
    }
}
