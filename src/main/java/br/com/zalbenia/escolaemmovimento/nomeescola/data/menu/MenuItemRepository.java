package br.com.zalbenia.escolaemmovimento.nomeescola.data.menu;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.MenuItem;

import io.b.h_2;

import java.util.List;

public interface MenuItemRepository {

    interface MenuItemBadgeUpdater {

        h_2<List<MenuItem>> updateSubMenuBadges(List<MenuItem> menuList, MenuItem menuItem);

        h_2<Integer> updateMenuBadge(List<MenuItem> menuList, MenuItem menuItem);
    }
}
