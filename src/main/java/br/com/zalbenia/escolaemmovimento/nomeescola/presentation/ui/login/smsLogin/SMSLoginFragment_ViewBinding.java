/*
 * Connects an SMSLoginFragment to its inflated layout. The constructor looks up each view by id
 * and stores it in the fragment's fields, attaches click listeners that call the fragment's
 * handler methods, and copies string-array and boolean resources into the fragment.
 * ButterKnife.bind in the fragment's onCreateView returns this object as the Unbinder, and unbind
 * reverses the view part. The clicked views are also kept in this object's own fields, so unbind
 * can still remove their listeners after the fragment's fields are nulled.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.smsLogin;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.IconCompoundEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SMSLoginFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind runs, and that is how a second unbind is detected.
   */
  private SMSLoginFragment target;

  private View viewBackButton;

  private View viewLoginButton;

  private View viewResendButton;

  private View viewLoginBackButton;

  private View viewSendCodeButton;

  private View viewAreaCodeSpinner;

  public SMSLoginFragment_ViewBinding(final SMSLoginFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is missing from the layout or the
    // view has a different type. A layout change that breaks a binding therefore shows up here, at
    // bind time.
    target.mLoginBackButtonIcon = Utils.findRequiredViewAsType(source, R.id.login_back_button_icon, "field 'mLoginBackButtonIcon'", TextView.class);
    target.mPhoneNumberEdt = Utils.findRequiredViewAsType(source, R.id.sms_login_phone_number, "field 'mPhoneNumberEdt'", IconCompoundEditText.class);
    view = Utils.findRequiredView(source, R.id.sms_login_area_code_spinner, "field 'mPhoneAreaCodeSpinner' and method 'onClickAreaCodeSpinner'");
    target.mPhoneAreaCodeSpinner = view;
    viewAreaCodeSpinner = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the current one has been
    // handled, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAreaCodeSpinner();
      }
    });
    view = Utils.findRequiredView(source, R.id.sms_login_send_code_button, "field 'mSendCodeButton' and method 'onClickSendSMS'");
    target.mSendCodeButton = Utils.castView(view, R.id.sms_login_send_code_button, "field 'mSendCodeButton'", Button.class);
    viewSendCodeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSendSMS();
      }
    });
    target.mSMSLoginViewContainer = Utils.findRequiredView(source, R.id.sms_login_view_container, "field 'mSMSLoginViewContainer'");
    target.mWaitingCodeViewContainer = Utils.findRequiredView(source, R.id.waiting_sms_login_view_container, "field 'mWaitingCodeViewContainer'");
    target.mLoadingView = Utils.findRequiredView(source, R.id.login_loading_data, "field 'mLoadingView'");
    view = Utils.findRequiredView(source, R.id.sms_login_back_button, "field 'mBackButton' and method 'onClickBackButton'");
    target.mBackButton = Utils.castView(view, R.id.sms_login_back_button, "field 'mBackButton'", Button.class);
    viewBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBackButton();
      }
    });
    target.mSmsLoginCodeEdt = Utils.findRequiredViewAsType(source, R.id.sms_login_code_edt, "field 'mSmsLoginCodeEdt'", IconCompoundEditText.class);
    view = Utils.findRequiredView(source, R.id.sms_login_button, "field 'mDoLogin' and method 'onClickLoginButton'");
    target.mDoLogin = Utils.castView(view, R.id.sms_login_button, "field 'mDoLogin'", Button.class);
    viewLoginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLoginButton();
      }
    });
    // The resend button calls the same onClickSendSMS as the send button.
    view = Utils.findRequiredView(source, R.id.sms_login_resubmit_sms_button, "field 'mResendCodeButton' and method 'onClickSendSMS'");
    target.mResendCodeButton = Utils.castView(view, R.id.sms_login_resubmit_sms_button, "field 'mResendCodeButton'", Button.class);
    viewResendButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSendSMS();
      }
    });
    target.mAreaCodeTxt = Utils.findRequiredViewAsType(source, R.id.sms_login_area_code_txt, "field 'mAreaCodeTxt'", TextView.class);
    target.mBackgroundImage = Utils.findRequiredViewAsType(source, R.id.login_background_image, "field 'mBackgroundImage'", ImageView.class);
    // login_back_button is optional. Plain findViewById returns null when the layout lacks it, and
    // then no listener is set, which matches the @Optional on onBackButtonClicked.
    view = source.findViewById(R.id.login_back_button);
    if (view != null) {
      viewLoginBackButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onBackButtonClicked();
        }
      });
    }
    // Resources come from the source view's context. These fields keep their values after unbind,
    // which clears only view references.
    Resources res = source.getContext().getResources();
    target.mPhoneNumberAreaCodesText = res.getStringArray(R.array.phone_number_code_area_items);
    target.mPhoneNumberAreaCodes = res.getStringArray(R.array.phone_number_code_area);
    target.mShowBackgroundGradientImage = res.getBoolean(R.bool.login_show_background_gradient_image);
    target.mIsAppContainer = res.getBoolean(R.bool.is_app_container);
    target.mUseCustomStatusBarColor = res.getBoolean(R.bool.use_custom_login_color_status_bar);
    target.mUseSecondaryColorStatusBar = res.getBoolean(R.bool.use_secondary_color_status_bar);
  }

  @Override
  public void unbind() {
    SMSLoginFragment target = this.target;
    // Clearing target first makes any later unbind fail with this exception instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginBackButtonIcon = null;
    target.mPhoneNumberEdt = null;
    target.mPhoneAreaCodeSpinner = null;
    target.mSendCodeButton = null;
    target.mSMSLoginViewContainer = null;
    target.mWaitingCodeViewContainer = null;
    target.mLoadingView = null;
    target.mBackButton = null;
    target.mSmsLoginCodeEdt = null;
    target.mDoLogin = null;
    target.mResendCodeButton = null;
    target.mAreaCodeTxt = null;
    target.mBackgroundImage = null;

    // Removing the listeners drops the views' hold on the anonymous callbacks, which capture the
    // fragment.
    viewAreaCodeSpinner.setOnClickListener(null);
    viewAreaCodeSpinner = null;
    viewSendCodeButton.setOnClickListener(null);
    viewSendCodeButton = null;
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
    viewLoginButton.setOnClickListener(null);
    viewLoginButton = null;
    viewResendButton.setOnClickListener(null);
    viewResendButton = null;
    // Only the optional back button can be absent, so it alone needs a null check.
    if (viewLoginBackButton != null) {
      viewLoginBackButton.setOnClickListener(null);
      viewLoginBackButton = null;
    }
  }
}
