/*
 * Declares a nested contract for menu badges: given the menu list and one item, one method emits
 * item lists and the other emits an integer badge, both as Observables.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.menu;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.MenuItem;

import io.reactivex.Observable;

import java.util.List;

public interface MenuItemRepository {

    interface MenuItemBadgeUpdater {

        Observable<List<MenuItem>> updateSubMenuBadges(List<MenuItem> menuList, MenuItem menuItem);

        Observable<Integer> updateMenuBadge(List<MenuItem> menuList, MenuItem menuItem);
    }
}
