/*
 * Drives the two-step SMS login. sendSms checks the phone number, stores the tenant, phone and
 * token fields and asks the service to text a code. sendLoginCode then sends the typed code with
 * those same stored fields to sign in. Both requests come from buildRequest, so sendLoginCode
 * relies on an earlier sendSms call that passed validation. After a code is sent, an RxJava timer
 * disables the resend option for RESEND_WAIT_SECONDS. Every view call is guarded against a
 * detached view, and detachView disposes the timer.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.smsLogin;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.ContextProfileService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.contextProfile.ContextProfileResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.l.LoginRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Presenter do login por SMS: envia o código para o celular e entra com o código recebido.
 */
public class SMSLoginPresenter implements SMSLoginContract.Presenter {

    /**
     * The view is told 60, 59, ... 1 as these seconds pass.
     */
    private static final long RESEND_WAIT_SECONDS = 60;

    private final ContextProfileService contextProfileService;
    private SMSLoginContract.View view;
    /**
     * Subscription of the current resend wait; null until the first code is sent.
     */
    private Disposable countdown;
    private String tenantId;
    private String phoneNumberAreaCode;
    private String phoneNumber;
    private String firebaseToken;

    public SMSLoginPresenter(ContextProfileService contextProfileService) {
        this.contextProfileService = contextProfileService;
    }

    @Override
    public void attachView(SMSLoginContract.View view) {
        this.view = view;
        // A disposed countdown, stopped by detachView or already finished, will not call
        // setResendEnabled(true) again, so the new view is enabled here. A running one enables it
        // when it completes.
        if (countdown != null && countdown.isDisposed()) {
            view.setResendEnabled(true);
        }
    }

    @Override
    public void detachView() {
        this.view = null;
        if (countdown != null) {
            countdown.dispose();
        }
    }

    @Override
    public void sendSms(String tenantId, String phoneNumberAreaCode, String phoneNumber, String firebaseToken) {
        // Only the number is checked. A rejected call leaves the previously stored fields as they
        // were.
        if (AppUtils.isNullOrEmpty(phoneNumber)) {
            if (view != null) {
                view.showPhoneNumberMissingError();
            }
            return;
        }

        this.tenantId = tenantId;
        this.phoneNumberAreaCode = phoneNumberAreaCode;
        this.phoneNumber = phoneNumber;
        this.firebaseToken = firebaseToken;

        if (view != null) {
            view.showLoading(true);
        }
        // A null code makes this the request that sends the SMS rather than the login.
        contextProfileService.sendPhoneCode(buildRequest(null), new Callback<ContextProfileResponse>() {
            @Override
            public void onSuccess(ContextProfileResponse result) {
                if (view != null) {
                    view.showLoading(false);
                    view.showWaitingCodeView();
                    // Started only with a view attached, which startResendCountdown needs for its
                    // unguarded setResendEnabled call.
                    startResendCountdown();
                }
            }

            @Override
            public void onError(Exception e) {
                if (view != null) {
                    view.showLoading(false);
                    view.showError(e);
                }
            }
        });
    }

    @Override
    public void sendLoginCode(String smsCode) {
        if (AppUtils.isNullOrEmpty(smsCode)) {
            if (view != null) {
                view.showSmsCodeMissingError();
            }
            return;
        }

        if (view != null) {
            view.showLoading(true);
        }
        // Reuses the tenant, phone and token stored by the last valid sendSms; without one they
        // are null.
        contextProfileService.loginWithPhone(buildRequest(smsCode), new Callback<ContextProfileResponse>() {
            @Override
            public void onSuccess(ContextProfileResponse result) {
                if (view != null) {
                    view.showLoading(false);
                    view.openSplashScreen();
                }
            }

            @Override
            public void onError(Exception e) {
                if (view != null) {
                    view.showLoading(false);
                    // Code failures go to showCodeError, while sendSms failures go to showError.
                    view.showCodeError(e);
                }
            }
        });
    }

    private LoginRequest buildRequest(String smsCode) {
        // Positional arguments: the stored fields and the SMS code, with the remaining slots fixed
        // as null or false.
        return new LoginRequest(tenantId, phoneNumber, null, null, firebaseToken, phoneNumberAreaCode, smsCode, null, false);
    }

    private void startResendCountdown() {
        // A resend replaces the old timer, so only one countdown ticks at a time.
        if (countdown != null) {
            countdown.dispose();
        }
        view.setResendEnabled(false);
        // Emits 0 through 59, the first at once and then one per second. Each tick shows 60 minus
        // elapsed, so elapsed 0 shows 60 and elapsed 59 shows 1; the completion action then
        // enables resend. Ticks are delivered on the main thread because they touch views.
        countdown = Observable.intervalRange(0, RESEND_WAIT_SECONDS, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long elapsed) {
                        if (view != null) {
                            view.showResendCountdown(RESEND_WAIT_SECONDS - elapsed);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        if (view != null) {
                            view.setResendEnabled(true);
                        }
                    }
                });
    }
}
