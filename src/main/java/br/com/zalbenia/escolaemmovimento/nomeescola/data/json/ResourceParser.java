/*
 * Thin wrappers deserialize a JSON string into AppConfig or MenuItem with the shared Gson from
 * GsonProvider. Malformed JSON makes Gson throw JsonSyntaxException.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.json;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.GsonProvider;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.AppConfig;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.MenuItem;

public class ResourceParser extends BaseParser {

    public static AppConfig parseResource(String result) {
        return GsonProvider.getGson().fromJson(result, AppConfig.class);
    }

    public static MenuItem parseMenuItem(String result) {
        return GsonProvider.getGson().fromJson(result, MenuItem.class);
    }

}
