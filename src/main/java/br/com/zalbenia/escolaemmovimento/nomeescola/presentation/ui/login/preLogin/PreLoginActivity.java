/*
 * Android screen where the user picks how to enter the app: a sign-in form, skipping login, SMS
 * login, adding a user, or one of the sign-in providers listed in the LoginPermissions passed by
 * intent. onCreate reads the extras, builds the presenter, wires each button to a presenter call
 * or a screen start, and shows the SMS and add-user buttons only when the permissions allow. The
 * presenter answers through the inner PreLoginView, attached in onResume and detached in onPause,
 * which opens other screens, shows progress and errors, and opens provider URLs. Before a provider
 * URL opens, a random state is stored and appended to it; a later launch whose return URI carries
 * that state passes its token and context to the presenter to log in.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.preLogin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.RepositoryCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.ContextProfileService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.contextProfile.OpenIdProviders;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.permission.LoginPermissions;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.AppConfig;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity.BaseActivityFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.links.WebViewActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.addUser.AddUserActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.login.LoginActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.smsLogin.SMSLoginActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.splash.SplashScreenActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import java.util.Collections;
import java.util.UUID;

import javax.inject.Provider;

import org.parceler.Parcels;

/**
 * Choice of how to enter: sign in, anonymous access, SSO providers, phone login or registration.
 */
public class PreLoginActivity extends BaseActivityFragment {

    /**
     * KEY_SIGN_IN_STATE lives in the preferences from getPreferences, which Android keeps per
     * activity class, so a pending state survives this instance being destroyed and a new one
     * created for the provider's return.
     */
    private static final String EXTRA_INTERNAL_LOGIN = "EXTRA_INTERNAL_LOGIN";
    private static final String EXTRA_PERMISSIONS = "EXTRA_PERMISSION_ADD_USER";
    private static final String KEY_SIGN_IN_STATE = "KEY_SIGN_IN_STATE";

    private PreLoginContract.Presenter presenter;
    private LoginPermissions permissions;
    private boolean isInternalLogin;
    private View mAnonymousButton;
    private final PreLoginView preLoginView = new PreLoginView();

    /**
     * With finishCurrentTask, the caller and the activities below it in its task with the same
     * affinity are finished on API 16 and later, and the screen starts in a new task; on older
     * versions only the flag is added.
     */
    public static void start(Activity activity, LoginPermissions permissions, boolean isInternalLogin, boolean finishCurrentTask) {
        Intent intent = new Intent(activity, PreLoginActivity.class);
        intent.putExtra(EXTRA_INTERNAL_LOGIN, isInternalLogin);
        // Without this extra, onCreate falls back to new LoginPermissions(false, "", "").
        if (permissions != null) {
            intent.putExtra(EXTRA_PERMISSIONS, Parcels.wrap(permissions));
        }
        if (finishCurrentTask) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                activity.finishAffinity();
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pre_login_activity);

        // A missing extra reads as false.
        isInternalLogin = getIntent().getBooleanExtra(EXTRA_INTERNAL_LOGIN, false);
        permissions = getIntent().hasExtra(EXTRA_PERMISSIONS)
                ? (LoginPermissions) Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_PERMISSIONS))
                : new LoginPermissions(false, "", "");

        // The Provider defers fetching ContextProfileService from the app component until the
        // factory calls get() on it; the final get() builds the presenter at once, before any
        // button can be clicked.
        presenter = PreLoginModule_ProvidePresenterFactory.create(new PreLoginPresenterFactory(permissions),
                new Provider<ContextProfileService>() {
                    @Override
                    public ContextProfileService get() {
                        return getAppComponent().getContextProfileService();
                    }
                }).get();

        findViewById(R.id.pre_login_sign_in_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.signIn();
            }
        });

        mAnonymousButton = findViewById(R.id.pre_login_anonymous_button);
        mAnonymousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.skipLogin();
            }
        });

        View smsButton = findViewById(R.id.pre_login_sms_button);
        // Visibility is decided once from the permissions; the listener is set even when the
        // button is gone, and the SMS screen gets the is_app_container resource flag.
        smsButton.setVisibility(permissions.getAllowSmsLogin() ? View.VISIBLE : View.GONE);
        smsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SMSLoginActivity.start(PreLoginActivity.this, getResources().getBoolean(R.bool.is_app_container));
            }
        });

        View addUserButton = findViewById(R.id.pre_login_add_user_button);
        addUserButton.setVisibility(permissions.getCanAddUser() ? View.VISIBLE : View.GONE);
        addUserButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.addUser();
            }
        });

        // One full-width button per provider in list order; a null list adds none.
        LinearLayout providersLayout = findViewById(R.id.pre_login_providers_layout);
        if (permissions.getProvidersList() != null) {
            // final so each anonymous listener captures its own provider.
            for (final OpenIdProviders provider : permissions.getProvidersList()) {
                Button button = new Button(this);
                button.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                button.setText(provider.getText());
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Boolean.TRUE.equals turns a null getOpenInternal into false.
                        presenter.openUrl(provider.getUrl(), Boolean.TRUE.equals(provider.getOpenInternal()));
                    }
                });
                providersLayout.addView(button);
            }
        }

        // back from a provider's sign-in (the intent filter of the returnUrl): its session token and school context,
        // taken only with the state of the sign-in that this screen started
        Uri providerReturn = getIntent().getData();
        String state = getPreferences(MODE_PRIVATE).getString(KEY_SIGN_IN_STATE, null);
        // All three must hold: the intent has data, a state is stored, and the URI's state
        // parameter equals it; a URI without state compares against null and fails. Example:
        // stored s, return with state=s&token=t&contexto=c logs in with t and c; any other state,
        // or a launch with no pending sign-in, does nothing.
        if (providerReturn != null && state != null && state.equals(providerReturn.getQueryParameter("state"))) {
            // Removed before logging in, so the same return URI delivered again no longer matches.
            getPreferences(MODE_PRIVATE).edit().remove(KEY_SIGN_IN_STATE).apply();
            presenter.loginWithToken(providerReturn.getQueryParameter("token"), providerReturn.getQueryParameter("contexto"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same view instance is attached on each resume, so it is attached only while the
        // activity is resumed.
        presenter.attachView(preLoginView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.detachView();
    }

    /**
     * The pre-login view; an inner class because Context already declares getDeviceId().
     */
    private class PreLoginView implements PreLoginContract.View2 {

        @Override
        public String getDeviceId() {
            // The device id handed to the presenter is the Firebase token read through AppUtils.
            return AppUtils.getFirebaseToken(PreLoginActivity.this);
        }

        @Override
        public String getPreLoginBaseUrl() {
            return getDataManager().getPreLoginBaseUrl();
        }

        @Override
        public void showProgress() {
            showProgressDialog(true);
        }

        @Override
        public void hideProgress() {
            showProgressDialog(false);
        }

        @Override
        public void showError(Exception error) {
            // Progress is hidden first so the dialog does not stay up over the error.
            hideProgress();
            handleError(error);
        }

        @Override
        public void showLoginForm() {
            // Passes on the permissions and internal-login flag this screen received and keeps
            // this screen open.
            LoginActivity.start(PreLoginActivity.this, permissions, isInternalLogin, false);
        }

        @Override
        public void showPreLoginOptions() {
            // Only the anonymous button changes; the other buttons keep the visibility set in
            // onCreate.
            mAnonymousButton.setVisibility(View.GONE);
        }

        @Override
        public void navigateToAddUser() {
            // A fresh AppConfig whose only value set here is the login permissions.
            AppConfig appConfig = new AppConfig();
            appConfig.setLoginPermissions(permissions);
            AddUserActivity.start(PreLoginActivity.this, appConfig);
        }

        @Override
        public void onFirstUserLoaded(User user) {
            // Saved as a one-element list; success goes on to openHome, and a failure is wrapped
            // in an Exception and shown through showError.
            getDataManager().saveUsers(Collections.singletonList(user), new RepositoryCallback() {
                @Override
                public void onSuccess() {
                    openHome();
                }

                @Override
                public void onError(Throwable error) {
                    showError(new Exception(error));
                }
            });
        }

        @Override
        public void openHome() {
            hideProgress();
            SplashScreenActivity.start(PreLoginActivity.this);
            // Finishing after starting the splash screen takes this screen off the back stack.
            finish();
        }

        @Override
        public void openUrlInBrowser(String url) {
            AppUtils.openUrlDefault(PreLoginActivity.this, withSignInState(url));
        }

        @Override
        public void openUrlInWebView(String url) {
            Intent intent = new Intent(PreLoginActivity.this, WebViewActivity.class);
            intent.setData(Uri.parse(withSignInState(url)));
            startActivity(intent);
        }

        /** A new state for the provider to send back with its return, kept until that return. */
        private String withSignInState(String url) {
            // Each call makes a new UUID that overwrites any earlier one, so only the most
            // recently opened provider URL can complete. apply() updates the in-memory preferences
            // at once and writes to disk in the background.
            String state = UUID.randomUUID().toString();
            getPreferences(MODE_PRIVATE).edit().putString(KEY_SIGN_IN_STATE, state).apply();
            // Joined with &, so the state becomes one more query parameter of a URL that already
            // has a query: a URL ending ?provedor=escola becomes ?provedor=escola&state=<uuid>.
            return url + "&state=" + state;
        }
    }
}
