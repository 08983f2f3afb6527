package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.AppConfig;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.MenuItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.navigation.FragmentFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.main.MainTabActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.MenuItemBinder;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * Pager with one fragment per menu item, keeping the fragments currently alive by position.
 */
public class ViewPagerFragmentsAdapter extends FragmentStatePagerAdapter {

    private final Context context;
    private final AppConfig appConfig;
    private List<MenuItem> menuItems;
    // Fragments currently instantiated, by position
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    public ViewPagerFragmentsAdapter(MainTabActivity activity, FragmentManager fragmentManager, List<MenuItem> menuItems, AppConfig appConfig) {
        super(fragmentManager);
        this.context = activity;
        this.menuItems = menuItems;
        this.appConfig = appConfig;
        numberTabs(menuItems);
    }

    // A tab's menu item knows its tab's position (badges update the tab at that position)
    private static void numberTabs(List<MenuItem> menuItems) {
        // Mutates the items themselves, giving positions 0 to size-1 in list order; a null list is
        // skipped.
        for (int i = 0; menuItems != null && i < menuItems.size(); i++) {
            menuItems.get(i).setPosition(i);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return FragmentFactory.createFragment(appConfig, menuItems.get(position));
    }

    @Override
    public int getCount() {
        return menuItems == null ? 0 : menuItems.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Every notifyDataSetChanged recreates all pages, so setMenuItems never leaves a fragment
        // under a position whose menu changed.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        MenuItem item = getMenuItem(position);
        if (item == null) {
            return null;
        }
        // A server title wins; the string resource is the fallback only when the title is empty
        // and the ID is positive.
        if (TextUtils.isEmpty(item.getTitle()) && item.getTitleID() > 0) {
            return context.getString(item.getTitleID());
        }
        return item.getTitle();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The parent may return a fragment restored from saved state instead of calling getItem,
        // so the fragment is recorded here.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removed before the parent releases it, so lookups never return a destroyed page.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public void setMenuItems(List<MenuItem> menuItems) {
        this.menuItems = menuItems;
        numberTabs(menuItems);
        notifyDataSetChanged();
    }

    public MenuItem getMenuItem(int position) {
        if (menuItems == null || position < 0 || position >= menuItems.size()) {
            return null;
        }
        return menuItems.get(position);
    }

    public MenuItem getMenuItemByIdAndType(int id, String fragmentType) {
        if (menuItems == null) {
            return null;
        }
        for (MenuItem item : menuItems) {
            // The first match wins. The type is compared ignoring case and must be non-null on
            // every item checked.
            if (item.getId() == id && item.getFragmentType().equalsIgnoreCase(fragmentType)) {
                return item;
            }
        }
        return null;
    }

    public Fragment getFragmentAt(int position) {
        return fragments.get(position);
    }

    public Fragment getFragmentByClass(Class<? extends Fragment> fragmentClass) {
        // Returns the first live fragment of the class or a subclass, in position order, and null
        // when none is instantiated.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.valueAt(i);
            if (fragmentClass.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }

    public int getFragmentPosition(Fragment fragment) {
        int index = fragments.indexOfValue(fragment);
        // -1 when the fragment is not currently instantiated.
        return index < 0 ? -1 : fragments.keyAt(index);
    }

    // Icon of the tab (selected or not) and the dot of unread items
    public void updateTab(int position, Boolean selected, TabLayout.Tab tab) {
        MenuItem item = getMenuItem(position);
        // selected is unboxed below, so it must not be null.
        if (tab == null || item == null) {
            return;
        }

        if (tab.getCustomView() == null) {
            // Inflated once per tab and made non-clickable so touches reach the tab itself.
            tab.setCustomView(R.layout.custom_tab_action);
            tab.getCustomView().setClickable(false);
            tab.getCustomView().setFocusable(false);
        }
        View view = tab.getCustomView();
        ImageView image = (ImageView) view.findViewById(R.id.custom_tab_image);
        TextView label = (TextView) view.findViewById(R.id.custom_tab_label);
        View badge = view.findViewById(R.id.navigation_badge_rl);

        MenuItemBinder.bindMenuItem(item, image, label, context);
        // The selected drawable applies only to drawable icons, not Font Awesome ones, and only
        // when one is set.
        if (selected && TextUtils.isEmpty(item.getFontAwesomeIcon()) && item.getDrawableSelectedId() > 0) {
            image.setImageResource(item.getDrawableSelectedId());
        }
        view.setAlpha(selected ? 1f : 0.6f);
        tab.setContentDescription(getPageTitle(position));

        // Own and group unread counts add up; for example, 0 + 3 shows the dot. The count itself
        // is not displayed.
        int unread = item.getNumberUnreadItems() + item.getNumberUnreadItemsGroup();
        badge.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }
}
