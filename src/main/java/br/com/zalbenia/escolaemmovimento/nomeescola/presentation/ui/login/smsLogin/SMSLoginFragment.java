/*
 * Runs the SMS login screen, which has two panels: one for the phone number and one for the code
 * received by SMS. onCreateView binds the views, injects the presenter and sets up styling and the
 * phone mask. onStart attaches this fragment as the presenter's view and onStop detaches it, and
 * presenter callbacks such as showWaitingCodeView, showResendCountdown or showCodeError drive the
 * panels. The send and resend buttons pass the chosen area code, the typed number and the device
 * token to sendSms, and the login button passes the typed code to sendLoginCode. Between selection
 * and sending, the chosen area code is held in the spinner view's tag.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.smsLogin;

import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.constants.AppConstants;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.base.ProgressDialogFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.splash.SplashScreenActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DialogUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.IconCompoundEditText;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.PhoneMaskTextWatcher;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import butterknife.BindArray;
import butterknife.BindBool;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

/**
 * Fragmento responsável por permitir o login passando somente um número de celular cadastrado
 * no usuário, e um sms recibido nesse mesmo numero de celular.
 */
public class SMSLoginFragment extends BaseFragment implements DialogInterface.OnCancelListener,
    DialogInterface.OnClickListener,
    SMSLoginContract.View {
    /**
     * Set by the members injector inside onCreateView, so onStart and onStop depend on
     * onCreateView having run first.
     */
    public SMSLoginContract.Presenter presenter;

    @BindView(R.id.login_back_button_icon)
    public TextView mLoginBackButtonIcon;

    @BindView(R.id.sms_login_phone_number)
    public IconCompoundEditText mPhoneNumberEdt;

    @BindView(R.id.sms_login_area_code_spinner)
    public View mPhoneAreaCodeSpinner;

    @BindView(R.id.sms_login_send_code_button)
    public Button mSendCodeButton;

    @BindView(R.id.sms_login_view_container)
    public View mSMSLoginViewContainer;

    @BindView(R.id.waiting_sms_login_view_container)
    public View mWaitingCodeViewContainer;

    @BindView(R.id.login_loading_data)
    public View mLoadingView;

    @BindView(R.id.sms_login_back_button)
    public Button mBackButton;

    @BindView(R.id.sms_login_code_edt)
    public IconCompoundEditText mSmsLoginCodeEdt;

    @BindView(R.id.sms_login_button)
    public Button mDoLogin;

    @BindView(R.id.sms_login_resubmit_sms_button)
    public Button mResendCodeButton;

    /**
     * Labels for the area-code choice. They are read by index together with mPhoneNumberAreaCodes,
     * so both arrays must list the same codes in the same order.
     */
    @BindArray(R.array.phone_number_code_area_items)
    public String[] mPhoneNumberAreaCodesText;

    /**
     * Values that are actually sent. The entry at an index is stored as the spinner's tag when the
     * label at that same index is chosen.
     */
    @BindArray(R.array.phone_number_code_area)
    public String[] mPhoneNumberAreaCodes;

    @BindView(R.id.sms_login_area_code_txt)
    public TextView mAreaCodeTxt;

    @BindBool(R.bool.use_custom_login_color_status_bar)
    public boolean mUseCustomStatusBarColor;

    @BindBool(R.bool.use_secondary_color_status_bar)
    public boolean mUseSecondaryColorStatusBar;

    @BindView(R.id.login_background_image)
    public ImageView mBackgroundImage;

    @BindBool(R.bool.login_show_background_gradient_image)
    public boolean mShowBackgroundGradientImage;

    @BindBool(R.bool.is_app_container)
    public boolean mIsAppContainer;

    private PhoneMaskTextWatcher phoneMaskWatcher;

    /**
     * Copied from the fragment arguments in onCreateView. It stays false when there are no
     * arguments or the key is absent.
     */
    private boolean extraEnabled = false;

    private Unbinder unbinder;

    @Override
    public void showPhoneNumberMissingError() {
        mPhoneNumberEdt.setError(getString(R.string.phone_number_missing_info));
    }

    @Override
    public void showError(Exception e) {
        listener.handleError(e);
    }

    @Override
    public void showResendCountdown(Long timeLeft) {

        // The text is built from a string resource with timeLeft as its format argument.
        mResendCodeButton.setText(getString(R.string.waiting_to_resend_code, timeLeft));
    }

    @Override
    public void showLoading(boolean show) {
        // Returns before any dialog work when isUnavailable reports true, because the show branch
        // below calls getActivity().
        if (isUnavailable()) {
            return;
        }

        if (show) {
            ProgressDialogFragment progressDialogFragment = ProgressDialogFragment.newInstance(
                    getActivity().getString(R.string.post_message_sending), false);


            // Cancelling the progress dialog calls this fragment's onCancel.
            progressDialogFragment.setCancelListener((DialogInterface.OnCancelListener) this);
            listener.showDialog(progressDialogFragment);
        } else {
            // Hiding asks the listener to dismiss by the tag DIALOG_MESSAGE, not by the instance
            // created in the show branch.
            listener.dismissDialog("DIALOG_MESSAGE");
        }
    }

    @Override
    public void showSmsCodeMissingError() {
        mSmsLoginCodeEdt.setError(getString(R.string.sms_code_missing_info));
    }

    @Override
    public void showCodeError(Exception e) {
        listener.handleError(e);
        // The rejected code is cleared so the user types the next attempt into an empty field.
        mSmsLoginCodeEdt.clearText();
    }

    @Override
    public void setResendEnabled(boolean enabled) {
        int colorPrimary = ContextCompat.getColor(getActivity(), R.color.base_color_app);
        int disabledTextColor = ContextCompat.getColor(getActivity(), R.color.gray);
        // Disabling leaves the text alone, so a countdown written by showResendCountdown stays
        // visible on the greyed button. Enabling restores the resend label.
        if (enabled) {
            mResendCodeButton.setText(R.string.request_sms_resubmit);
            mResendCodeButton.setEnabled(true);
            mResendCodeButton.setTextColor(colorPrimary);
        } else {
            mResendCodeButton.setEnabled(false);
            mResendCodeButton.setTextColor(disabledTextColor);
        }
    }

    @Override
    public void showWaitingCodeView() {
        // The code from an earlier attempt is cleared first. The phone panel is only hidden, so
        // onClickBackButton can bring it back with the number still typed.
        mSmsLoginCodeEdt.clearText();

        mSMSLoginViewContainer.setVisibility(View.GONE);

        mWaitingCodeViewContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void openSplashScreen() {
        SplashScreenActivity.start(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (getArguments() != null) {
            // The flag comes from the extras set by SMSLoginActivity.start, and a missing key
            // gives false.
            extraEnabled = getArguments().getBoolean(AppConstants.EXTRA_IS_APP_CONTAINER, false);
        }

        View view = inflater.inflate(R.layout.sms_login_internal_fragment, container, false);

        // Views must be bound before any line below uses them. The unbinder is kept so
        // onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);

        // A new component is built on every onCreateView, with getToolbarHelper() as its
        // AppComponent. A recreated view therefore gets its presenter from a fresh provider call.
        DaggerSMSLoginComponent.builder()
            .commonComponent(getToolbarHelper())
            .build()
            .inject(this);

        // Both status-bar flags are checked in turn. When both resources are true, the custom
        // login color is set second and is the one that stays.
        if (mUseSecondaryColorStatusBar) {
            listener.setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.base_color_app_secondary));
        }

        if (mUseCustomStatusBarColor) {
            listener.setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.status_bar_color_login));
        }

        // The screen always opens on the phone panel. The code panel appears only through
        // showWaitingCodeView.
        mWaitingCodeViewContainer.setVisibility(View.GONE);

        // The watcher has to exist before setupPhoneInput attaches it. onClick later removes it
        // and adds it back.
        phoneMaskWatcher = new PhoneMaskTextWatcher(mPhoneNumberEdt.getEditText(), 2, 7);
        setupPhoneInput();

        setupBackButtonIcon();
        // The gradient is drawn only when the resource flag is on and the image view exists. Its
        // colors run top to bottom, from the listener's start color to its end color.
        if (mShowBackgroundGradientImage && mBackgroundImage != null) {
            int colorIntInit = listener.getGradientStartColor();
            int colorIntFinal = listener.getGradientEndColor();

            GradientDrawable gd = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{colorIntInit, colorIntFinal});

            mBackgroundImage.setImageDrawable(gd);
        }
        int color = ContextCompat.getColor(getActivity(), R.color.base_color_app);

        ImageUtils.showIconText(getString(R.string.fa_angle_left), mLoginBackButtonIcon, color, getActivity());

        return view;
    }

    /**
     * Retorna uma nova {@link SMSLoginFragment} passando um Bundle.
     *
     * @param arguments
     * @return {@link SMSLoginFragment}
     */
    public static SMSLoginFragment newInstance(Bundle arguments) {
        SMSLoginFragment smsLoginFragment = new SMSLoginFragment();
        // Arguments are set before the fragment is shown, so onCreateView can read them. The
        // framework keeps them if the fragment is recreated.
        smsLoginFragment.setArguments(arguments);
        return smsLoginFragment;
    }

    /**
     * Desvincula a view do presenter.
     */
    @Override
    public void onStop() {
        super.onStop();

        // Pairs with the attachView in onStart, giving one attach and one detach for each started
        // period.
        presenter.detachView();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    /**
     * Vincula a view ao presenter.
     */
    @Override
    public void onStart() {
        super.onStart();

        presenter.attachView(this);
    }

    /**
     * Libera os bindings das views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // After this call the bound view fields are null, so nothing may touch them until the next
        // onCreateView.
        unbinder.unbind();
    }

    /**
     * Realiza o setup do campo de inserção do número do celular.
     */
    private void setupPhoneInput() {
        // Index 0 is the default area code. It is also the only choice that keeps the mask, which
        // is why the watcher is attached here (see onClick).
        setAreaCode(0);

        mPhoneNumberEdt.getEditText().addTextChangedListener(phoneMaskWatcher);
    }

    /**
     * Seta o código de área selecionado ou default.
     */
    private void setAreaCode(int index) {
        // For example, choosing index 2 shows mPhoneNumberAreaCodesText[2] and tags the spinner
        // with mPhoneNumberAreaCodes[2]. An index past the end of either array throws
        // ArrayIndexOutOfBoundsException.
        mAreaCodeTxt.setText(mPhoneNumberAreaCodesText[index]);
        mPhoneAreaCodeSpinner.setTag(mPhoneNumberAreaCodes[index]);
    }

    /**
     * Realiza o setup do icone do botão de voltar.
     */
    private void setupBackButtonIcon() {
        String icon = getString(R.string.fa_angle_left);
        int color = ContextCompat.getColor(getActivity(), R.color.white);
        ImageUtils.showIconText(icon, mBackButton, color, getActivity());
    }

    /**
     * Ao clicar no botão de voltar.
     */
    @OnClick(R.id.login_back_button)
    @Optional
    public void onBackButtonClicked() {
        // The early return covers a fragment that is no longer attached, where getActivity()
        // returns null.
        if (getActivity() == null) {
            return;
        }

        getActivity().onBackPressed();
    }

    /**
     * Ao escolher o código de área do telefone.
     */

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The watcher is always removed first, so picking index 0 again never adds it twice. It is
        // re-added only for index 0, so for every other area code the number is typed without the
        // mask.
        mPhoneNumberEdt.getEditText().removeTextChangedListener(phoneMaskWatcher);

        setAreaCode(which);

        if (which == 0) {
            mPhoneNumberEdt.getEditText().addTextChangedListener(phoneMaskWatcher);
        }
    }

    /**
     * Ao clicar no código de área do telefone.
     */

    @OnClick(R.id.sms_login_area_code_spinner)
    public void onClickAreaCodeSpinner() {
        // The dialog lists the same array that backs mPhoneNumberAreaCodesText, so a row position
        // matches the index that setAreaCode expects.
        DialogUtils.showListDialog(getActivity(), getString(R.string.app_name),
            R.array.phone_number_code_area_items, R.string.app_name, null,
            R.string.dialog_message_cancel, null, this).show();
    }

    /**
     * Ao clicar no botão de voltar da tela de espera do código.
     */
    @OnClick(R.id.sms_login_back_button)
    public void onClickBackButton() {
        listener.hideKeyboard();
        // Goes back to the phone panel without clearing the typed number. The code field is
        // cleared the next time showWaitingCodeView runs.
        mSMSLoginViewContainer.setVisibility(View.VISIBLE);

        mWaitingCodeViewContainer.setVisibility(View.GONE);
    }

    /**
     * Ao clicar no botão de realizar o login.
     */
    @OnClick(R.id.sms_login_button)
    public void onClickLoginButton() {
        listener.hideKeyboard();
        // The code is passed exactly as typed, and no check happens in this method.
        presenter.sendLoginCode(mSmsLoginCodeEdt.getEdtTextValue());
    }

    /**
     * Ao clicar no botão de enviar o SMS.
     */
    @OnClick({R.id.sms_login_send_code_button, R.id.sms_login_resubmit_sms_button})
    public void onClickSendSMS() {
        listener.hideKeyboard();

        // The tag always holds the String stored by setAreaCode, so this cast succeeds once
        // onCreateView has run. Both the send and resend buttons land here, so a resend sends the
        // current field values again, with null as the tenant id.
        String phoneNumberAreaCode = (String) mPhoneAreaCodeSpinner.getTag();
        presenter.sendSms(null, phoneNumberAreaCode, mPhoneNumberEdt.getEdtTextValue(), AppUtils.getFirebaseToken(getActivity()));
    }
}
