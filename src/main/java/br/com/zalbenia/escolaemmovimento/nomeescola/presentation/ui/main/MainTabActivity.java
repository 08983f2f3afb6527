/*
 * Shows the main screen as tabs, one page per visible menu item, in a ViewPager linked to a
 * TabLayout. showMenuResources filters the configured items, creates or refreshes the pager
 * adapter, and passes the client list to the feed page. Each page change then runs through
 * onPageSelected, which restyles tabs and sets the title, options menu, FAB and search state.
 * Badge updates arrive through onItemUpdated and are merged into the adapter's menu items. While
 * the activity is resumed, a broadcast receiver records pushed message ids and asks the calendar
 * page to reload; onPause removes it.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.BaseView;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Client;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.AppConfig;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.MenuItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.calendar.events.CalendarFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.navigation.ActivityLauncher;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.FeedFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.main.adapter.ViewPagerFragmentsAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.SearchToolbarView;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.MenuItemBinder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MainTabActivity extends MainBaseActivity implements ViewPager.OnPageChangeListener, BaseView, SearchToolbarView.SearchCallback, TabLayout.OnTabSelectedListener {

  /**
   * Index of the tab last styled as selected; onPageSelected compares against it so it only
   * restyles when the page really changes.
   */
  private int currentTabPosition = 0;
  /**
   * True while search is open; onPrepareOptionsMenu hides every action item while it is set.
   */
  private boolean menuHidden = false;
  /**
   * Captured in onAttachFragment so the broadcast receiver can ask the calendar page to reload.
   */
  private CalendarFragment calendarFragment;
  /**
   * A new receiver is created in each onResume and unregistered in onPause.
   */
  private BroadcastReceiver pushReceiver;

  /**
   * Null until the first showMenuResources call; most methods return early while it is null.
   */
  private ViewPagerFragmentsAdapter pagerAdapter;

  @BindView(R.id.view_pager_fragments)
  public ViewPager mVPager;
  @BindView(R.id.tab_layout_fragments)
  public TabLayout mTabLayout;

  /**
   * The filtered list currently shown as tabs; getMenuItems returns an empty list instead while it
   * is null.
   */
  private List<MenuItem> menuItems;
  private List<Client> clients;
  /**
   * Set from the ID_MESSAGE_EVENT extra of a push broadcast, or -1 when the extra is absent.
   */
  private int pendingMessageId;

  private void updateTabSelection(int tabPosition, Boolean selected) {
    if (pagerAdapter == null) {
      return;
    }

    // Ignores positions past the last tab, e.g. with 3 tabs position 3 gives 3 - 1 < 3 and
    // returns.
    if (mTabLayout.getTabCount() - 1 < tabPosition) {
      return;
    }

    TabLayout.Tab tab = mTabLayout.getTabAt(tabPosition);
    pagerAdapter.updateTab(tabPosition, selected, tab);
  }

  /**
   * Merges an updated item into the adapter's items and restyles the affected tab; returns the
   * adapter item that was changed, the last tab when only a sub item matched, or null.
   */
  private MenuItem updateMenuItem(MenuItem updatedMenuItem) {
    if (pagerAdapter == null || updatedMenuItem == null) {
      return null;
    }

    // Try to find a MenuItem of same type and id
    // If found, copy updatedMenuItem attributes to it
    // Otherwise, get the last menu item
    // And then update the matching sub menu

    Boolean isGroupMenu = updatedMenuItem.hasGroup();

    // For a grouped item the lookup uses the group menu's id and fragment type, not the item's
    // own.
    int menuItemId = isGroupMenu ? updatedMenuItem.getGroupMenu().getId() : updatedMenuItem.getId();
    String menuItemFragmentType = isGroupMenu ? updatedMenuItem.getGroupMenu().getFragmentType() : updatedMenuItem.getFragmentType();

    // 1) Try to find a single MenuItem of same type and id
    MenuItem updatedResourceItem = pagerAdapter.getMenuItemByIdAndType(menuItemId, menuItemFragmentType);
    if (updatedResourceItem != null) {
      updatedResourceItem.copy(isGroupMenu ? updatedMenuItem.getGroupMenu() : updatedMenuItem);
    } else {
      // 2) Get the last menuitem and update its submenus
      MenuItem lastOption = pagerAdapter.getMenuItem(menuItems.size() - 1);
      // When no top-level match exists, the last tab is searched for a sub item; its badge total
      // is recomputed even if no sub item matched.
      if (lastOption != null) {
        MenuItem foundMenuItem = lastOption.findMenuItem(menuItemId, menuItemFragmentType);
        if (foundMenuItem != null) {
          foundMenuItem.copy(updatedMenuItem.hasGroup() ? updatedMenuItem.getGroupMenu() : updatedMenuItem);
        }
        lastOption.sumSubItemsBadge();
      }
      // The parent tab, not the matched sub item, is returned and restyled.
      updatedResourceItem = lastOption;
    }

    if (updatedResourceItem != null) {
      // The tab keeps its selected look only if it is the page now on screen.
      Boolean isSelected = mVPager.getCurrentItem() == updatedResourceItem.getPosition();
      updateTabSelection(updatedResourceItem.getPosition(), isSelected);
    }

    return updatedResourceItem;
  }

  /**
   * The first call creates the adapter and links it to the tabs; later calls swap in the new items
   * and keep the current page.
   */
  private void setupViewPager(List<MenuItem> menuitems) {
    if (pagerAdapter == null) {
      // currentResource must already be set, as showMenuResources does before calling this.
      pagerAdapter = new ViewPagerFragmentsAdapter(this, getSupportFragmentManager(), menuitems, currentResource);
      mVPager.setAdapter(pagerAdapter);
      mTabLayout.setupWithViewPager(mVPager);
      mVPager.setOffscreenPageLimit(1);
      // Starts at 1 because tab 0 is styled as selected right after, and the title comes from tab
      // 0.
      for (int i = 1; i < mTabLayout.getTabCount(); i++) {
        updateTabSelection(i, false);
      }
      updateTabSelection(0, true);
      updateTitle(0);
      mVPager.addOnPageChangeListener(this);
    } else {
      // All page listeners, this activity included, are removed while items are replaced and tabs
      // rebuilt; the activity is then re-added and onPageSelected is called directly so title,
      // menu and FAB match the current page.
      mVPager.clearOnPageChangeListeners();

      pagerAdapter.setMenuItems(menuitems);
      menuItems = menuitems;

      mTabLayout.setupWithViewPager(mVPager);

      int count = mTabLayout.getTabCount();
      for (int i = 0; i < count; i++) {
        updateTabSelection(i, false);
      }

      // The remembered position is restyled as selected; if it is now past the end, e.g. position
      // 2 with two tabs, updateTabSelection skips it.
      updateTabSelection(currentTabPosition, true);
      mVPager.addOnPageChangeListener(this);
      onPageSelected(mVPager.getCurrentItem());
    }
  }

  public List<Client> getClients() {
    return clients;
  }

  /**
   * A null list is ignored and the previous clients stay; a non-null list is stored even before
   * the adapter exists, so onPageSelected can hand it to the feed page later.
   */
  private void updateClients(List<Client> clients) {
    if (clients == null) {
      return;
    }

    this.clients = clients;

    if (pagerAdapter == null) {
      return;
    }

    Fragment feedFragment = pagerAdapter.getFragmentByClass(FeedFragment.class);
    if (feedFragment != null) {
      ((FeedFragment)feedFragment).setClients(clients);
    }
  }

  private void updateTitle(int pos) {
    if (pagerAdapter == null) {
      return;
    }

    // A title id of -1 means no resource id is set, so the plain title text is used.
    MenuItem selectedOption = pagerAdapter.getMenuItem(pos);

    // configure title if defined
    if (selectedOption.getTitleID() != -1) {
      setTitle(selectedOption.getTitleID());
    } else {
      setTitle(selectedOption.getTitle());
    }
  }

  /**
   * Sends the query to the current page's fragment through onMessage; an empty string is sent when
   * search closes or a page is selected.
   */
  private void applySearchQuery(String query) {
    if (pagerAdapter == null) {
      return;
    }

    BaseFragment fragment = (BaseFragment)pagerAdapter.getFragmentAt(mVPager.getCurrentItem());
    if (fragment != null) {
      fragment.onMessage(query);
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  protected void openSearch(android.view.MenuItem item, Toolbar toolbar, TabLayout tab, SearchToolbarView searchView) {
    super.openSearch(item, toolbar, tab, searchView);
    // onPrepareOptionsMenu() is only called if invalidateOptionsMenu() is called afterwards
    invalidateOptionsMenu();
    menuHidden = true;
  }

  @Override
  protected void closeSearch(Toolbar toolbar, TabLayout tab) {
    super.closeSearch(toolbar, tab);
    invalidateOptionsMenu();
    // Closing search also clears any filter the current page applied.
    applySearchQuery("");
    menuHidden = false;
  }

  @Override
  public void clearSearch() {
    closeSearch(mToolbar, mTabLayout);
  }

  @Override
  public void onAttachFragment(Fragment fragment) {
    // Only calendar fragments are remembered; a later calendar fragment replaces the earlier one.
    if (fragment instanceof CalendarFragment) {
      calendarFragment = (CalendarFragment)fragment;
    }
  }

  @Override
  public void onItemUpdated(MenuItem item) {
    updateMenuItem(item);
    // if badges number are updated, options menu needs to be updated
    invalidateOptionsMenu();
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
  }

  @Override
  public void setFlags(boolean expand, boolean cancelStart) {
    mAppBarLayout.setExpanded(expand, cancelStart);
  }

  @Override
  public FloatingActionButton getFloatingActionButton(Fragment fragment) {
    // Only the fragment on screen gets the shared FAB; e.g. with page 1 shown, the fragment at
    // position 2 gets null.
    if (pagerAdapter == null) {
      return null;
    }

    int position = pagerAdapter.getFragmentPosition(fragment);

    // Only the fragment currently shown gets the FAB
    if (mVPager.getCurrentItem() == position) {
      return mFab;
    }

    return null;
  }

  @Override
  public void hideKeyboard() {

  }

  @Override
  protected void showMenuResources(AppConfig resources) {
    // Stored first because setupViewPager passes currentResource to a new adapter.
    currentResource = resources;

    menuItems = filterMenuItems(resources);

    setupViewPager(menuItems);
    // Clients are passed after the adapter exists so the feed page can receive them.
    updateClients(resources.getClients());
  }

  protected List<MenuItem> filterMenuItems(AppConfig resources) {
    // Keeps only the items visible for the current login state and the automatic anonymous login
    // setting.
    return MenuItem.filterVisibleItems(resources.getMenuItems(), isUserLoggedIn(), mUseAutomaticAnonymousLogin);
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {

  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {
    // Tapping the tab already shown tells its fragment it was entered again and expands the app
    // bar.
    int position = tab.getPosition();
    BaseFragment fragment = (BaseFragment)pagerAdapter.getFragmentAt(position);
    if (fragment == null) {
      return;
    }

    fragment.onEnter();

    // Always expand on enter
    setFlags(true, true);
  }

  @Override
  public void onQueryChanged(String query) {
    applySearchQuery(query);
  }

  @Override
  public void onPageSelected(int position) {
    if (pagerAdapter == null) {
      return;
    }

    // Each page change also closes search, so a search never carries over to another page.
    refreshContent();

    closeSearch(mToolbar, mTabLayout);

    // Update tab icon and color
    if (position != currentTabPosition) {
      // Skipped when the position is unchanged, e.g. when onResume re-selects the page already
      // shown.
      updateTabSelection(position, true);
      updateTabSelection(currentTabPosition, false);
    }

    currentTabPosition = position;

    updateTitle(position);

    // onPrepareOptionsMenu() is only called if invalidateOptionsMenu() is called afterwards
    invalidateOptionsMenu();

    // Always expand when a page is selected
    setFlags(true, true);
    // The FAB is hidden and its listener cleared so each page has to claim it again through
    // getFloatingActionButton.
    mFab.setVisibility(View.GONE);
    mFab.setOnClickListener(null);

    BaseFragment fragment = (BaseFragment)pagerAdapter.getFragmentAt(position);
    if (fragment == null) {
      return;
    }

    // The empty message resets any search filter the page kept from before.
    fragment.onResumeHook();
    fragment.onMessage("");

    if (fragment instanceof FeedFragment) {
      ((FeedFragment)fragment).setClients(clients);
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    // Content is refreshed on every scroll state change, not only when a page settles.
    refreshContent();
  }

  @Override
  public void onBackPressed2() {
    closeSearch(mToolbar, mTabLayout);
  }

  @Override
  public void onBackPressed() {
    if (mVPager.getCurrentItem() != 0) {
      // If the user is not on the first tab, go back to the first tab
      mVPager.setCurrentItem(0, true);
    } else {
      // Otherwise follows in normal behavior
      super.onBackPressed();
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Window features must be requested before the content view is set, so this comes first.
    getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.main_activity);
    // After binding, mVPager, mTabLayout, mFab and the toolbar are set; the lines below depend on
    // them.
    ButterKnife.bind(this);

    // This is the number of items that are pre-loaded on either side of the current page.
    mVPager.setOffscreenPageLimit(1);
    mFab.setVisibility(View.GONE);
    setSupportActionBar(mToolbar);

    // setting tabs up and down events listener
    mTabLayout.addOnTabSelectedListener(this);

    // Set the background color the current theme primary color
    if (getSupportActionBar() != null) {
      ActionBar actionbar = getSupportActionBar();
      ColorDrawable colorDrawable = new ColorDrawable(getPrimaryColor());
      actionbar.setBackgroundDrawable(colorDrawable);
    }

    // Set the tab_layout background color the current theme primary color
    mTabLayout.setBackground(new ColorDrawable(getPrimaryColor()));

    mFab.setBackgroundTintList(ColorStateList.valueOf(getAccentColor()));

    handlePushIntent();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_main, menu);
    return super.onCreateOptionsMenu(menu);
  }

  /**
   * The current page's fragment sees every selected item first; the activity then handles the
   * custom and search actions.
   */
  @Override
  public boolean onOptionsItemSelected(final android.view.MenuItem item) {
    MenuItem selectedMenuItem = pagerAdapter != null ? pagerAdapter.getMenuItem(mVPager.getCurrentItem()) : null;
    if (pagerAdapter != null) {
      BaseFragment fragment = (BaseFragment)pagerAdapter.getFragmentAt(mVPager.getCurrentItem());
      if (fragment != null) {
        fragment.onOptionsItemSelected(item);
      }
    }

    switch (item.getItemId()) {
      // Custom action item
      case R.id.action_custom:
        // Opens the first sub menu of the current tab, the same item onPrepareOptionsMenu shows in
        // the custom action.
        ActivityLauncher.openResourceItem(this, currentResource, (MenuItem) selectedMenuItem.getSubMenus().get(0));
        break;
      case R.id.action_search:
        openSearch(item, mToolbar, mTabLayout, getSearchToolbarView());
        break;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onPause() {
    // Clears the search callback set in onResume.
    getSearchToolbarView().setViewController(null);
    // Removed from both the system and the local registries, matching the two registrations in
    // onResume.
    unregisterReceiver(pushReceiver);
    LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver);
    super.onPause();
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    if (pagerAdapter != null) {
      BaseFragment fragment = (BaseFragment)pagerAdapter.getFragmentAt(mVPager.getCurrentItem());
      MenuItem selectedMenuItem = pagerAdapter.getMenuItem(mVPager.getCurrentItem());
      if (fragment != null) {
        // Each action item is toggled only if the inflated menu contains it, and all are hidden
        // while search is open.
        if (menu.findItem(R.id.action_search) != null) {
          menu.findItem(R.id.action_search).setVisible(fragment.isDialogOpen() && !menuHidden);
        }
        if (menu.findItem(R.id.action_filter_calendar) != null) {
          menu.findItem(R.id.action_filter_calendar).setVisible(fragment.isInitialized() && !menuHidden);
        }
        if (menu.findItem(R.id.action_filter_support) != null) {
          menu.findItem(R.id.action_filter_support).setVisible(fragment.isActive() && !menuHidden);
        }
        if (menu.findItem(R.id.action_filter_students) != null) {
          menu.findItem(R.id.action_filter_students).setVisible(fragment.isLocked() && !menuHidden);
        }
        if (menu.findItem(R.id.action_post_message) != null) {
          menu.findItem(R.id.action_post_message).setVisible(fragment.isLoggedIn() && !menuHidden);
        }
        final MenuItem customTabItem;
        // The custom action appears only for tabs whose type is not MENU_PAI, PERFIL or
        // MENU_PAI_GRID and that have at least one sub menu; e.g. a MENU_PAI tab with three sub
        // menus gets none.
        if (!selectedMenuItem.getFragmentType().equals("MENU_PAI") && !selectedMenuItem.getFragmentType()
            .equals("PERFIL") && !selectedMenuItem.getFragmentType().equals("MENU_PAI_GRID")
            && selectedMenuItem.getSubMenus() != null && selectedMenuItem.getSubMenus().size() > 0) {
          customTabItem = (MenuItem) selectedMenuItem.getSubMenus().get(0);
          final android.view.MenuItem customItem = menu.findItem(R.id.action_custom);

          // Custom tab
          View actionView = menu.findItem(R.id.action_custom).getActionView();
          ImageView tabImage = (ImageView)actionView.findViewById(R.id.custom_tab_image);
          TextView tabLabel = (TextView)actionView.findViewById(R.id.custom_tab_label);
          View badgeLayout = actionView.findViewById(R.id.navigation_badge_rl);

          MenuItemBinder.bindMenuItem(customTabItem, tabImage, tabLabel, this);

          // The badge shows only when the sub item has unread items.
          badgeLayout.setVisibility((customTabItem.getNumberUnreadItems() > 0) ? View.VISIBLE : View.GONE);

          // A custom action view takes its own clicks, so they are routed to onOptionsItemSelected
          // to behave like a normal menu tap.
          actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              onOptionsItemSelected(customItem);
            }
          });

          menu.findItem(R.id.action_custom).setVisible(true);
        } else {
          menu.findItem(R.id.action_custom).setVisible(false);
        }
      }
    }

    return super.onPrepareOptionsMenu(menu);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    switch (requestCode) {
      // Only request code 10 is forwarded, to the feed page; other codes reach super alone.
      case 10:
        if (pagerAdapter == null) {
          return;
        }
        Fragment feedFragment = pagerAdapter.getFragmentByClass(FeedFragment.class);
        if (feedFragment != null) {
          feedFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        break;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Selecting the current page again restores title, menu, FAB and search state after the
    // activity returns.
    onPageSelected(mVPager.getCurrentItem());

    // Register to receive push and calendar update broadcasts.
    IntentFilter mDeliveredFilter = new IntentFilter();
    mDeliveredFilter.addAction("ACTION_PUSH");
    mDeliveredFilter.addAction("com.escolaemmovimento.updateCalendar");
    mDeliveredFilter.addAction("ConversationIntentService.BROADCAST_ACTION");
    mDeliveredFilter.addAction("PermissionIntentService.BROADCAST_ACTION");
    pushReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {
          case "ACTION_PUSH":
            // Extract data included in the Intent
            Bundle data = intent.getExtras();
            if (data != null) {
              // getInt gives -1 when the message id extra is absent.
              pendingMessageId = data.getInt("ID_MESSAGE_EVENT", -1);
            }
            break;
          case "com.escolaemmovimento.updateCalendar":
            // Reload the calendar
            if (calendarFragment != null) {
              calendarFragment.reloadIfPending();
            }
            break;
        }
      }
    };
    // Registered both locally and system-wide, so broadcasts sent through either path reach the
    // receiver.
    LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver, mDeliveredFilter);
    registerReceiver(pushReceiver, mDeliveredFilter);

    getSearchToolbarView().setViewController(this);
  }

  @Override
  protected List<MenuItem> getMenuItems() {
    // Callers never get null, even before any menu resources are shown.
    if (menuItems == null) {
      return new ArrayList<>();
    }
    return menuItems;
  }
}
