package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.badge;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm.ConversationRealmDataSource;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm.DocumentRealmDataSource;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm.RealmFeedEntryRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm.RealmRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm.SupportRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.MenuItem;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuController {

    public void createPresenters(List<MenuItem> menuItems, User user, Map<Integer, MenuCallbacks.MenuRegistry> current,
                                 MenuCallbacks.MenuItemListener listener, Response.Listener callback) {
        Map<Integer, MenuCallbacks.MenuRegistry> registries = current != null ? current : new HashMap<Integer, MenuCallbacks.MenuRegistry>();
        addRegistries(menuItems, user, registries, listener);
        callback.onResponse(registries);
    }

    public void attachPresenters(Map<Integer, MenuCallbacks.MenuRegistry> registries) {
        if (registries == null) {
            return;
        }
        for (MenuCallbacks.MenuRegistry registry : registries.values()) {
            registry.attach();
        }
    }

    public void detachPresenters(Map<Integer, MenuCallbacks.MenuRegistry> registries, MenuCallbacks.MenuItemListener listener) {
        if (registries == null) {
            return;
        }
        for (MenuCallbacks.MenuRegistry registry : registries.values()) {
            registry.detach(listener);
        }
    }

    public void loadUnreadCounts(List<MenuItem> menuItems, User user, Map<Integer, MenuCallbacks.MenuRegistry> current,
                                 MenuCallbacks.MenuItemListener listener, Response.Listener callback) {
        createPresenters(menuItems, user, current, listener, callback);
    }

    public void register(Map<Integer, MenuCallbacks.MenuRegistry> registries) {
        attachPresenters(registries);
    }

    public void unregister(Map<Integer, MenuCallbacks.MenuRegistry> registries, MenuCallbacks.MenuItemListener listener) {
        detachPresenters(registries, listener);
    }

    private void addRegistries(List<MenuItem> menuItems, User user, Map<Integer, MenuCallbacks.MenuRegistry> registries,
                               MenuCallbacks.MenuItemListener listener) {
        if (menuItems == null) {
            return;
        }
        for (MenuItem item : menuItems) {
            RealmRepository<?> repository = repositoryFor(item);
            if (repository != null) {
                registries.put(item.getId(), new UnreadCounter(item, user, repository, listener));
            }
            addRegistries(item.getSubMenus(), user, registries, listener);
        }
    }

    private RealmRepository<?> repositoryFor(MenuItem item) {
        String type = item.getFragmentType();
        if (MenuItem.FEED.equalsIgnoreCase(type)) {
            return new RealmFeedEntryRepository();
        } else if (MenuItem.CHAT.equalsIgnoreCase(type)) {
            return new ConversationRealmDataSource();
        } else if (MenuItem.SUPPORT.equalsIgnoreCase(type)) {
            return new SupportRepository();
        } else if (MenuItem.DOC.equalsIgnoreCase(type) || MenuItem.FOLDER_DOC.equalsIgnoreCase(type)) {
            return new DocumentRealmDataSource();
        }
        return null;
    }

    private static class UnreadCounter implements MenuCallbacks.MenuRegistry {
        private final MenuItem item;
        private final User user;
        private final RealmRepository<?> repository;
        private MenuCallbacks.MenuItemListener listener;

        UnreadCounter(MenuItem item, User user, RealmRepository<?> repository, MenuCallbacks.MenuItemListener listener) {
            this.item = item;
            this.user = user;
            this.repository = repository;
            this.listener = listener;
        }

        @Override
        public void attach() {
            item.setNumberUnreadItems(repository.countForMenuItem(user, item));
            if (listener != null) {
                listener.onItemUpdated(item);
            }
        }

        @Override
        public void detach(MenuCallbacks.MenuItemListener listener) {
            if (this.listener == listener) {
                this.listener = null;
            }
        }
    }
}
