/*
 * Base for screens that host fragments in main_activity_fragment_container and answer the BaseView
 * and DialogHost callbacks by handing them to the superclass's dialog, toast, toolbar and session
 * helpers. Navigation goes through replaceFragment, which puts each screen on the back stack under
 * its tag, and onBackPressed finishes the activity rather than popping the last entry. Menu
 * callbacks go to whatever getContentFragment returns, which is null unless a subclass overrides
 * getCurrentFragment. The toolbar stored by setupToolbar is shared with the color and visibility
 * methods, which do nothing until it is set. Downloads are remembered by file URL so that
 * removeFile can cancel them.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity;

import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.transition.Fade;
import android.transition.Slide;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.injection.AppComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.BaseView;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.DialogHost;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ExceptionCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attachments.FileDescriptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.badge.MenuController;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.base.ProgressDialogFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.splash.SplashScreenActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.SearchToolbarView;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import com.android.volley.Response;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.UserProfileService;

public abstract class BaseActivityFragment extends BaseActivity implements BaseView, DialogHost {

    public UserProfileService userProfileService;
    /**
     * Filled by the view binding from the use_inverse_actionbar_colors boolean resource;
     * shouldTintMenuIcons returns it.
     */
    public boolean mUseInverseActionBarColors;
    /**
     * When true, applyInverseToolbarColors tints the icons with the accent color instead of the
     * primary color.
     */
    public boolean mUseSecondaryColorForToolbar;

    /**
     * Null until setupToolbar runs; applyInverseToolbarColors and setVisible2 skip their work
     * while it is null.
     */
    private Toolbar toolbar;
    private SearchToolbarView searchToolbar;
    /**
     * Set by setupToolbarForSearch and cleared by setupToolbar(Toolbar, TabLayout); isChecked
     * reports it.
     */
    private boolean searchOpen;
    private MenuController menuController;
    /**
     * Maps a file URL to its DownloadManager id. Enqueuing the same URL again overwrites the
     * entry, so only the latest download of that URL can be removed.
     */
    private final Map<String, Long> downloads = new HashMap<>();

    /* Fragment hosting */

    public void addFragment(Fragment fragment, int containerId) {
        // No back stack entry is added here, so Back does not return to the replaced fragment, and
        // onBackPressed does not count this change.
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, fragment.getClass().getName())
                .commit();
    }

    public void addFragment(Fragment fragment) {
        // Dialog fragments are shown as dialogs instead of being put into the main container.
        if (fragment instanceof DialogFragment) {
            showDialogFragment((DialogFragment) fragment);
        } else {
            addFragment(fragment, R.id.main_activity_fragment_container);
        }
    }

    /**
     * The title goes to both the activity and the fragment, and the class name serves as the back
     * stack tag.
     */
    public void addFragment(BaseFragment fragment, String title) {
        setTitle(title);
        fragment.setTitle2(title);
        replaceFragment(fragment, R.id.main_activity_fragment_container, fragment.getClass().getName());
    }

    public void pushFragment(BaseFragment fragment, String title) {
        addFragment(fragment, title);
    }

    public void openFragment(BaseFragment fragment, String title) {
        pushFragment(fragment, title);
    }

    public void showFragment(Fragment fragment) {
        addFragment(fragment);
    }

    public void showFragment(Fragment fragment, int containerId) {
        addFragment(fragment, containerId);
    }

    public void showFragment(Fragment fragment, int containerId, String tag) {
        replaceFragment(fragment, containerId, tag);
    }

    /**
     * addToBackStack uses the same tag as the fragment, so each call adds one entry that
     * onBackPressed counts.
     */
    protected void replaceFragment(Fragment fragment, int containerId, String tag) {
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /** After a re-creation, puts the fragments the system restored into the container onto the screen's stack. */
    protected void pushRestoredFragments(Stack<BaseFragment> fragmentStack) {
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof BaseFragment && restored.getId() == R.id.main_activity_fragment_container) {
                fragmentStack.push((BaseFragment) restored);
            }
        }
    }

    /** Back pops the fragment on top; from the first one it closes the screen instead of leaving it empty. */
    @Override
    public void onBackPressed() {
        // Only back stack entries count: with one entry the activity finishes, with two Back pops
        // to the first. Fragments added through addFragment(fragment, containerId) add no entry.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Returns null here, so the menu callbacks below forward nothing unless a subclass overrides
     * this.
     */
    protected BaseFragment getCurrentFragment() {
        return null;
    }

    protected BaseFragment getContentFragment() {
        return getCurrentFragment();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        BaseFragment fragment = getContentFragment();
        if (fragment != null) {
            // The content fragment adds its items before the activity's own menu handling runs.
            fragment.onCreateOptionsMenu(menu, getMenuInflater());
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        BaseFragment fragment = getContentFragment();
        if (fragment != null) {
            fragment.onPrepareOptionsMenu(menu);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The home or up arrow acts like Back, and returning true keeps the item from reaching the
        // fragment or the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        BaseFragment fragment = getContentFragment();
        if (fragment != null) {
            // The fragment's handling does not stop the call to the superclass, which runs for
            // every item other than home.
            fragment.onMenuItemSelected(item);
        }
        return super.onOptionsItemSelected(item);
    }

    /* Toolbar */

    protected void setupToolbar(String title, Toolbar toolbar, boolean closeIndicator) {
        // Stored first so the tint and visibility methods can reach this toolbar later.
        this.toolbar = toolbar;
        setSupportActionBar(toolbar);
        setTitle(title);
        toolbar.setBackgroundColor(getPrimaryColor());
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            boolean showHome = shouldShowHomeButton();
            actionBar.setDisplayHomeAsUpEnabled(showHome);
            actionBar.setHomeButtonEnabled(showHome);
            actionBar.setDisplayShowHomeEnabled(showHome);
            // Swaps the default up arrow for a close icon; without the flag the default arrow
            // stays.
            if (closeIndicator) {
                actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
            }
        }
    }

    protected void setupActionBar(String title, Toolbar toolbar, boolean closeIndicator) {
        setupToolbar(title, toolbar, closeIndicator);
    }

    protected boolean shouldShowHomeButton() {
        return true;
    }

    protected void applyInverseToolbarColors() {
        if (toolbar == null) {
            return;
        }
        int color = mUseSecondaryColorForToolbar ? getAccentColor() : getPrimaryColor();
        if (toolbar.getNavigationIcon() != null) {
            toolbar.setNavigationIcon(ImageUtils.tintDrawable(toolbar.getNavigationIcon(), color));
        }
        if (toolbar.getOverflowIcon() != null) {
            toolbar.setOverflowIcon(ImageUtils.tintDrawable(toolbar.getOverflowIcon(), color));
        }
    }

    /**
     * A positive titleRes takes precedence over title. For example, (color, color, true, -1,
     * "Aulas") sets the text title, while a non-positive titleRes with a null title leaves the
     * current title unchanged.
     */
    protected void updateToolbarColors(int toolbarColor, int statusBarColor, boolean showHome, int titleRes, String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(toolbarColor));
            actionBar.setDisplayHomeAsUpEnabled(showHome);
            actionBar.setHomeButtonEnabled(showHome);
        }
        setStatusBarColor(statusBarColor);
        if (titleRes > 0) {
            setTitle(titleRes);
        } else if (title != null) {
            setTitle(title);
        }
    }

    protected void updateToolbar(boolean inverseColors, String title) {
        // Inverse mode means a white bar, so the icons are then tinted in the brand color to stay
        // visible.
        int color = inverseColors ? ContextCompat.getColor(this, R.color.white) : getPrimaryColor();
        updateToolbarColors(color, getStatusBarColor(), shouldShowHomeButton(), -1, title);
        if (inverseColors) {
            applyInverseToolbarColors();
        }
    }

    /* Search toolbar */

    public SearchToolbarView getSearchToolbar() {
        // Created on first use and reused afterwards, so every caller gets the same instance.
        if (searchToolbar == null) {
            searchToolbar = new SearchToolbarView(this);
        }
        return searchToolbar;
    }

    public SearchToolbarView getSearchToolbarView() {
        return getSearchToolbar();
    }

    protected void setupToolbarForSearch(android.view.MenuItem item, Toolbar toolbar, TabLayout tabs, SearchToolbarView searchView) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The search view replaces the title and fills the whole action bar, and the tabs are
            // hidden while searching.
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(searchView, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (tabs != null) {
            tabs.setVisibility(View.GONE);
        }
        // Focus comes before showSoftInput, since the keyboard is requested for the focused edit
        // text.
        searchView.getEditText().requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.showSoftInput(searchView.getEditText(), InputMethodManager.SHOW_IMPLICIT);
        }
        searchOpen = true;
    }

    protected void setupToolbar(Toolbar toolbar, TabLayout tabs) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(false);
            actionBar.setDisplayShowTitleEnabled(true);
        }
        if (tabs != null) {
            tabs.setVisibility(View.VISIBLE);
        }
        // Text is cleared only if search was open. The keyboard is hidden and the flag reset in
        // every case.
        if (searchOpen) {
            getSearchToolbar().getEditText().setText("");
        }
        hideKeyboard();
        searchOpen = false;
    }

    protected void openSearch(android.view.MenuItem item, Toolbar toolbar, TabLayout tabs, SearchToolbarView searchView) {
        setupToolbarForSearch(item, toolbar, tabs, searchView);
    }

    protected void closeSearch(Toolbar toolbar, TabLayout tabs) {
        setupToolbar(toolbar, tabs);
    }

    public void clearSearch() {
        clearContent();
    }

    /* Window */

    protected void setupWindowAnimations() {
        // Slide transitions need API 21 or later; on older versions the window keeps its default
        // animations.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Slide slide = new Slide(Gravity.BOTTOM);
            getWindow().setEnterTransition(slide);
            getWindow().setReturnTransition(slide);
        }
    }

    protected void configureWindow() {
        setupWindowAnimations();
    }

    protected void setupEnterTransition() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setEnterTransition(new Fade());
        }
    }

    /* Components and session */

    public AppComponent getActivityComponent() {
        return getAppComponent();
    }

    protected String getAppName() {
        return getDialogTitle();
    }

    protected String getAppLogo() {
        return getDialogSubtitle();
    }

    public String getThemeColor() {
        return getAppLogo();
    }

    protected User isUserLoggedIn() {
        return getCurrentUser();
    }

    protected boolean isNetworkAvailable() {
        return AppUtils.isNetworkAvailable(this);
    }

    public MenuController getMenuNotificationHandler() {
        if (menuController == null) {
            menuController = new MenuController();
        }
        return menuController;
    }

    @Override
    public MenuController getUnreadCountManager() {
        return getMenuNotificationHandler();
    }

    /**
     * Both the success and the error callback call finishLogoff, so a failed profile request still
     * ends the session. The user is read once, before the request, and both callbacks use that
     * same user.
     */
    public void logoff() {
        final User user = getCurrentUser();
        showProgressDialog(true);
        authService.updateProfile(user, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                finishLogoff(user);
            }
        }, new ExceptionCallback() {
            @Override
            public void onExceptionResponse(Exception e) {
                finishLogoff(user);
            }
        });
    }

    public void logout() {
        logoff();
    }

    private void finishLogoff(User user) {
        // The session and the selected user are cleared and all notifications cancelled before the
        // splash screen starts. Finishing afterwards leaves this screen off the back stack.
        getDataManager().clearUserSession(user);
        getDataManager().clearSelectedUser(null);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
        showProgressDialog(false);
        SplashScreenActivity.start(this);
        finish();
    }

    public void notifyDataChanged() {
        // A local broadcast reaches only receivers in this app that are registered for this
        // action.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.escolaemmovimento.updateCalendar"));
    }

    public void onMessagePosted() {
        // The caller receives -20 as the result code in onActivityResult once this activity
        // finishes.
        setResult(-20);
        finish();
    }

    public void onFinished() {
        hideKeyboard();
    }

    public void setBackEnabled(boolean enabled) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(enabled);
            actionBar.setHomeButtonEnabled(enabled);
        }
    }

    public boolean isBusy() {
        // Busy means a fragment tagged DIALOG_MESSAGE is currently in the fragment manager.
        return getSupportFragmentManager().findFragmentByTag("DIALOG_MESSAGE") != null;
    }

    public void startIntentService(Class<?> service) {
        startService(new Intent(this, service));
    }

    /* Colors */

    @Override
    public void setStatusBarColor(int color) {
        super.setStatusBarColor(color);
    }

    @Override
    public String getDialogTitle() {
        return super.getDialogTitle();
    }

    public int getGradientStartColor() {
        return getPrimaryColor();
    }

    public int getGradientEndColor() {
        return getAccentColor();
    }

    public int getMenuIconColor() {
        return getPrimaryColor();
    }

    public boolean shouldTintMenuIcons() {
        return mUseInverseActionBarColors;
    }

    @Override
    public void setTitleRes(int color) {
        setStatusBarColor(color);
    }

    @Override
    public int getCurrentPosition() {
        return getGradientStartColor();
    }

    @Override
    public int getItemCount() {
        return getGradientEndColor();
    }

    /* Floating action button */

    public FloatingActionButton getFabForFragment(Fragment fragment) {
        // The fragment argument is not used: the same main_fab is looked up in the activity
        // layout, and null is returned when it is missing or is not a FloatingActionButton.
        View fab = findViewById(R.id.main_fab);
        return fab instanceof FloatingActionButton ? (FloatingActionButton) fab : null;
    }

    public FloatingActionButton getFloatingActionButton(Fragment fragment) {
        return getFabForFragment(fragment);
    }

    @Override
    public FloatingActionButton getDialogButton(Fragment fragment) {
        return getFloatingActionButton(fragment);
    }

    @Override
    public void setFlags(boolean expanded, boolean animate) {
        // Expands or collapses the app bar only when the layout contains an AppBarLayout with this
        // id.
        View appBar = findViewById(R.id.app_bar_layout);
        if (appBar instanceof AppBarLayout) {
            ((AppBarLayout) appBar).setExpanded(expanded, animate);
        }
    }

    /* Messages and dialogs */

    @Override
    public void showMessage(String message) {
        showShortToast(message);
    }

    public void showMessage(int message, View.OnClickListener action) {
        showAction(message, action);
    }

    public void showMessageRes(int message) {
        showMessage(getString(message));
    }

    @Override
    public void showMessageOn(String message, View view) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showAction(int message, View.OnClickListener action) {
        showConfirmDialogRes(message, action);
    }

    @Override
    public void showActions(int message, View.OnClickListener confirmAction, View.OnClickListener cancelAction) {
        // A null cancel action gives a single-button confirm dialog; otherwise a yes/no dialog
        // gets both actions.
        if (cancelAction == null) {
            showConfirmDialogRes(message, confirmAction);
        } else {
            showYesNoDialog(message, confirmAction, cancelAction);
        }
    }

    @Override
    public void showMessageWithActions(String message, View.OnClickListener confirmAction, View.OnClickListener cancelAction) {
        if (cancelAction == null) {
            showConfirmDialog(message, confirmAction);
        } else {
            showYesNoMessageDialog(message, confirmAction, cancelAction);
        }
    }

    @Override
    public void showError(Exception e) {
        handleError(e);
    }

    @Override
    public void handleError(Exception e) {
        super.handleError(e);
    }

    @Override
    public void showLongValue(Long value) {
        showShortToast(String.valueOf(value));
    }

    @Override
    public Boolean handleBooleanResult(Boolean result) {
        // Null and FALSE both give false.
        return Boolean.TRUE.equals(result);
    }

    @Override
    public void setLoading(boolean loading) {
        // The "estou chegando" screens call this as they resume (true) and pause (false), not around a load:
        // it opens no progress dialog, which would stay over the loaded screen (their loads show their own).
    }

    public void showProgressDialog(ProgressDialogFragment dialog) {
        showDialogFragment(dialog);
    }

    @Override
    public void showDialogFragment(DialogFragment dialog) {
        super.showDialogFragment(dialog);
    }

    @Override
    public void dismissDialog(String tag) {
        super.dismissDialog(tag);
    }

    public void dismissDialogFragment(String tag) {
        dismissDialog(tag);
    }

    @Override
    public void showFragment(DialogFragment fragment) {
        showDialogFragment(fragment);
    }

    @Override
    public void showFragmentWithTag(DialogFragment fragment, String tag) {
        showTaggedDialog(fragment, tag);
    }

    @Override
    public void showFragmentDialog(BaseFragment fragment, String tag) {
        // Despite the name, a BaseFragment is not shown as a dialog but goes into the main
        // container on the back stack.
        replaceFragment(fragment, R.id.main_activity_fragment_container, tag);
    }

    public void showFragmentDialog(DialogFragment fragment, String tag) {
        showTaggedDialog(fragment, tag);
    }

    @Override
    public void showDialog(Fragment dialog) {
        if (dialog instanceof DialogFragment) {
            showDialogFragment((DialogFragment) dialog);
        } else {
            showFragment(dialog);
        }
    }

    @Override
    public void showTitle(String title) {
        setTitle(title);
    }

    @Override
    public void showStatus(boolean active, int titleRes, String title) {
        // The active state uses the checked colors and hides the home button; the inactive state
        // restores the primary color and the default home setting.
        if (active) {
            updateToolbarColors(ContextCompat.getColor(this, R.color.student_class_title_checked),
                    ContextCompat.getColor(this, R.color.student_class_status_bar_checked), false, titleRes, title);
        } else {
            updateToolbarColors(getPrimaryColor(), getStatusBarColor(), shouldShowHomeButton(), titleRes, title);
        }
    }

    @Override
    public void showStatusMessage(boolean active, String text) {
        // Passing -1 makes updateToolbarColors use the text instead of a string resource.
        showStatus(active, -1, text);
    }

    /* Files */

    @Override
    public void showFile(FileDescriptor file) {
        // Opens the file URL through AppUtils without downloading it.
        AppUtils.openUrlDefault(this, file.getFileUrl());
    }

    @Override
    public void showFileWithName(FileDescriptor file, String fileName) {
        enqueueDownload(file, fileName, null);
    }

    public void openPdf(FileDescriptor file) {
        showFile(file);
    }

    public void openImage(String url, String title) {
        AppUtils.openUrlDefault(this, url);
    }

    public void openFile(FileDescriptor file, String cookie) {
        enqueueDownload(file, file.getFileName(), cookie);
    }

    public void downloadFile(FileDescriptor file) {
        enqueueDownload(file, file.getFileName(), null);
    }

    @Override
    public void removeFile(FileDescriptor file) {
        // The entry leaves the map first. DownloadManager.remove then cancels the download or
        // removes the finished one, but only when an id was recorded for this URL.
        Long downloadId = downloads.remove(file.getFileUrl());
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        if (downloadId != null && downloadManager != null) {
            downloadManager.remove(downloadId);
        }
    }

    private void enqueueDownload(FileDescriptor file, String fileName, String cookie) {
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // Without a DownloadManager the file is opened by URL instead of downloaded.
        if (downloadManager == null) {
            showFile(file);
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(file.getFileUrl()));
        if (cookie != null) {
            // The cookie header lets the download request carry the caller's session.
            request.addRequestHeader("Cookie", cookie);
        }
        request.setTitle(fileName);
        // The notification stays visible while the download runs and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        downloads.put(file.getFileUrl(), downloadManager.enqueue(request));
    }

    /* Remaining host callbacks */

    @Override
    public void clearContent() {
        // Unlike getHint and getText, this never creates the search toolbar; there is nothing to
        // clear if it was never built.
        if (searchToolbar != null) {
            searchToolbar.getEditText().setText("");
        }
    }

    @Override
    public String getHint() {
        // This call creates the search toolbar if it does not exist yet. A missing hint returns
        // null.
        CharSequence hint = getSearchToolbar().getEditText().getHint();
        return hint != null ? hint.toString() : null;
    }

    @Override
    public Boolean isChecked() {
        return searchOpen;
    }

    @Override
    public String getText() {
        return getSearchToolbar().getEditText().getText().toString();
    }

    @Override
    public void refreshContent() {
        hideKeyboard();
    }

    @Override
    public void setVisible2(boolean visible) {
        if (toolbar != null) {
            // GONE frees the toolbar's space rather than leaving an empty gap.
            toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void updateView() {
        invalidateOptionsMenu();
    }

    @Override
    public void openScreen(Class<?> screen) {
        startActivity(new Intent(this, screen));
    }

    @Override
    public void requestPermissionsResult(String[] permissions, int requestCode, View view) {
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public boolean isActive() {
        // Reports the activity as active until finish has been called.
        return !isFinishing();
    }
}
