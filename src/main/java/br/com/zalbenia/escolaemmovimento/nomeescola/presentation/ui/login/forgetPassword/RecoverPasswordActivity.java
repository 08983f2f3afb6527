/*
 * The user enters a login and submits it. The send button trims and checks the text, shows a
 * progress dialog, takes the host from the pre-login base URL and calls the profile service with
 * it and the login. Success shows the server's message in a dialog whose confirmation closes the
 * screen; failure hides the progress and passes the exception to the base error handler.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.forgetPassword;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ExceptionCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity.BaseActivityFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.PresenterModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.login.presenter.DaggerLoginInjector;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.login.presenter.LoginContract;

import com.android.volley.Response;

import javax.inject.Inject;

/**
 * Asks the school to send a new password to the user's e-mail.
 */
public class RecoverPasswordActivity extends BaseActivityFragment {

    private static final String EXTRA_LOGIN = "EXTRA_LOGIN";

    @Inject
    public LoginContract.Presenter presenter;

    private EditText mLoginField;

    public static void start(Activity activity, String login) {
        Intent intent = new Intent(activity, RecoverPasswordActivity.class);
        intent.putExtra(EXTRA_LOGIN, login);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recover_password_activity);

        // Fills the presenter field through the login component, built from this activity's
        // context and the app component.
        DaggerLoginInjector.builder()
                .presenterModule(new PresenterModule(this))
                .appComponent(getAppComponent())
                .build()
                .inject(this);

        mLoginField = findViewById(R.id.recover_password_login_edt);
        // Prefilled with the login from the calling screen; a missing extra leaves the field
        // empty.
        mLoginField.setText(getIntent().getStringExtra(EXTRA_LOGIN));

        findViewById(R.id.recover_password_send_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recoverPassword(mLoginField.getText().toString());
            }
        });
    }

    private void recoverPassword(String login) {
        // A blank login sends no request and moves the focus back to the field.
        if (login.trim().isEmpty()) {
            mLoginField.requestFocus();
            return;
        }

        showProgressDialog(true);
        // the school the login screen talks to: the URL chosen on it, else the pre-login API
        String school = getDataManager().getPreLoginBaseUrl().replaceFirst("^https?://", "").replaceFirst("/.*", "");
        // The trimmed login is sent; userProfileService comes from the base activity.
        userProfileService.updateProfileForLogin(school, login.trim(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String message) {
                        // Progress is hidden on both paths before any dialog appears.
                        showProgressDialog(false);
                        showConfirmDialog(message, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The screen closes only after the user confirms the message.
                                finish();
                            }
                        });
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void onExceptionResponse(Exception e) {
                        showProgressDialog(false);
                        handleError(e);
                    }
                });
    }
}
