/*
 * Runs the login form. It checks the typed credentials and passes them, with the device token and
 * the current base URL, to the sign-in presenter. Presenter callbacks then toggle the loading
 * view, show errors, open the first-login password change or the profile selector, or move on to
 * the main screen. Both presenters are injected in onCreateView, attached in onResume and detached
 * in onPause. A dialog opened by nine taps on the login field, or when the presenter asks for it,
 * lets the API base URL be chosen and persisted.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.login;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.constants.AppConstants;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.ResourceException;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.PeriodicalGCMRegisterService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.contextProfile.ContextProfile;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.permission.LoginPermissions;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.permission.ServerURLS;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.AppConfig;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.navigation.ActivityLauncher;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract.LoginPresenter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract.LoginView;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.PresenterModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.links.WebViewActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.addUser.AddUserActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.forgetPassword.RecoverPasswordActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.login.changePasswordOnFirstLogin.ChangePasswordOnFirstLoginActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.login.presenter.DaggerLoginInjector;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.login.presenter.SignInContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.main.MainBaseActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DialogUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.KeyboardVisibilityDetector;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import butterknife.BindBool;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import java.util.List;

import org.parceler.Parcels;

import uk.co.chrisjenx.calligraphy.CalligraphyUtils;

public class LoginFragment extends BaseFragment implements LoginView, SignInContract.SignInView, KeyboardVisibilityDetector.KeyboardVisibilityListener {
    /* Actions buttons */
    @BindView(R.id.login_privacy_police)
    public Button mPrivacyPolice;
    @BindView(R.id.login_register_new_user)
    public Button mRegisterUser;
    @BindView(R.id.login_recover_password)
    public Button mRecoverPass;
    /**
     * Resource flag. When true, the presenter runs offline, the register button gets its how-to
     * text, and add-user opens with empty permissions.
     */
    @BindBool(R.bool.is_app_container)
    public boolean mIsAppContainer;
    @BindBool(R.bool.login_show_add_user_button_as_icon)
    public boolean mShowAddUserButtonAsIcon;
    @BindView(R.id.login_main_layout)
    public View mLoginMainLayout;
    /* Login form views*/
    @BindView(R.id.login_forget_pass_container)
    public View mForgetPassContainer;
    @BindView(R.id.login_email_edt)
    public EditText mLoginField;
    @BindView(R.id.login_password_edt)
    public EditText mPasswordField;
    @BindView(R.id.login_info)
    public TextView mLoginInfo;
    /* Loading views*/
    @BindView(R.id.login_loading_data)
    public View mLoadingStatus;
    @BindView(R.id.login_loading_message)
    public TextView mLoadingMessage;
    @BindView(R.id.login_progress_bar)
    public ProgressBar mProgressBar;
    
    @BindView(R.id.login_school_logo)
    public View mSchoolLogo;
    @BindBool(R.bool.login_change_progress_bar_color)
    public boolean mChangeLoginProgressBarColor;
    /* UI Configurations */
    @BindBool(R.bool.login_use_adjust_resize)
    public boolean mUseAdjustToResize;
    @BindBool(R.bool.use_custom_login_color_status_bar)
    public boolean mUseCustomStatusBarColor;
    @BindBool(R.bool.use_secondary_color_status_bar)
    public boolean mUseSecondaryColorStatusBar;
    @BindBool(R.bool.login_show_background_gradient_image)
    public boolean mShowBackgroundGradientImage;
    @BindView(R.id.login_background_image)
    public ImageView mBackgroundImage;
    @BindView(R.id.login_main_view)
    public View mMainView;
    @BindView(R.id.login_back_button_icon)
    public TextView mLoginBackButtonIcon;
    private Unbinder unbinder;
    /*Colors*/
    private static final int colorPrimary = R.color.base_color_app;
    private static final int white = R.color.white;
    private static final int colorPrimarySecondary = R.color.base_color_app_secondary;
    private static final int colorStatusBar = R.color.status_bar_color_login;
    /**
     * Read from the arguments; when false, attachPresenters starts an automatic login attempt.
     */
    private boolean isInternalLogin;
    private LayoutInflater layoutInflater;
    /**
     * Reset to null in every onCreateView. getBaseUrl replaces a null or empty value with the
     * pre-login resource.
     */
    private String baseUrl;
    /**
     * Detects keyboard visibility on the root view; this fragment is its listener only between
     * onResume and onPause.
     */
    private KeyboardVisibilityDetector statusBar;
    public LoginPresenter presenter;
    public SignInContract.SignInPresenter loginPresenter;

    /**
     * Comes from the arguments or from showResources and may stay null; several actions fall back
     * to defaults when it is null.
     */
    private LoginPermissions permissions;
    /**
     * Firebase token read in onViewCreated and sent as the device id in both login calls.
     */
    private String deviceId;
    
    /**
     * Counts taps on the login field toward opening the URL chooser.
     */
    private int clickCount = 0;

    public static LoginFragment newInstance(Bundle extras) {
        LoginFragment loginFragment = new LoginFragment();
        loginFragment.setArguments(extras);
        return loginFragment;
    }

    /**
     * Builds the server URL dialog with the edit field prefilled from getBaseUrl.
     */
    private void showUrlChooserDialog() {
        View dialogView = this.layoutInflater.inflate(R.layout.login_url_choose_alert, null, false);
        final EditText urlEditText = (EditText) dialogView.findViewById(R.id.edt_url_custom_login);
        urlEditText.setText(getBaseUrl());

        View.OnClickListener placeHolderClickListener;
        // With a non-empty apiUrls list, the fixed placeholder group is hidden and one button is
        // added per entry. A tap fills the field with the URL whose description equals the button
        // text; the last match wins, and if nothing matches the field is cleared.
        if (this.permissions != null && this.permissions.apiUrls != null && this.permissions.apiUrls.size() > 0) {
            placeHolderClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = "";
                    for(ServerURLS apiUrl : permissions.apiUrls){
                        if(apiUrl.url != null){
                            CharSequence textButton = ((Button)view).getText();
                            String description = apiUrl.description;
                            if(description.equals(textButton)){
                                url = apiUrl.url;
                            }
                        }
                    }
                    urlEditText.setText(url);
                }
            };
            dialogView.findViewById(R.id.urls_placeholders_layout).setVisibility(View.GONE);
            LinearLayout buttonsUrlsLayout = (LinearLayout) dialogView.findViewById(R.id.urls_button_layout);
            for (ServerURLS apiUrl : this.permissions.apiUrls) {
                String description = apiUrl.description;

                Button button = new Button(dialogView.getContext());
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                button.setLayoutParams(params);
                button.setText(description);
                button.setOnClickListener(placeHolderClickListener);
                buttonsUrlsLayout.addView(button);
            }
        } else {
            // Without a configured list, each of the five fixed buttons copies its own label into
            // the field.
            placeHolderClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    urlEditText.setText(((Button) view).getText());
                }
            };
            dialogView.findViewById(R.id.btn_url_ngrok).setOnClickListener(placeHolderClickListener);
            dialogView.findViewById(R.id.btn_url_local).setOnClickListener(placeHolderClickListener);
            dialogView.findViewById(R.id.btn_url_api_teste).setOnClickListener(placeHolderClickListener);
            dialogView.findViewById(R.id.btn_url_api_homol).setOnClickListener(placeHolderClickListener);
            dialogView.findViewById(R.id.btn_url_api).setOnClickListener(placeHolderClickListener);
        }

        // The first listener stores null, so getBaseUrl reverts to the default. The second
        // listener persists the edited text.
        DialogUtils.showViewDialog(getActivity(), dialogView, getString(R.string.app_name), null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveBaseUrl(null);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() == null) {
                    return;
                }

                saveBaseUrl(urlEditText.getText().toString());

                String preLoginUrl = getString(R.string.base_api_pre_login);
                // The check reads the field directly, not getBaseUrl. A non-empty URL that differs
                // from the pre-login one refreshes the host and announces the change. An empty
                // field or the default URL restores the normal info text.
                if (!AppUtils.isNullOrEmpty(baseUrl) && !baseUrl.contentEquals(preLoginUrl)) {
                    listener.refreshContent();
                    listener.showMessage(getString(R.string.url_login_changed));

                    if (mLoginInfo != null) {
                        mLoginInfo.setText(R.string.url_login_changed);
                    }

                } else {
                    if (mLoginInfo != null) {
                        mLoginInfo.setText(R.string.login_info);
                    }

                }
            }
        }).show();
    }

    /**
     * With no permissions yet, or in container mode, the stored permissions are replaced by a
     * LoginPermissions built from false and two empty strings. They are then handed to the
     * add-user screen inside an AppConfig.
     */
    private void openAddUser() {
        if (this.permissions == null || this.mIsAppContainer) {
            this.permissions = new LoginPermissions(false, "", "");
        }

        AppConfig appConfig = new AppConfig();
        appConfig.setLoginPermissions(this.permissions);

        AddUserActivity.start(getActivity(), appConfig);
    }

    /**
     * An icon button is left untouched. Otherwise the label switches to the how-to text in
     * container mode or when permissions forbid adding users. Because && binds tighter than ||,
     * null permissions outside container mode keep the label as it is.
     */
    private void updateRegisterButtonText() {
        if (this.mShowAddUserButtonAsIcon) {
            return;
        }
        if (this.mIsAppContainer || this.permissions != null && !this.permissions.getCanAddUser()) {
            this.mRegisterUser.setText(R.string.how_register_user);
        }
    }

    /**
     * Called from onCreateView right after injection, so presenter is already set. Offline mode
     * follows the container flag, and an external login triggers an automatic attempt with no
     * user.
     */
    private void attachPresenters() {
        if (getActivity() == null) {
            return;
        }

        this.presenter.setView(this);
        this.presenter.setOffline(this.mIsAppContainer);

        if (!this.isInternalLogin) {
            this.presenter.attemptLogin(null, true);
        }
    }

    /**
     * Queues push registration and opens the main screen with appConfig's menu display and
     * permissions. It then finishes the task affinity (API 16 and up) and this activity, so Back
     * cannot return to login.
     */
    private void goToMainScreen(AppConfig appConfig) {
        if (getActivity() == null) {
            return;
        }

        Intent intent = new Intent(getActivity(), PeriodicalGCMRegisterService.class);
        PeriodicalGCMRegisterService.enqueueRegister(getActivity(), intent);

        MainBaseActivity.start(getActivity(), appConfig.getMainMenuDisplay(), appConfig.getPermissions());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getActivity().finishAffinity();
        }
        getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // View attachment follows the visible lifecycle. onPause undoes each step and also hides
        // the loading view.
        this.presenter.setView(this);
        this.loginPresenter.attachView(this);
        this.statusBar.setListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.loginPresenter.detachView();
        this.presenter.setView(null);
        setLoading(false);
        this.statusBar.setListener(null);
    }

    @Override
    public void showNoProfiles() {
        // Reported as a failure carrying an empty ResourceException, so showFailure chooses the
        // text shown.
        showFailure(new ResourceException("", "", null));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.layoutInflater = inflater;
        // A URL chosen in an earlier view is not kept when the view is recreated.
        this.baseUrl = null;
        LoginPermissions loginPermissions = null;

        // Without arguments this is a normal login with no permissions.
        if (getArguments() != null) {
            isInternalLogin = getArguments()
                    .getBoolean(AppConstants.INTERNAL_LOGIN_KEY, false);
            loginPermissions = Parcels.unwrap(getArguments().getParcelable(
                            LoginActivity.permissionAddUserExtra));
        } else {
            isInternalLogin = false;
        }

        this.permissions = loginPermissions;

        View view = inflater.inflate(R.layout.login_activity, container, false);
        this.unbinder = ButterKnife.bind(this, view);

        // Injection fills presenter and loginPresenter, so it must run before attachPresenters and
        // before any lifecycle callback uses them.
        DaggerLoginInjector.builder()
                .presenterModule(new PresenterModule(getActivity()))
                .appComponent(getToolbarHelper())
                .build()
                .inject(this);

        attachPresenters();

        this.statusBar = new KeyboardVisibilityDetector(view);

        // Disappearing animations are turned off for both containers; change animations are turned
        // on only on API 16 and up.
        setTransitionEnabled(mForgetPassContainer, LayoutTransition.DISAPPEARING, false);
        setTransitionEnabled(mLoginMainLayout, LayoutTransition.DISAPPEARING, false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setTransitionEnabled(mForgetPassContainer, LayoutTransition.CHANGING, true);
            setTransitionEnabled(mLoginMainLayout, LayoutTransition.CHANGING, true);
        }

        return view;
    }

    /**
     * If the permissions carry a non-empty add-user URL, it opens in an external viewer. Otherwise
     * the recovery screen starts with the typed login prefilled.
     */
    public void onRecoverPasswordClicked() {
        if (this.permissions != null && !AppUtils.isNullOrEmpty(this.permissions.getAddUserUrl())) {
            startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse(this.permissions.getAddUserUrl())));
        } else {
            RecoverPasswordActivity.start(getActivity(), this.mLoginField.getText().toString());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 800 with OK logs in against the base URL returned in the data. Request 900 with
        // OK, the password change, saves the returned user as selected while loading shows. In
        // both cases the view is reattached first, because onPause detached it while the other
        // screen was in front.
        if (requestCode == 800 && resultCode == Activity.RESULT_OK) {
            this.loginPresenter.attachView(this);
            showContextProfile(new ContextProfile(data.getStringExtra("REQUEST_BASE_URL")));
        } else if (requestCode == 900 && resultCode == Activity.RESULT_OK) {
            this.loginPresenter.attachView(this);
            setLoading(true);
            User userInfo = Parcels.unwrap(data.getParcelableExtra("USER_INFO"));
            userInfo.setSelected(true);
            this.loginPresenter.saveUser(userInfo);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() == null) {
            return;
        }

        // In container mode, the loading text turns white only on external logins with the
        // progress-bar flag, and the spinner is tinted too on API 21 and up. Otherwise the text
        // uses the primary color.
        if (this.mIsAppContainer) {
            updateRegisterButtonText();

            if (!this.isInternalLogin && this.mChangeLoginProgressBarColor) {
                this.mLoadingMessage.setTextColor(ContextCompat.getColor(getActivity(), white));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    this.mProgressBar.setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(),
                            white)));
                }
            } else {
                this.mLoadingMessage.setTextColor(ContextCompat.getColor(getActivity(), colorPrimary));
            }
        }

        // If both status-bar flags are set, the custom color is applied last and wins.
        if (this.mUseSecondaryColorStatusBar) {
            this.listener.setTitleRes(ContextCompat.getColor(getActivity(), colorPrimarySecondary));
        }
        if (this.mUseCustomStatusBarColor) {
            this.listener.setTitleRes(ContextCompat.getColor(getActivity(), colorStatusBar));
        }

        int colorWhite = ContextCompat.getColor(getActivity(), white);

        // A constant switches backgrounds, buttons and input fields to the secondary-color scheme.
        if(AppConstants.SECONDARY_COLOR_LOGIN){
            this.mMainView.setBackgroundColor(ContextCompat.getColor(getActivity(), colorPrimarySecondary));
            this.mLoginMainLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), colorPrimarySecondary));

            this.mRegisterUser.setAlpha(1.0F);
            this.mRegisterUser.setBackgroundResource(R.drawable.round_shape_app_color);
            this.mRegisterUser.setTextColor(colorWhite);
            this.mPrivacyPolice.setTextColor(colorWhite);
            this.mRecoverPass.setTextColor(colorWhite);

            this.mLoginField.setBackgroundColor(colorWhite);
            this.mPasswordField.setBackgroundColor(colorWhite);
            this.mLoginField.setTextColor(ContextCompat.getColor(getActivity(), colorPrimary));
            this.mPasswordField.setTextColor(ContextCompat.getColor(getActivity(), colorPrimary));
        }

        // The register button becomes a Font Awesome glyph; this is why updateRegisterButtonText
        // skips it.
        if (this.mShowAddUserButtonAsIcon) {

            String text = getString(R.string.fa_question_circle_o);
            this.mRegisterUser.setText(Html.fromHtml(text));
            CalligraphyUtils.applyFontToTextView(getActivity(), this.mRegisterUser, "fonts/Font-Awesome.ttf");
        }

        int primaryColorIntValue = ContextCompat.getColor(getActivity(), colorPrimary);
        ImageUtils.showIconText(getString(R.string.fa_angle_left), this.mLoginBackButtonIcon, primaryColorIntValue, getActivity());

        // Without the resize flag, the window pans so the focused field stays above the keyboard.
        if (!this.mUseAdjustToResize) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }

        if (this.mShowBackgroundGradientImage && this.mBackgroundImage != null) {
            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[]{this.listener.getCurrentPosition(), this.listener.getItemCount()});
            this.mBackgroundImage.setImageDrawable(gd);
        }

        // Stored once per view for use by both login calls.
        this.deviceId = AppUtils.getFirebaseToken(getActivity());
    }

    @Override
    public void showUser(User user) {
        // A user delivered by the sign-in presenter is passed to the login presenter as a
        // non-automatic attempt.
        this.presenter.attemptLogin(user, false);
    }

    @Override
    public void showUserMessage(User user, String oldPassword) {
        // Carries the user, the old password and the current base URL. It is started from the
        // activity with code 900, so the result reaches onActivityResult through LoginActivity's
        // forwarding.
        Intent intent = new Intent(getActivity(), ChangePasswordOnFirstLoginActivity.class);
        intent.putExtra("USER_INFO", Parcels.wrap(user));
        intent.putExtra("USER_OLD_PASSWORD", oldPassword);
        intent.putExtra("CUSTOM_BASE_URL", getBaseUrl());
        if (getActivity() != null) {
            getActivity().startActivityForResult(intent, 900);
        }
    }

    @Override
    public void showContextProfile(ContextProfile contextProfile) {
        // Logs in against the profile's URL using the current field contents, the token and the
        // base URL.
        setLoading(true);
        this.loginPresenter.login(
                        contextProfile.getUrl(),
                        this.mLoginField.getText().toString(),
                        this.mPasswordField.getText().toString(),
                        this.deviceId,
                        getBaseUrl());
    }

    @Override
    public void showResources(AppConfig appConfig) {
        // An empty menu means login did not get through: the returned permissions replace the
        // stored ones, the form returns and the register label is refreshed. Any menu items lead
        // straight to the main screen.
        if (appConfig.getMenuItems().isEmpty()) {
            this.permissions = appConfig.getLoginPermissions();
            setLoading(false);
            updateRegisterButtonText();
        } else {
            goToMainScreen(appConfig);
        }
    }

    @Override
    public void setLoading(Boolean isLoading) {
        // The host is refreshed on every call. Loading hides the whole form and sets the status
        // text; ending it brings the form back and hides the status view. The message view is
        // touched only when loading starts.
        this.listener.refreshContent();

        if (isLoading) {
            this.mLoginMainLayout.setVisibility(View.GONE);
            this.mLoadingStatus.setVisibility(View.VISIBLE);
            this.mLoadingMessage.setVisibility(View.VISIBLE);
            this.mLoadingMessage.setText(R.string.login_progress_signing_in);
        } else {
            this.mLoginMainLayout.setVisibility(View.VISIBLE);
            this.mLoadingStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(Exception error) {}

    @Override
    public void showError(Exception error, AppConfig fallbackValue) {
        // Errors that come with a fallback config go to the sign-in presenter for handling; the
        // plain overload ignores them.
        this.loginPresenter.handleException(error);
    }

    @Override
    public void showContextProfiles(List<ContextProfile> contextProfiles) {
        ActivityLauncher.startProfileSelector(getActivity());
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // The logo is hidden while the keyboard is up, leaving room for the form.
        this.mSchoolLogo.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showUserError(boolean enabled, Exception error) {
        // Only an enabled error ends loading and shows the generic error actions; otherwise
        // nothing changes.
        if (enabled) {
            setLoading(false);
            this.listener.showActions(R.string.error, null, null);
        }
    }

    public void openPrivacyPolicy() {
        // Falls back to a fixed policy page when there are no permissions or no link.
        String url = this.permissions == null || this.permissions.privacyPolicyLink == null
                ? "https://school-app.example/politica-de-privacidade/"
                : this.permissions.privacyPolicyLink;
        openWebView(url);
    }

    public String getBaseUrl() {
        // Callers never get null or empty here, so saveBaseUrl(null) means "use the default" on
        // the next read.
        if (AppUtils.isNullOrEmpty(this.baseUrl)) {
            this.baseUrl = getString(R.string.base_api_pre_login);
        }

        return this.baseUrl;
    }

    public void onLoginClicked() {
        String login = this.mLoginField.getText().toString();
        String password = this.mPasswordField.getText().toString();
        View focusView = null;
        boolean cancel = false;

        // The login field is checked last, so when both fields are empty, focus lands on the login
        // field.
        if (TextUtils.isEmpty(password)) {
            focusView = this.mPasswordField;
            cancel = true;
        }
        if (TextUtils.isEmpty(login)) {
            focusView = this.mLoginField;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else if (this.loginPresenter.shouldChooseServerUrl(login, password)) {
            showUrlChooserDialog();
        } else {
            setLoading(true);
            this.loginPresenter.login(null, login, password, this.deviceId, getBaseUrl());
        }
    }

    public void openWebView(String url) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.setData(Uri.parse(url));
        // The privacy button's label is used as the page title, whatever URL is opened.
        intent.putExtra("title", this.mPrivacyPolice.getText());

        startActivity(intent);
    }

    @Override
    public void showUpgradeDialog(boolean result, String errorMessage) {}

    @Override
    public void showFailure(Exception error) {
        setLoading(false);
        int message;

        // Checks run in order. No network takes priority over any error. A ResourceException with
        // code ERROR_HAS_USERS_FOR_URL gets its own text. One carrying a message shows it directly
        // and returns early. One without a message gets the authentication text. Anything else
        // gets the generic error.
        if (!AppUtils.isNetworkAvailable(getActivity()))
            message = R.string.dialog_message_no_connection;
        else if (error != null && error instanceof ResourceException) {
            ResourceException resourceException = (ResourceException) error;
            if (resourceException.getCode().contentEquals("ERROR_HAS_USERS_FOR_URL")) {
                message = R.string.error_has_users_for_url;
            } else {
                if (resourceException.getMessage() == null || resourceException.getMessage().isEmpty()) {
                    message = R.string.error_autentication;
                } else {
                    this.listener.showMessageWithActions(resourceException.getMessage(), null, null);
                    return;
                }
            }
        } else {
            message = R.string.error;
        }

        this.listener.showActions(message, null, null);
    }

    public void saveBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        // Persists the value, null included, under the baseUrl key of the session preferences.
        SessionManager.getInstance(getActivity()).putStringPreference("br.com.eem.colegiovip",
                "baseUrl",
                this.baseUrl);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView.
        this.unbinder.unbind();
    }

    @OnClick(R.id.login_back_button)
    @Optional
    public void onClickBackButton() {
        if (getActivity() == null) {
            return;
        }

        getActivity().onBackPressed();
    }

    @OnClick(R.id.login_email_edt)
    @Optional
    public void onClickLoginEmailEdt() {
        // The count persists across dialogs. Taps one to eight do nothing; the ninth makes the
        // count 9, which exceeds 8, so it resets to zero and opens the chooser.
        this.clickCount++;

        if (this.clickCount > 8) {
            this.clickCount = 0;

            showUrlChooserDialog();
        }
    }

    /**
     * A single handler routes the four main buttons by view id.
     */
    @OnClick({R.id.login_activity_button, R.id.login_recover_password, R.id.login_privacy_police, R.id.login_register_new_user})
    public void onClickViews(View view) {
        switch (view.getId()) {
            case R.id.login_activity_button:
                onLoginClicked();
                break;
            case R.id.login_recover_password:
                onRecoverPasswordClicked();
                break;
            case R.id.login_privacy_police:
                openPrivacyPolicy();
                break;
            case R.id.login_register_new_user:
                openAddUser();
                break;
        }
    }

}
