/*
 * Shows the first-login screen where the user picks a new password, sends it through the login
 * presenter and returns the updated user to the host activity. Input arrives through newInstance's
 * bundle (user, old password, base URL) and is re-read from the arguments in onCreateView when the
 * fields are empty. Two text watchers tint the check icons and toggle the submit button, and
 * onClick consults ConfirmationWatcher's static passwordsMatch flag. The presenter answers through
 * the LoginContract.View2 methods; of these, only showUser and showError act.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.login.changePasswordOnFirstLogin;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.contextProfile.ContextProfile;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.PresenterModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.login.presenter.DaggerLoginInjector;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.login.presenter.LoginContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.KeyboardVisibilityDetector;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.parceler.Parcels;

import java.util.List;

public class ChangePasswordOnFirstLoginFragment extends BaseFragment implements View.OnClickListener,
        LoginContract.View2, KeyboardVisibilityDetector.KeyboardVisibilityListener {


    @BindView(R.id.submit_button)
    Button mSubmitButton;

    @BindView(R.id.icon_check_password)
    ImageView mIconCheckPassword;

    @BindView(R.id.icon_check_confirmation)
    ImageView mIconCheckConfirmation;

    @BindView(R.id.password_field)
    TextView mPasswordField;

    @BindView(R.id.password_confirmation_field)
    TextView mConfirmationField;

    @BindView(R.id.padding_view)
    View mPaddingView;

    @BindView(R.id.confirmation_view)
    View mConfirmationView;

    LoginContract.Presenter presenter;

    /**
     * Boxed flag: null until onCreateView sets it to false, and true once showUser has run;
     * onClick uses it to block a second submission.
     */
    Boolean submitted;
    User user;
    private String oldPassword;
    private String customBaseUrl;

    private Unbinder unbinder;

    private KeyboardVisibilityDetector keyboardDetector;

    /**
     * Copies the Parceler-wrapped user under USER_INFO, the old password and the custom base URL
     * into fields; a null bundle leaves all three null.
     */
    public static ChangePasswordOnFirstLoginFragment newInstance(Bundle bundle) {

        ChangePasswordOnFirstLoginFragment fragment = new ChangePasswordOnFirstLoginFragment();

        if (bundle != null) {

            fragment.user = Parcels.unwrap(bundle.getParcelable("USER_INFO"));
            fragment.oldPassword = bundle.getString("USER_OLD_PASSWORD");
            fragment.customBaseUrl = bundle.getString("CUSTOM_BASE_URL");
        }

        // The bundle is kept as arguments because the framework can recreate the fragment through
        // its no-argument constructor, which drops the fields set above; onCreateView then
        // restores them from here.
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void showContextProfiles(List<ContextProfile> profiles) {

    }

    @Override
    public void onResume() {
        super.onResume();
        keyboardDetector.setListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        keyboardDetector.setListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        Bundle args = getArguments();
        // Restores the values only when they were lost, for example after recreation; a fragment
        // built by newInstance with a bundle already has user set and skips this.
        if (user == null && args != null) {
            user = Parcels.unwrap(args.getParcelable("USER_INFO"));
            oldPassword = args.getString("USER_OLD_PASSWORD");
            customBaseUrl = args.getString("CUSTOM_BASE_URL");
        }
        View view = inflater.inflate(R.layout.change_password_on_first_login_fragment, container, false);

        // Binding fills the seven @BindView fields, so it has to come before any listener or tint
        // below touches them.
        unbinder = ButterKnife.bind(this, view);
        mSubmitButton.setOnClickListener(this);

        keyboardDetector = new KeyboardVisibilityDetector(view);
        submitted = false;

        // Without a context the icons keep their default tint and no watchers are attached, so
        // typing never toggles the submit button.
        if (getContext() != null) {
            // Fields coloration and logic
            int color = ContextCompat.getColor(getContext(), R.color.gray_alpha_50);
            ImageViewCompat.setImageTintList(mIconCheckPassword, ColorStateList.valueOf(color));
            ImageViewCompat.setImageTintList(mIconCheckConfirmation, ColorStateList.valueOf(color));

            // The confirmation watcher is built first because the password watcher holds it and
            // calls its refresh on every password edit, so a change to either field re-checks the
            // match.
            ConfirmationWatcher confirmationWatcher = new ConfirmationWatcher(mConfirmationField, mIconCheckConfirmation, mPasswordField, mSubmitButton);
            mConfirmationField.addTextChangedListener(confirmationWatcher);
            mPasswordField.addTextChangedListener(new PasswordWatcher(mPasswordField, mIconCheckPassword, confirmationWatcher));
            mConfirmationView.setVisibility(View.GONE);
        }

        // A new injector is built on each view creation; inject assigns presenter, and that has to
        // happen before attachView below.
        DaggerLoginInjector.builder()
                .presenterModule(new PresenterModule(getActivity()))
                .appComponent(getToolbarHelper())
                .build().inject(this);


        presenter.attachView(ChangePasswordOnFirstLoginFragment.this);

        return view;
    }

    @Override
    public void showUser(User user) {

        mConfirmationView.setVisibility(View.VISIBLE);
        submitted = true;
        mSubmitButton.setText(getString(R.string.updating_text));
        listener.onFinished();

        // Captured so the runnable sends the presenter's user, while
        // ChangePasswordOnFirstLoginFragment.this.user below still means the field.
        final User localBUser = user;

        // The no-argument Handler posts to the calling thread's looper, so this has to run on a
        // looper thread. After 1000 ms the host receives RESULT_OK with the field user's base URL
        // and the returned user.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                final Intent result = new Intent();
                result.putExtra("REQUEST_BASE_URL", ChangePasswordOnFirstLoginFragment.this.user.getBaseUrl());
                result.putExtra("USER_INFO", Parcels.wrap(localBUser));

                // The fragment may be detached during the delay; in that case no result is set.
                if (getActivity() != null) {
                    getActivity().setResult(Activity.RESULT_OK, result);
                    getActivity().finish();
                }
            }
        }, 1000);
    }

    @Override
    public void showNoProfiles() {

    }

    @Override
    public void showContextProfile(ContextProfile contextProfile) {

    }

    @Override
    public void setLoading(Boolean loading) {

    }

    @Override
    public void showError(Exception e) {
        listener.showError(e);
    }

    @Override
    public void showFailure(Exception e) {

    }

    @Override
    public void showUserError(boolean b, Exception e) {

    }

    @Override
    public void showUserMessage(User user, String message) {

    }

    @Override
    public void onVisibilityChanged(boolean visible) {

        // The padding view is hidden while the keyboard is up and shown again when the keyboard
        // goes away.
        mPaddingView.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.submit_button:
                // passwordsMatch holds the last check made by any ConfirmationWatcher. Example:
                // both fields "abcd" with submitted false sends the request; in any other case the
                // passwords-must-match message is shown.
                if (ConfirmationWatcher.passwordsMatch && !submitted) {
                    presenter.registerUser(AppUtils.getFirebaseToken(getActivity()),
                            customBaseUrl, oldPassword, mPasswordField.getText().toString() , this.user.getUsername(), this.user.getBaseUrl());
                }
                else {
                    showMessageRes(R.string.passwords_must_match);
                }

                break;
        }
    }

}
