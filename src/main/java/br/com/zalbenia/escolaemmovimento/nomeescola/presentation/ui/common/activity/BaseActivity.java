/*
 * Gives every screen of the app shared behaviour: dependency injection, status bar tinting, a
 * connectivity receiver that is live only while resumed, dialogs and toasts, and error handling. A
 * RefreshFlag is set true in onCreate, onResume and onActivityResult and false in onPause, and
 * most dialog methods check it, so they show or dismiss dialogs only while it is true. Errors pass
 * through handleError or showErrorBanner into handleErrorCode, where code "999" offers a token
 * refresh that ends with a restart at the splash screen. Colors, dialog texts, the user and the
 * session manager are looked up lazily and cached in fields.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.DefaultApplication;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.injection.AppComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.ResourceException;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.RefreshFlag;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ExceptionCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.notifications.InternetStatusReceiver;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.UserProfileService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents.AddEventService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.base.ProgressDialogFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.splash.SplashScreenActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DialogUtils;

import butterknife.BindView;

import com.android.volley.Response;

import java.lang.reflect.Field;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Created on first use by getActivityState; its refreshing value decides whether dialogs may
     * be shown or dismissed.
     */
    private RefreshFlag activityState;

    @Inject
    public UserProfileService authService;

    /**
     * Set true in onCreate and whenever handleError finds a network; while it is true, an error
     * with no network shows the no-connection dialog instead of the error itself.
     */
    private boolean connected;
    /**
     * Each of the three colors holds -1 until its getter resolves it from the current user.
     */
    private int primaryColor;
    private int accentColor;
    private int statusBarColor;
    private User currentUser;
    private String dialogTitle;
    private String dialogSubtitle;
    private SessionManager dataManager;
    private BroadcastReceiver connectivityReceiver;
    /**
     * Written by the connectivity receiver; starts true, so the screen assumes internet until told
     * otherwise.
     */
    private Boolean internetAvailable = true;
    /**
     * When true, handleError stays silent without a network, recoverable errors go to the banner
     * instead of a dialog, and updateConnectionBanner is allowed to act.
     */
    protected boolean offlineMode = false;
    /**
     * Cleared by the receiver when a broadcast reports no connectivity; while false,
     * showErrorBanner neither shows the banner nor hides it later.
     */
    protected boolean showErrorBanner = true;

    /**
     * Used by updateConnectionBanner and showErrorBanner, so layouts of screens that reach those
     * methods need these view ids.
     */
    @BindView(R.id.error_message_text)
    public TextView mErrorMessageText;

    @BindView(R.id.no_connection_banner)
    public LinearLayout mNoConnectionBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes right after super.onCreate so authService is set before subclasses run
        // their own setup.
        getAppComponent().inject(this);
        // -1 marks every color as not yet resolved, which the lazy getters test for.
        primaryColor = accentColor =  statusBarColor = -1;

        // Pretend there is no hardware menu key so the overflow menu is always shown
        try {
            ViewConfiguration config = ViewConfiguration.get(this);
            // The private static field is reached by reflection; if the platform lacks it, the
            // exception is caught, logged, and the activity keeps the normal menu behaviour.
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");

            if(menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Resolving the status bar color here also loads the current user through getCurrentUser.
        applyStatusBarColor();

        // The activity counts as active from creation, so dialogs requested during setup are
        // allowed.
        getActivityState().setRefreshing(true);
        connected = true;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the hardware menu key, so pressing it does nothing on these
        // screens.
        if (keyCode == KeyEvent.KEYCODE_MENU)
            return true;

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-marks the activity active after a pause, re-enabling dialogs.
        getActivityState().setRefreshing(true);

        // Listens to both the system connectivity broadcast and the app's own connection status
        // action.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(InternetStatusReceiver.ACTION_CONNECTION_STATUS);

        // A new receiver is made on each resume and kept in the field so onPause unregisters that
        // same instance; the two calls must stay paired, since unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        connectivityReceiver = new InternetStatusReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast without the STATUS_INTERNET extra counts as internet available, so
                // it also starts AddEventService.
                internetAvailable = intent.getBooleanExtra("STATUS_INTERNET", true);

                if (internetAvailable) {
                    startEventService();
                }

                // EXTRA_NO_CONNECTIVITY true means the device lost connectivity entirely; the same
                // value hides error banners and, in offline mode, shows the no-connection banner.
                boolean isOffline = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
                showErrorBanner = !isOffline;

                updateConnectionBanner(isOffline);
            }
        };

        // The export flag exists from API 33; RECEIVER_NOT_EXPORTED limits delivery to system
        // broadcasts and those sent by this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(connectivityReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(connectivityReceiver, intentFilter);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        getActivityState().setRefreshing(false);
        // Unregistering here keeps the receiver from outliving the visible screen.
        unregisterReceiver(connectivityReceiver);
    }

    /**
     * Called on every broadcast that reports internet, so the service may be started many times.
     */
    public void startEventService() {
        Intent serviceIntent = new Intent(BaseActivity.this, AddEventService.class);
        startService(serviceIntent);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply custom fonts to every view this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are delivered before onResume, so the flag is set first to let result handlers
        // show dialogs.
        getActivityState().setRefreshing(true);
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected void applyStatusBarColor() {
        setStatusBarColor(getStatusBarColor());
    }

    protected void showConfirmDialog(String message, View.OnClickListener onDismiss) {
        // Skips the dialog when the activity is paused.
        if (getActivityState().isRefreshing()) {
            DialogUtils.showTextDialog(BaseActivity.this, getDialogTitle(), getDialogSubtitle(), message, getResources().getString(R.string.dialog_message_confirm), onDismiss).show();
        }
    }

    protected void showToast(String message, int duration) {
        if (!TextUtils.isEmpty(message))
            Toast.makeText(this, message, duration).show();
    }

    protected void showMessageDialog(String message) {
        DialogUtils.showTextDialog(BaseActivity.this, getDialogTitle(), getDialogSubtitle(), message, getResources().getString(R.string.dialog_message_confirm), null).show();
    }

    protected void showYesNoDialog(int message, View.OnClickListener listenerYes, View.OnClickListener listenerNo) {
        // DialogUtils takes the no listener before the yes listener, hence the swapped order; a
        // null message text means the resource id is used.
        if (getActivityState().isRefreshing())
            DialogUtils.showMessageDialog(BaseActivity.this, getDialogTitle(), getDialogSubtitle(), message, null, R.string.dialog_message_yes, R.string.dialog_message_no, listenerNo, listenerYes).show();
    }

    protected void showYesNoMessageDialog(String message, View.OnClickListener listenerYes, View.OnClickListener listenerNo) {
        // -1 tells DialogUtils there is no message resource, so the string message is used.
        if (getActivityState().isRefreshing())
            DialogUtils.showMessageDialog(BaseActivity.this, getDialogTitle(), getDialogSubtitle(), -1, message, R.string.dialog_message_yes, R.string.dialog_message_no, listenerNo, listenerYes).show();
    }

    protected void showConfirmDialogRes(int resId, View.OnClickListener listener) {
        if (getActivityState().isRefreshing())
            showConfirmDialog(getResources().getString(resId), listener);
    }

    public void showProgressDialog(boolean show) {
        if (getActivityState().isRefreshing()) {
            if (show) {
                // The progress dialog goes through showDialogFragment under the tag
                // "DIALOG_MESSAGE", which is why hiding it dismisses that same tag.
                showDialogFragment(ProgressDialogFragment.newInstance(getResources().getString(R.string.recover_password_wait), false));
            } else
                dismissDialog("DIALOG_MESSAGE");
        }
    }

    protected void showDialogFragment(DialogFragment dialog) {
        showTaggedDialog(dialog, "DIALOG_MESSAGE");
    }

    protected void showTaggedDialog(DialogFragment dialog, String tag) {
        if (getActivityState().isRefreshing()) {
            // Removes any dialog already under this tag first, so at most one dialog per tag is
            // open.
            dismissDialog(tag);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // Adding the transaction to the back stack lets Back close the dialog.
            ft.addToBackStack((String) null);
            dialog.show(ft, tag);
        }
    }

    protected void showMessageDialogRes(int resId) {
        showMessageDialog(getResources().getString(resId));
    }

    protected void showShortToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    protected void setStatusBarColor(int color) {
        // Below API 21 the status bar color is left unchanged.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            // The system bar background flag must be set and the translucent flag cleared, or
            // setStatusBarColor has no visible effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(color);
        }
    }

    protected void updateConnectionBanner(boolean isVisible) {
        // Screens not in offline mode never show the no-connection banner.
        if (!offlineMode)
            return;

        mErrorMessageText.setText(getString(R.string.no_connection));
        mNoConnectionBanner.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Dismisses a Fragment by its Tag
     *
     * @param fragment_tag Fragment Tag
     */
    protected void dismissDialog(String fragment_tag) {
        // Like showing, dismissing only happens while the activity is active.
        if (getActivityState().isRefreshing()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            Fragment frag = getSupportFragmentManager().findFragmentByTag(fragment_tag);
            if (frag != null) {
                if (frag instanceof DialogFragment) {
                    ((DialogFragment) frag).dismiss();
                }
                // commitAllowingStateLoss lets the removal go through even after the activity
                // state has been saved.
                ft.remove(frag).commitAllowingStateLoss();
            }
        }
    }

    /**
     * Example: with no network, offlineMode false and connected true, only the no-connection
     * dialog appears; with a network, a ResourceException with code "999" shows its message and
     * then offers a token refresh.
     */
    protected void handleError(Exception error) {
        if (!AppUtils.isNetworkAvailable(this)) {
            if (offlineMode)
                return;
            else if (connected) {
                showConfirmDialog(getResources().getString(R.string.dialog_message_no_connection), null);
                return;
            } else
                connected = false;
        } else
            connected = true;

        // Evaluated before the null check; a null error is not a ResourceException, so it counts
        // as recoverable.
        boolean handleOpt = isRecoverableError(error);
        String code = "0";
        String message;

        // In offline mode recoverable errors only flash the banner; unrecoverable ones still fall
        // through to a dialog.
        if (offlineMode && handleOpt) {
            showErrorBanner(error);
            return;
        }

        if (error == null) {
            return;
        } else if (error instanceof ResourceException) {
            ResourceException resourceException = (ResourceException) error;
            code = resourceException.getCode();

            message = resourceException.resolveMessage(this);
        } else {
            message = getString(R.string.error);
        }

        // Runs before the message dialog, so a "999" code adds the expiration prompt.
        handleErrorCode(code);

        if (!TextUtils.isEmpty(message)) {
            showConfirmDialog(message, null);
        }
    }

    private boolean isRecoverableError(final Exception error) {
        int code = 500;

        // Example: code "1006" gives false, "500" gives true, and any other exception type is
        // always recoverable; a non-numeric code makes parseInt throw NumberFormatException.
        if (error instanceof ResourceException)
            code = Integer.parseInt(((ResourceException) error).getCode());

        return (!(error instanceof ResourceException) || (code != 0 && code != 1006 && code != 1003));
    }

    protected void refreshToken() {
        showProgressDialog(true);
        // Success and failure both restart the session, so the user always ends up back at the
        // splash screen.
        authService.updateProfile(SessionManager.getInstance(BaseActivity.this).getCurrentUser(),
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        restartSession();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void onExceptionResponse(Exception e) {
                        restartSession();
                    }
                });
    }

    private void restartSession() {
        // Notifications are cleared and the progress dialog is hidden before the splash screen
        // starts.
        cancelNotifications();
        showProgressDialog(false);
        SplashScreenActivity.start(BaseActivity.this);
    }

    protected void handleErrorCode(String code) {
        // matches needs the whole string to match, so only exactly "999" triggers the prompt.
        if (code.matches("999"))
            showConfirmDialogRes(R.string.error_message_expiration_token, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refreshToken();
                }
            });
    }

    protected int getPrimaryColor() {
        // Resolved once from the current user, then cached.
        if (primaryColor < 0)
            primaryColor = AppUtils.getPrimaryColor(this, getCurrentUser());
        return primaryColor;
    }

    protected int getAccentColor() {
        if (accentColor < 0)
            accentColor = AppUtils.getSecondaryColor(this, getCurrentUser());
        return accentColor;
    }

    protected String getDialogTitle() {
        // Reads the dataManager field directly, so it relies on getDataManager having already
        // filled it, as getCurrentUser does on its first lookup.
        if (TextUtils.isEmpty(dialogTitle))
            dialogTitle = dataManager.getUserAvatarUrl(this.getCurrentUser());

        // A null title becomes "", so callers never receive null.
        dialogTitle = TextUtils.isEmpty(dialogTitle) ? "" : dialogTitle;
        return dialogTitle;
    }

    protected int getStatusBarColor() {
        if (statusBarColor < 0)
            statusBarColor = AppUtils.getStatusBarColor(this, getCurrentUser());
        return statusBarColor;
    }

    public User getCurrentUser() {
        if (currentUser == null)
            currentUser = getDataManager().getCurrentUser();

        // With no stored user, a fresh empty User is returned on every call and is never cached,
        // so the lookup repeats next time.
        return currentUser != null ? currentUser : new User();
    }

    public void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when it is accepting text and a focused view supplies the window
        // token.
        if (inputManager != null && inputManager.isAcceptingText() && this.getCurrentFocus() != null)
            inputManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
    }

    public AppComponent getAppComponent() {
        return ((DefaultApplication) getApplication()).getAppComponent();
    }

    public void showErrorBanner(Exception error) {
        String code = "0";
        String message;

        if (error instanceof ResourceException) {
            ResourceException resourceException = (ResourceException) error;
            code = resourceException.getCode();

            message = resourceException.resolveMessage(this);
        } else {
            message = getString(R.string.error);
        }

        // Runs even when the banner is suppressed, so a "999" code still prompts for the token
        // refresh.
        handleErrorCode(code);

        if (!showErrorBanner)
            return;

        mErrorMessageText.setText(message);
        mNoConnectionBanner.setVisibility(View.VISIBLE);

        // Hides the banner after 3000 ms, unless a broadcast has cleared showErrorBanner in the
        // meantime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (showErrorBanner)
                            mNoConnectionBanner.setVisibility(View.GONE);
                    }
                });
            }
        }, 3000);
    }

    public SessionManager getDataManager() {
        // The singleton is fetched once and reused for the activity's lifetime.
        if (dataManager == null)
            dataManager = SessionManager.getInstance(this);

        return dataManager;
    }

    private void cancelNotifications() {
        try {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // cancelAll clears all of this app's notifications before the session restarts; an
            // IllegalStateException is ignored.
            if (notificationManager != null)
                notificationManager.cancelAll();
        } catch (IllegalStateException ignored) {
        }
    }

    protected RefreshFlag getActivityState() {
        // Created lazily so the flag is available even before onCreate finishes.
        if (activityState == null)
            activityState = new RefreshFlag();
        return activityState;
    }

    public Boolean getInternetAvailable() {
        return internetAvailable;
    }

    public String getDialogSubtitle() {
        // An empty or null result is looked up again on each call until a non-empty subtitle is
        // found.
        if (AppUtils.isNullOrEmpty(dialogSubtitle))
            dialogSubtitle = getDataManager().getUserSettingsUrl(this.getCurrentUser());
        return dialogSubtitle;
    }
}
