/*
 * Hosts a stack of BaseFragment screens in one container, for a menu entry passed in the launching
 * Intent. onCreate reads the extras, builds the first fragment through FragmentFactory and sets up
 * the toolbar. addFragment pushes each new screen onto both fragmentStack and the FragmentManager
 * back stack, and popFragment undoes both on back. The top of fragmentStack is the current
 * fragment, and touch, activity-result, permission, search-query and menu events are forwarded to
 * it. isToolbarHidden and the fragment's flags decide which toolbar items onPrepareOptionsMenu
 * shows.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.MenuItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.navigation.ActivityLauncher;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.navigation.FragmentFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.sendPosition.SendPositionFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.MenuItemBinder;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.SearchToolbarView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.Stack;

import org.parceler.Parcels;

public class SimpleMenuFragmentActivity extends BaseActivityFragment implements FragmentManager.OnBackStackChangedListener, SearchToolbarView.SearchCallback {

    // FIELDS
    private Stack<BaseFragment> fragmentStack;
    /**
     * Unwrapped from EXTRA_MENU. It picks the first fragment and supplies the submenus for the
     * custom toolbar action. It stays null when the extras are absent, and then onCreate adds no
     * fragment.
     */
    private MenuItem menuItem;
    private String title;
    /**
     * isMainActivity comes from EXTRA_IS_MAIN_ACTIVITY and removes the home controls.
     * isToolbarHidden is true while the search toolbar is set up in place of the normal one.
     */
    private Boolean isToolbarHidden, isMainActivity;
    /**
     * Set from EXTRA_HIDE_FAB; when true, getFabForFragment returns null instead of the button.
     */
    private Boolean hideFab = false;
    @BindView(R.id.app_bar_layout)
    public AppBarLayout mAppBarLayout;
    @BindView(R.id.main_fab)
    public FloatingActionButton mFab;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    // PUBLIC OPERATIONS
    public static void startWithTransition(Activity activity, Intent intent, boolean withTransition) {
        // The flag travels in the Intent so the new activity's onCreate knows to call
        // setupWindowAnimations. The scene-transition bundle is only built when the flag is true
        // and the device runs Lollipop or later.
        intent.putExtra("EXTRA_SHOW_ANIMATED_TRANSITION", withTransition);

        if (withTransition && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Bundle options = ActivityOptions.makeSceneTransitionAnimation(activity).toBundle();
            activity.startActivity(intent, options);
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * The menu entry is wrapped with Parceler for onCreate to unwrap. When a fragment is given, it
     * starts the activity, so the result comes back to that fragment's onActivityResult rather
     * than the activity's.
     */
    public static void startWithMenuForResult(Activity activity, Fragment fragment, Intent intent, MenuItem menuItem, int requestCode) {
        intent.putExtra("EXTRA_HIDE_FAB", false);
        intent.putExtra("EXTRA_MENU", Parcels.wrap(menuItem));
        intent.putExtra("EXTRA_SHOW_ANIMATED_TRANSITION", false);

        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Pushes onto fragmentStack before the transaction, so the new fragment is current at once
     * even though commit runs later. Its class name becomes both the fragment tag and the
     * back-stack entry name, which onBackStackChanged uses to find it again.
     */
    @Override
    public void addFragment(BaseFragment fragment, String title) {
        if (fragment != null) {
            fragmentStack.push(fragment);
            setTitle(title);
            fragment.setTitle2(title);
            fragment.setAnimated(true);
            replaceFragment(fragment, R.id.main_activity_fragment_container, fragment.getClass().getName());
        }
    }

    @Override
    public FloatingActionButton getFabForFragment(Fragment fragment) {
        if(hideFab) {
            return null;
        }

        return mFab;
    }

    @Override
    protected void replaceFragment(Fragment fragment, int id, String tag) {
        // Adds rather than replaces, so earlier fragments stay in the container under the new one
        // and show again when this transaction is popped.
        getSupportFragmentManager().beginTransaction().add(id, fragment, tag)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .addToBackStack(tag)
                .commit();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is shown to the current fragment first; that does not stop normal dispatch,
        // whose result is returned.
        if (currentFragment() != null) {
            currentFragment().onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onQueryChanged(String query) {
        // Text from the search toolbar goes to the current fragment through onMessage; with an
        // empty stack it is dropped.
        if (fragmentStack.size() > 0) {
            fragmentStack.peek().onMessage(query);
        }
    }

    /*
     ***********************************
     * Toolbar callbacks
     * ***********************************
     */

    @Override
    public void onBackPressed2() {
        // Leaving search sends an empty query so the fragment drops its filter. setupToolbar then
        // restores the normal toolbar without tabs and, outside the main activity, clears
        // isToolbarHidden.
        if (fragmentStack.size() > 0) {
            fragmentStack.peek().onMessage("");
            setupToolbar(mToolbar, null);
        }
    }

    @Override
    protected boolean shouldShowHomeButton() {
        return !isMainActivity;
    }

    /*
     ***********************************
     * Navigation callbacks
     * ***********************************
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results go only to the current fragment, not to fragments lower in the stack.
        if (currentFragment() != null) {
            currentFragment().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // A fragment that reports it is refreshing makes back close the whole activity instead of
        // popping one screen.
        if (currentFragment() != null && currentFragment().isRefreshing()) {
            finish();
            return;
        }

        // When showExitConfirmation opens a dialog, the pop waits for the user's yes.
        if (!showExitConfirmation()) {
            popFragment();
        }
    }

    // ACTIVITY LIFECYCLE
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set by startWithTransition; false when the activity was started any other way.
        boolean showTransition = getIntent().getBooleanExtra("EXTRA_SHOW_ANIMATED_TRANSITION", false);

        if (showTransition) {
            setupWindowAnimations();
        }

        setContentView(R.layout.fragment_container_activity);
        // Views are bound here, before mFab and mToolbar are used below.
        ButterKnife.bind(this);
        getActivityComponent().inject(this);

        // The stack starts empty on every onCreate. After recreation it is passed to
        // pushRestoredFragments instead of a new fragment being added.
        this.fragmentStack = new Stack<>();
        this.isToolbarHidden = false;

        if (getIntent() != null && getIntent().getExtras() != null) {
            // The FAB flag and the menu entry come only from the extras. Without extras, hideFab
            // keeps false and menuItem stays null.
            hideFab = getIntent().getExtras().getBoolean("EXTRA_HIDE_FAB", false);
            menuItem = Parcels.unwrap(getIntent().getExtras().getParcelable("EXTRA_MENU"));
        }

        mFab.setBackgroundTintList(ColorStateList.valueOf(getAccentColor()));

        isMainActivity = getIntent().getExtras().getBoolean("EXTRA_IS_MAIN_ACTIVITY", false);

        // replaceFragment adds each fragment over the one before: each is drawn opaque and takes its own taps
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                // The callbacks are registered non-recursively, and the id check limits changes
                // further to fragments in the main container.
                if (f.getId() != R.id.main_activity_fragment_container) return;
                // An existing background is kept. Only a missing one is filled from the theme's
                // colorBackground, with 0 as the fallback, and the TypedArray is recycled after
                // its one read.
                if (v.getBackground() == null) {
                    android.content.res.TypedArray background = obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
                    v.setBackgroundColor(background.getColor(0, 0));
                    background.recycle();
                }
                v.setClickable(true);
            }
        }, false);

        if (menuItem != null) {
// UPDATE FRAGMENT
            BaseFragment baseFragment = FragmentFactory.createFragmentWithBundle(null, menuItem, getIntent().getExtras());

// UPDATE TOOLBAR & TITLE
            title = "";
            // A title is shown only when the fragment allows going back. The entry's own title
            // wins; if getTitle() is empty, getString(getTitleID()) is used.
            if (baseFragment.allowsBack()) title = TextUtils.isEmpty(menuItem.getTitle()) ? getResources().getString(menuItem.getTitleID()) : menuItem.getTitle();

            setupActionBar(title, mToolbar, showTransition);
            // On a fresh start the first fragment is added. After recreation the FragmentManager
            // already holds the earlier fragments, so the newly built one is not added, though it
            // still decided the title above.
            if (savedInstanceState == null) {
                addFragment(baseFragment, title);
            } else {
                pushRestoredFragments(fragmentStack);
            }
            // From here on, each back-stack change resets the title from the fragment on top.
            getSupportFragmentManager().addOnBackStackChangedListener(this);

            // Keeps the screen on when the entry's fragment type equals ESTOU_CHEGANDO, compared
            // ignoring case.
            if (menuItem.getFragmentType().equalsIgnoreCase("ESTOU_CHEGANDO")) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }

            // The main activity drops the home and up controls, takes its title from
            // getDialogTitle, and uses its own title style and colors.
            if (isMainActivity && getSupportActionBar() != null) {
                getSupportActionBar().setHomeButtonEnabled(false);
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                getSupportActionBar().setDisplayShowHomeEnabled(false);
                title = getDialogTitle();
                setTitle(title);
                mToolbar.setTitleTextAppearance(this, R.style.TextAppearance_Widget_MainGrid_Toolbar_Title);

                // With inverse colors the bar is white, so the title uses the accent or primary
                // color. Otherwise the title text is white.
                if (mUseInverseActionBarColors && getSupportActionBar() != null) {
                    getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.white)));

                    applyInverseToolbarColors();

                    if (mUseSecondaryColorForToolbar) {
                        mToolbar.setTitleTextColor(getAccentColor());
                    } else {
                        mToolbar.setTitleTextColor(getPrimaryColor());
                    }

                } else {
                    mToolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A fragment in multi-select mode supplies its own menu instead of menu_main_dois.
        if (currentFragment() != null && currentFragment().isMultiSelectEnabled()) {
            currentFragment().onCreateOptionsMenu(menu, getMenuInflater());
        } else {
            getMenuInflater().inflate(R.menu.menu_main_dois, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (currentFragment() == null) return super.onOptionsItemSelected(item);
        // The fragment sees every item first. The activity then still handles the ids below, and
        // super is called in all cases.
        currentFragment().onMenuItemSelected(item);
        switch (item.getItemId()) {
            case R.id.action_user_profile:
                ActivityLauncher.openResourceItem(this, null, new MenuItem("MEU_PERFIL"));
                break;
            case R.id.action_change_password:
                ActivityLauncher.openResourceItem(this, null, new MenuItem("ALTERAR_SENHA"));
                break;
            case R.id.action_config:
                ActivityLauncher.openResourceItem(this, null, new MenuItem("CONFIGURACAO"));
                break;
            case R.id.action_logoff:
                logoff();
                break;
            case R.id.action_add_user:
                ActivityLauncher.openResourceItem(this, null, new MenuItem("CADASTRAR_USUARIO"));
                break;
            case R.id.action_custom:
                // Opens the first submenu of this activity's entry, the same one
                // onPrepareOptionsMenu binds into the custom action view.
                ActivityLauncher.openResourceItem(this, null, menuItem.getSubMenus().get(0));
                break;
            case R.id.action_search:
                setupToolbarForSearch(item, mToolbar, null, getSearchToolbar());
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // The search toolbar has this activity as controller only between onResume and onPause.
        getSearchToolbar().setViewController(null);
        super.onPause();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // With no menu there is nothing to adjust.
        if (menu == null) return super.onPrepareOptionsMenu(null);
        BaseFragment baseFragment = currentFragment();
        // Nothing is changed when there is no current fragment or no menu entry.
        if (baseFragment != null && menuItem != null) {
            // Multi-select mode hands the whole menu to the fragment and skips the items below.
            if (baseFragment.isMultiSelectEnabled()) {
                baseFragment.onPrepareOptionsMenu(menu);
                return super.onPrepareOptionsMenu(menu);
            }

            // Each item shows only when its fragment flag is true and the search toolbar is not
            // set up. For example, isLocked true with isToolbarHidden true hides the students
            // filter.
            setMenuItemVisible(menu, R.id.action_search, baseFragment.isDialogOpen() && !isToolbarHidden);
            setMenuItemVisible(menu, R.id.action_filter_calendar, baseFragment.isInitialized() && !isToolbarHidden);
            setMenuItemVisible(menu, R.id.action_filter_support, baseFragment.isActive() && !isToolbarHidden);
            setMenuItemVisible(menu, R.id.action_filter_students, baseFragment.isLocked() && !isToolbarHidden);

            // The custom item appears for any entry type except MENU_PAI that has at least one
            // submenu, and shows the first submenu's icon and label.
            if (!menuItem.getFragmentType().equals("MENU_PAI") && menuItem.getSubMenus() != null && menuItem.getSubMenus().size() > 0) {
                final android.view.MenuItem customMenuItem = menu.findItem(R.id.action_custom);
                View actionView = menu.findItem(R.id.action_custom).getActionView();
                ImageView icon = (ImageView) actionView.findViewById(R.id.custom_tab_image);
                TextView text = (TextView) actionView.findViewById(R.id.custom_tab_label);
                MenuItemBinder.bindMenuItem(menuItem.getSubMenus().get(0), icon, text, this);
                // A menu item with an action view does not pass its taps to onOptionsItemSelected
                // by itself, so the click is routed there directly.
                actionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onOptionsItemSelected(customMenuItem);
                    }
                });
                menu.findItem(R.id.action_custom).setVisible(true);
            } else {
                menu.findItem(R.id.action_custom).setVisible(false);
            }

            // For the position-sending fragment, the cancel item, the toolbar colors and the main
            // items follow isSendingActive. Nothing changes if the menu has no cancel item.
            if (baseFragment instanceof SendPositionFragment) {
                boolean cancel = ((SendPositionFragment) baseFragment).isSendingActive();

                if (menu.findItem(R.id.action_cancel) != null) {
                    menu.findItem(R.id.action_cancel).setVisible(cancel);

                    if (cancel) {
                        // While sending, the toolbar uses the checked colors and the entry's
                        // selected title, and the account items are hidden.
                        updateToolbarColors(ContextCompat.getColor(this, R.color.student_class_title_checked), ContextCompat.getColor(this, R.color.student_class_status_bar_checked), false, menuItem.getSelectedTitle(), null);
                        setMainMenuItemsVisible(menu, false);
                    } else {
                        // When not sending, the normal colors and title return, and the account
                        // items show only in the main activity.
                        updateToolbarColors(getPrimaryColor(), getStatusBarColor(), !isMainActivity, -1, title);
                        setMainMenuItemsVisible(menu, isMainActivity);
                    }
                }
            }
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Permission results reach only the current fragment, after the activity's own handling.
        if (currentFragment() != null) {
            currentFragment().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes this activity, as its SearchCallback, the search toolbar's controller again after
        // onPause cleared it.
        getSearchToolbar().setViewController(this);
    }

    @Override
    public void onBackStackChanged() {
        // An empty back stack has no entry to read, and getBackStackEntryAt(-1) would fail.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) return;

        // Entry names equal the class-name tags set in addFragment, so the tag finds the fragment
        // on top and its title is shown.
        String tag = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
        BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(tag);

        if (fragment != null) {
            setTitle(fragment.getTitle());
        }
    }

    /*
     ***********************************
     * Navigation helpers
     * ***********************************
     */

    @Override
    protected void setupToolbarForSearch(android.view.MenuItem item, Toolbar toolbar, TabLayout tabs, SearchToolbarView searchToolbar) {
        // Hiding the home controls and setting isToolbarHidden makes onPrepareOptionsMenu hide the
        // search and filter items while searching.
        super.setupToolbarForSearch(item, toolbar, tabs, searchToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            isToolbarHidden = true;
        }
    }

    @Override
    protected void setupToolbar(Toolbar toolbar, TabLayout tabs) {
        super.setupToolbar(toolbar, tabs);

        // Outside the main activity the home controls return and isToolbarHidden is cleared. In
        // the main activity both stay as they are.
        if (getSupportActionBar() != null && !isMainActivity) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            isToolbarHidden = false;
        }
    }

    private boolean showExitConfirmation() {
        BaseFragment baseFragment = currentFragment();

        // Only a detailed fragment with a positive request code asks first. The code is passed to
        // showYesNoDialog; yes pops the fragment, and no leaves it in place.
        if (baseFragment != null && baseFragment.isDetailed() && baseFragment.getRequestCode() > 0) {
            showYesNoDialog(baseFragment.getRequestCode(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popFragment();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            // Returning true stops onBackPressed from popping right away.
            return true;
        }
        return false;
    }

    private void popFragment() {
        // The leaving fragment gets onPreSetup while it is still on top. Then fragmentStack and
        // the FragmentManager back stack are popped together, keeping them in step.
        BaseFragment baseFragment = currentFragment();
        if (baseFragment != null) {
            baseFragment.onPreSetup();
        }
        if (!fragmentStack.isEmpty()) {
            fragmentStack.pop();
        }
        super.onBackPressed();
    }

    private BaseFragment currentFragment() {
        // Returns null when the stack is empty, for example when menuItem was null and no fragment
        // was added, so callers check for it.
        return fragmentStack.size() > 0 ? fragmentStack.peek() : null;
    }

    private void setMenuItemVisible(Menu menu, int id, boolean visible) {
        // Ids missing from the inflated menu are skipped, since a fragment's own menu or
        // menu_main_dois may lack them.
        if (menu.findItem(id) != null) {
            menu.findItem(id).setVisible(visible);
        }
    }

    private void setMainMenuItemsVisible(Menu menu, boolean visible) {
        // Shows or hides the four account and settings items together.
        setMenuItemVisible(menu, R.id.action_config, visible);
        setMenuItemVisible(menu, R.id.action_user_profile, visible);
        setMenuItemVisible(menu, R.id.action_change_password, visible);
        setMenuItemVisible(menu, R.id.action_logoff, visible);
    }
}
