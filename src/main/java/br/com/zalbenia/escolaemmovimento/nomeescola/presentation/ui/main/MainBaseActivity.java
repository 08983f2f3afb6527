/*
 * Forms the shared base for the app's main menu screens: it injects a login presenter, loads or
 * receives the menu configuration and hands it to subclasses to draw, then creates per-item
 * notification presenters. On resume it reattaches the presenter, starts a ten-second repeating
 * interactions-service timer, and either logs in again when no menu items are held or rebuilds the
 * notification presenters. On pause it detaches the presenter and those registries and stops the
 * timer, so the two lifecycle methods must stay paired. Success and error responses from the
 * presenter both go through onResourcesFailed, so the menu is always drawn from whatever
 * configuration arrived. It also sizes the header, tracks whether the toolbar is collapsed, and
 * acts on push-notification extras.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import javax.inject.Inject;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents.InteractionsIntentService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.permission.UserPermissions;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.AppConfig;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.MenuItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity.BaseActivityFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.badge.MenuCallbacks;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.DaggerPresenterComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.PresenterModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.manageEntrances.activity.ManageEntrancesActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DialogUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.NotificationHelper;

import butterknife.BindBool;
import butterknife.BindView;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class MainBaseActivity extends BaseActivityFragment implements MenuCallbacks.MenuItemListener, LoginContract.LoginView, Response.Listener {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.app_bar_layout)
    public AppBarLayout mAppBarLayout;

    @BindView(R.id.main_fab)
    public FloatingActionButton mFab;

    @BindBool(R.bool.use_automatic_anonymous_login)
    public boolean mUseAutomaticAnonymousLogin;

    @BindBool(R.bool.show_grid_tab_bar)
    public boolean mForceGridTabBar;

    @Inject
    public LoginContract.LoginPresenter presenter;

    /**
     * Set to null in onCreate; nothing in this class assigns it afterwards.
     */
    protected AppConfig currentResource;

    /**
     * Updated only by setupToolbar and its offset listener; subclasses read it through
     * isToolbarCollapsed.
     */
    private boolean toolbarCollapsed;

    /**
     * Created lazily by getDisposables, which replaces it once it has been disposed.
     */
    protected CompositeDisposable disposables;

    /**
     * Maps an integer key to its notification registry; it starts as an empty map in onCreate and
     * is replaced whole by setNotificationPresenters.
     */
    protected Map<Integer, MenuCallbacks.MenuRegistry> notificationPresenters;

    /**
     * Holds only the current interval subscription, so onPause can remove and dispose that one
     * without clearing the rest of the composite.
     */
    private io.reactivex.disposables.Disposable interactionsDisposable;

    public static void start(Context context, String name, UserPermissions permits) {
        context.startActivity(createIntent(context, name, permits));
    }

    /**
     * Returns null when context is null; otherwise the intent always targets
     * MainGridTabBarActivity with FLAG_ACTIVITY_NEW_TASK, and name and permits are not put into
     * it.
     */
    public static Intent createIntent(Context context, String name, UserPermissions permits) {
        Intent intent = new Intent();
        if (context == null) {
            return null;
        } else {
            intent.setClass(context, MainGridTabBarActivity.class);
            return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }

    private void setToolbarCollapsed(boolean tColl) {
        toolbarCollapsed = tColl;
    }

    protected boolean isToolbarCollapsed() {
        return toolbarCollapsed;
    }

    @Override
    public void onItemUpdated(MenuItem menuItem) {

    }

    @Override
    public void showResources(AppConfig resources) {
        // A successful load takes the same path as a failure, with no exception, so the menu is
        // drawn, presenters are built and the options menu is refreshed in both cases.
        onResourcesFailed(null, resources);
    }

    protected void loadHeaderImage(AppConfig resources, CollapsingToolbarLayout mCollapsingToolbar, ImageView imgHeader) {
        // An empty banner shows the primary colour at once, but Glide is still called and its
        // listener then decides the final background.
        if (TextUtils.isEmpty(resources.getBanner())) {
            mCollapsingToolbar.setBackgroundColor(getPrimaryColor());
        }

        Glide.with(this)
                .load(resources.getBanner())
                .apply(RequestOptions.centerCropTransform())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        imgHeader.setBackgroundResource(R.drawable.background_amazon_image_view);
                        mCollapsingToolbar.setBackgroundColor(getPrimaryColor());
                        setStatusBarColor(ContextCompat.getColor(MainBaseActivity.this, R.color.transparent));
                        // Returning false lets Glide carry on with its normal handling of the
                        // failure, such as any error drawable, rather than treating it as handled
                        // here.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                     com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        // The toolbar background is cleared to transparent so the loaded banner
                        // shows through; returning false lets Glide set the drawable into
                        // imgHeader.
                        mCollapsingToolbar.setBackgroundColor(ContextCompat.getColor(MainBaseActivity.this, R.color.transparent));
                        imgHeader.setBackgroundResource(0);
                        setStatusBarColor(ContextCompat.getColor(MainBaseActivity.this, R.color.transparent));
                        return false;
                    }
                })
                .into(imgHeader);
    }

    @Override
    public void showError(Exception e, AppConfig menus) {
        onResourcesFailed(e, menus);
    }

    protected void initPresenters(List<MenuItem> menuItems) {
        timber.log.Timber.i("initNotificationPresenters");
        if (menuItems == null) return; //TODO: verificar se vai dar problema não carregar nenhum menu

        // The activity is passed twice, filling two listener roles, and the created registries go
        // into notificationPresenters.
        getMenuNotificationHandler().createPresenters(menuItems, getCurrentUser(), notificationPresenters, this, this);
    }

    public void setNotificationPresenters(Map<Integer, MenuCallbacks.MenuRegistry> map) {
        notificationPresenters = map;
        // Attaching happens right after the swap, so the new map is the one that onPause will
        // later detach.
        getMenuNotificationHandler().attachPresenters(notificationPresenters);
    }

    protected abstract void showMenuResources(AppConfig resources);

    /**
     * The order matters: subclasses draw the menu first, so getMenuItems returns the new items
     * when presenters are built, and the options menu is invalidated last.
     */
    protected void onResourcesFailed(Exception e, AppConfig menus) {
        showMenuResources(menus);
        initPresenters(getMenuItems());
        invalidateOptionsMenu();
    }

    @Override
    public void showUpgradeDialog(boolean isVersionUpToDate, final String urlWebServer) {
        // Nothing is shown when the version is current; otherwise one button does nothing and the
        // other opens urlWebServer.
        if (!isVersionUpToDate) {
            DialogUtils.showResourceDialog(this,
                    getAppName(), getAppLogo(),
                    R.string.update_app_version,
                    R.string.dialog_upgrade_version_yes,
                    R.string.dialog_upgrade_version_no,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //empty method
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppUtils.openUrlDefault(MainBaseActivity.this, urlWebServer);
                        }
                    }).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to run before onResume, which calls presenter.setView without a null
        // check.
        DaggerPresenterComponent.builder()
                .presenterModule(new PresenterModule(this))
                .appComponent(getAppComponent())
                .build()
                .inject(this);

        // Created here so that the first initPresenters call in onResume has a map to fill.
        notificationPresenters = new HashMap<>();
        currentResource = null;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Clearing the view stops presenter callbacks from reaching a paused activity; onResume
        // sets it again.
        presenter.setView((LoginContract.LoginView) null);
        getMenuNotificationHandler().detachPresenters(notificationPresenters, this);

        // Removing the subscription from the composite before disposing it keeps the composite
        // from holding a dead entry; setting the field to null prevents a second dispose.
        if (interactionsDisposable != null) {
            getDisposables().remove(interactionsDisposable);
            interactionsDisposable.dispose();
            interactionsDisposable = null;
        }
    }

    @Override
    public void onResponse(Object response) {
        // Expects the response to be the integer-to-registry map; it replaces and attaches the
        // current registries.
        setNotificationPresenters( (Map<Integer, MenuCallbacks.MenuRegistry>) response);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts a new interval subscription on every resume, matching the one disposed in
        // onPause.
        onBackPressed2();

        presenter.setView(this);

        // With no menu items, for example on first start, a login attempt fetches them and its
        // callback draws the menu; otherwise only the notification presenters are rebuilt.
        if (getMenuItems() == null || getMenuItems().size() == 0) {
            presenter.attemptLogin(getCurrentUser(), false);
        } else {
            initPresenters(getMenuItems());
        }

        // This only warns; the login attempt or rebuild above has already been started.
        if (!isNetworkAvailable()) {
            showMessage(R.string.dialog_message_no_connection, null);
        }
    }

    // Starts the interactions service right away and then every 10 seconds
    private void onBackPressed2() {
        // interval(0, 10, SECONDS) emits at once and then at 10 s, 20 s and so on until disposed;
        // each emission starts InteractionsIntentService on the main thread.
        interactionsDisposable = Observable
                .interval(0L, 10L, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext((Consumer<Long>) t -> InteractionsIntentService.start(getApplicationContext()))
                .doOnComplete(new io.reactivex.functions.Action() {
                    @Override
                    public void run() {

                    }
                }).subscribe();
        getDisposables().add(interactionsDisposable);
    }

    /**
     * Returns the composite disposable, creating a new one when there is none
     * or the current one was already disposed.
     */
    public CompositeDisposable getDisposables() {
        if (disposables == null || disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
        return disposables;
    }

    /**
     * Both extras default to false, so an intent without them does nothing; the two flags are
     * checked separately and can both act.
     */
    protected void handlePushIntent() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            Boolean showOnMenu = getIntent().getExtras().getBoolean("IS_PUSH_MESSAGE", false);
            Boolean openManageStack = getIntent().getExtras().getBoolean("OPEN_MANAGE_STACK", false);
            if(showOnMenu) {
                NotificationHelper.cancelActivityNotification(this);
            }
            if(openManageStack) {
                ManageEntrancesActivity.start(this, getIntent().getExtras());
            }
        }
    }

    protected abstract List<MenuItem> getMenuItems();

    @SuppressWarnings("deprecation")
    protected void setupToolbar() {
        // Starts as collapsed; the offset listener corrects this on the first offset it reports.
        setToolbarCollapsed(true);
        setSupportActionBar(mToolbar);
        setTitle(getAppName());
        // Integer division comes first: a 1080 px width gives 360 × 2 = 720 px, and a 1000 px
        // width gives 333 × 2 = 666 px.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Header height is two thirds of the screen width
        mAppBarLayout.getLayoutParams().height = (metrics.widthPixels / 3) * 2;
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The bar counts as collapsed once it has scrolled its full range, for example an
                // offset of -500 with a scroll range of 500; the options menu is invalidated only
                // when this state changes, not on every scroll step.
                boolean aux = Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange();
                if (toolbarCollapsed != aux) {
                    setToolbarCollapsed(aux);
                    invalidateOptionsMenu();
                }
            }
        });
    }
}
