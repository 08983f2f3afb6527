package br.com.zalbenia.escolaemmovimento.nomeescola.data.network;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.json.BooleanDeserializer;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.json.EventParser;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.json.MenuItemDeserializer;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.MenuItem;

import com.google.a.f_2;
import com.google.a.g_2;

public class GsonProvider {

    private static GsonProvider instance;
    private f_2 gson;

    private GsonProvider() {

    }

    /**
     * @return Gson instance
     */
    public synchronized static f_2 getGson() {
        if (instance == null) {
            instance = new GsonProvider();
        }

        return instance.buildGson();
    }

    private f_2 buildGson() {
        if (gson == null) {
            gson = new g_2()
                    .a(Boolean.class, new BooleanDeserializer())
                    .a(MenuItem.class, new MenuItemDeserializer())
                    .a(Event.class, new EventParser())
                    .a()
                    .a("yyyy-MM-dd'T'HH:mm:ss").b();
        }

        return gson;
    }
}
