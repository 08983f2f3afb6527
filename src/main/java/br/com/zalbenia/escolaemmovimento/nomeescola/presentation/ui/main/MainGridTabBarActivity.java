package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.main;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.AppConfig;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.MenuItem;

import java.util.List;

/**
 * Main screen. With the tab bar style the menus are the tabs; with the grid or list style (or when the app forces it)
 * the tabs are grouped and the remaining menus are shown as a grid or list in their own tab.
 */
public class MainGridTabBarActivity extends MainTabActivity {

    // Menus that keep a tab of their own when the main menu is grouped
    private static final String[] TAB_MENUS = {MenuItem.FEED, MenuItem.ARRIVAL, MenuItem.CREATE_CONTENT_LIST, MenuItem.MENU_PARENT_GRID, MenuItem.PROFILE};

    @Override
    protected List<MenuItem> filterMenuItems(AppConfig resources) {
        // Grouping applies when forced or when the display is grid or list, ignoring case; the tab
        // bar style keeps the parent's filtering, one tab per menu.
        String display = resources.getMainMenuDisplay();
        if (mForceGridTabBar || MenuItem.GRID.equalsIgnoreCase(display) || MenuItem.LIST.equalsIgnoreCase(display)) {
            return MenuItem.filterVisibleItems(resources, isUserLoggedIn(), true, true, TAB_MENUS);
        }
        return super.filterMenuItems(resources);
    }
}
