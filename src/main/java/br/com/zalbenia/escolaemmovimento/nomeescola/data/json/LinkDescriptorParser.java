/*
 * Maps the link entries attached to menu items into LinkDescriptor objects. Each one carries a
 * URL, a description and a Client built from the same JSON object's idCliente, nomeCliente and
 * descricaoCliente keys.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.json;

import android.text.TextUtils;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Client;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attachments.LinkDescriptor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LinkDescriptorParser extends BaseParser {

    /**
     * A null array gives null rather than an empty list, so callers must handle both. Elements
     * that are not objects raise JSONException.
     */
    public static List<LinkDescriptor> parseLinkDescriptors(JSONArray arr) throws JSONException {
        if (arr == null) {
            return null;
        }

        List<LinkDescriptor> links = new ArrayList<>();
        int size = arr.length();
        for(int i = 0; i < size; i++) {
            links.add(parseLinkDescriptor(arr.getJSONObject(i)));
        }
        return links;
    }

    public static LinkDescriptor parseLinkDescriptor(JSONObject obj) throws JSONException {
        LinkDescriptor descriptor = new LinkDescriptor();

        descriptor.setUrl(getStringOrEmpty(obj, "url"));
        descriptor.setDescription(getStringOrEmpty(obj, "descricao"));

        Client client = new Client();
        String idCliente = getStringOrEmpty(obj, "idCliente");
        // TextUtils.isEmpty is also true for null, so the client id is never null here.
        if (TextUtils.isEmpty(idCliente)) {
            idCliente = "";
        }
        client.setId(idCliente);
        client.setName(getStringOrEmpty(obj, "nomeCliente"));
        client.setLastMessage(getStringOrEmpty(obj, "descricaoCliente"));

        descriptor.setClient(client);

        return descriptor;
    }
}
