/*
 * Hands out one shared Gson configured for the app's JSON. It adds custom handling for Boolean,
 * menu item and event types, reads and writes only fields marked with @Expose, and uses a fixed
 * date pattern. The provider and its Gson are both created on first use and reused afterwards.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.network;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.json.BooleanDeserializer;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.json.EventParser;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.json.MenuItemDeserializer;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.MenuItem;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonProvider {

    private static GsonProvider instance;
    private Gson gson;

    private GsonProvider() {

    }

    /**
     * @return Gson instance
     */
    public synchronized static Gson getGson() {
        // The method is synchronized, so concurrent first calls cannot build two providers or two
        // Gson instances.
        if (instance == null) {
            instance = new GsonProvider();
        }

        return instance.buildGson();
    }

    private Gson buildGson() {
        if (gson == null) {
            gson = new GsonBuilder()
                    .registerTypeAdapter(Boolean.class, new BooleanDeserializer())
                    .registerTypeAdapter(MenuItem.class, new MenuItemDeserializer())
                    .registerTypeAdapter(Event.class, new EventParser())
                    .excludeFieldsWithoutExposeAnnotation()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();
        }

        return gson;
    }
}
