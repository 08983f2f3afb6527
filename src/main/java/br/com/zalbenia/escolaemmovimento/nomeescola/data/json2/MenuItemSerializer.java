/*
 * Turns menu items and the app configuration into JSON strings with the project's shared Gson
 * instance.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.json2;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.GsonProvider;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.AppConfig;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.MenuItem;

public class MenuItemSerializer extends BaseJsonBuilder {

    /**
     * Unlike the other builders, these return strings rather than JSONObject, so Gson's field
     * mapping decides the key names.
     */
    public static String serializeMenuItem(MenuItem menuItem) {
        return GsonProvider.getGson().toJson(menuItem);
    }

    public static String serializeMenuResource(AppConfig resources) {
        return GsonProvider.getGson().toJson(resources);
    }
}
