package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.badge;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.MenuItem;

public interface MenuCallbacks {

    interface MenuItemListener {
        void onItemUpdated(MenuItem item);
    }

    interface MenuRegistry {
        void attach();

        void detach(MenuItemListener listener);
    }
}
