package br.com.zalbenia.escolaemmovimento.nomeescola.data.menu;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.MenuItem;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class MenuItemRepositoryImpl implements MenuItemRepository.MenuItemBadgeUpdater {

    @Override
    public Observable<List<MenuItem>> updateSubMenuBadges(final List<MenuItem> menuList, final MenuItem menuItem) {
        return Observable.fromCallable(new Callable<List<MenuItem>>() {
            @Override
            public List<MenuItem> call() throws Exception {
                List<MenuItem> result = new ArrayList<>();

                for (MenuItem menu : menuList) {
                    // stops at the first item without sub menus
                    if (menu.getSubMenus() == null) break;

                    for (MenuItem sub : menu.getSubMenus()) {
                        if (sub.isEqual(menuItem)) {
                            sub.setNumberUnreadItems(menuItem.getNumberUnreadItems());
                            menu.sumSubItemsBadge();

                            result.add(menu);

                            break;
                        }
                    }
                }

                return result;
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Integer> updateMenuBadge(final List<MenuItem> menuList, final MenuItem menuItem) {
        return Observable.fromCallable(new Callable<Integer>() {
            // index of the updated top-level item, or -1 when none matches
            @Override
            public Integer call() throws Exception {
                for (int i = 0; i < menuList.size(); i++) {
                    MenuItem menuItemTmp = menuList.get(i);

                    if (menuItemTmp.isEqual(menuItem)) {
                        menuItemTmp.setNumberUnreadItems(menuItem.getNumberUnreadItems());
                        menuItemTmp.setNumberUnreadItemsGroup(menuItem.getNumberUnreadItemsGroup());

                        return i;
                    }

                    for (MenuItem sub : menuItemTmp.getSubMenus()) {
                        if (sub.isEqual(menuItem)) {
                            sub.setNumberUnreadItems(menuItem.getNumberUnreadItems());
                            sub.setNumberUnreadItemsGroup(menuItem.getNumberUnreadItemsGroup());

                            menuItemTmp.sumSubItemsBadge();

                            return i;
                        }
                    }
                }

                return -1;
            }
        });
    }
}
