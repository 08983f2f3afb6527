/*
 * Connects a LoginFragment to the views of its inflated layout. The constructor looks up each view
 * by id, stores it in the fragment's fields, attaches click listeners that forward to the
 * fragment's handlers, and copies a set of boolean resource flags into the fragment. Views that
 * carry a listener are also kept in this binding's own fields so unbind can detach them later.
 * unbind may be called only once; it clears the fragment's view fields and the listeners so the
 * fragment no longer references the layout.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.login;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * This and the following View fields exist so unbind can remove the listeners set in the
   * constructor.
   */
  private View viewPrivacyPolice;

  private View viewRegisterUser;

  private View viewRecoverPass;

  private View viewLoginField;

  private View viewLoginButton;

  private View viewLoginBackButton;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming this description if the id is missing from
    // the layout, so a layout without these views cannot be bound.
    view = Utils.findRequiredView(source, R.id.login_privacy_police, "field 'mPrivacyPolice' and method 'onClickViews'");
    target.mPrivacyPolice = Utils.castView(view, R.id.login_privacy_police, "field 'mPrivacyPolice'", Button.class);
    viewPrivacyPolice = view;
    // The listener ignores repeated clicks that arrive before the previous one has been handled,
    // then forwards to onClickViews with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The privacy, register, recover-password and login buttons all share onClickViews, so the
        // view passed in is what distinguishes them.
        target.onClickViews(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_register_new_user, "field 'mRegisterUser' and method 'onClickViews'");
    target.mRegisterUser = Utils.castView(view, R.id.login_register_new_user, "field 'mRegisterUser'", Button.class);
    viewRegisterUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViews(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_recover_password, "field 'mRecoverPass' and method 'onClickViews'");
    target.mRecoverPass = Utils.castView(view, R.id.login_recover_password, "field 'mRecoverPass'", Button.class);
    viewRecoverPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViews(v);
      }
    });
    // Bound as a plain View with no type check, unlike the castView results above.
    target.mLoginMainLayout = Utils.findRequiredView(source, R.id.login_main_layout, "field 'mLoginMainLayout'");
    target.mForgetPassContainer = Utils.findRequiredView(source, R.id.login_forget_pass_container, "field 'mForgetPassContainer'");
    view = Utils.findRequiredView(source, R.id.login_email_edt, "field 'mLoginField' and method 'onClickLoginEmailEdt'");
    target.mLoginField = Utils.castView(view, R.id.login_email_edt, "field 'mLoginField'", EditText.class);
    viewLoginField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The email field's click handler takes no argument, unlike onClickViews.
        target.onClickLoginEmailEdt();
      }
    });
    target.mPasswordField = Utils.findRequiredViewAsType(source, R.id.login_password_edt, "field 'mPasswordField'", EditText.class);
    target.mLoginInfo = Utils.findRequiredViewAsType(source, R.id.login_info, "field 'mLoginInfo'", TextView.class);
    target.mLoadingStatus = Utils.findRequiredView(source, R.id.login_loading_data, "field 'mLoadingStatus'");
    target.mLoadingMessage = Utils.findRequiredViewAsType(source, R.id.login_loading_message, "field 'mLoadingMessage'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.login_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mSchoolLogo = Utils.findRequiredView(source, R.id.login_school_logo, "field 'mSchoolLogo'");
    // Optional: when the layout variant has no background image, this field is set to null instead
    // of the binding failing.
    target.mBackgroundImage = Utils.findOptionalViewAsType(source, R.id.login_background_image, "field 'mBackgroundImage'", ImageView.class);
    target.mMainView = Utils.findRequiredView(source, R.id.login_main_view, "field 'mMainView'");
    target.mLoginBackButtonIcon = Utils.findRequiredViewAsType(source, R.id.login_back_button_icon, "field 'mLoginBackButtonIcon'", TextView.class);
    // The login button gets a listener but no fragment field, so it is referenced only through
    // viewLoginButton.
    view = Utils.findRequiredView(source, R.id.login_activity_button, "method 'onClickViews'");
    viewLoginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViews(v);
      }
    });
    // The back button is looked up without the required check; when it is absent, no listener is
    // attached and viewLoginBackButton stays null, which unbind checks for.
    view = source.findViewById(R.id.login_back_button);
    if (view != null) {
      viewLoginBackButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickBackButton();
        }
      });
    }
    // The flags are read once here, so the fragment keeps the values that resource qualifiers
    // selected at bind time.
    Resources res = source.getContext().getResources();
    target.mIsAppContainer = res.getBoolean(R.bool.is_app_container);
    target.mShowAddUserButtonAsIcon = res.getBoolean(R.bool.login_show_add_user_button_as_icon);
    target.mChangeLoginProgressBarColor = res.getBoolean(R.bool.login_change_progress_bar_color);
    target.mUseAdjustToResize = res.getBoolean(R.bool.login_use_adjust_resize);
    target.mUseCustomStatusBarColor = res.getBoolean(R.bool.use_custom_login_color_status_bar);
    target.mUseSecondaryColorStatusBar = res.getBoolean(R.bool.use_secondary_color_status_bar);
    target.mShowBackgroundGradientImage = res.getBoolean(R.bool.login_show_background_gradient_image);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrivacyPolice = null;
    target.mRegisterUser = null;
    target.mRecoverPass = null;
    target.mLoginMainLayout = null;
    target.mForgetPassContainer = null;
    target.mLoginField = null;
    target.mPasswordField = null;
    target.mLoginInfo = null;
    target.mLoadingStatus = null;
    target.mLoadingMessage = null;
    target.mProgressBar = null;
    target.mSchoolLogo = null;
    target.mBackgroundImage = null;
    target.mMainView = null;
    target.mLoginBackButtonIcon = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer reference it.
    viewPrivacyPolice.setOnClickListener(null);
    viewPrivacyPolice = null;
    viewRegisterUser.setOnClickListener(null);
    viewRegisterUser = null;
    viewRecoverPass.setOnClickListener(null);
    viewRecoverPass = null;
    viewLoginField.setOnClickListener(null);
    viewLoginField = null;
    viewLoginButton.setOnClickListener(null);
    viewLoginButton = null;
    if (viewLoginBackButton != null) {
      viewLoginBackButton.setOnClickListener(null);
      viewLoginBackButton = null;
    }
  }
}
