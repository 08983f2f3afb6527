/*
 * Wraps the Retrofit login and context endpoints in RxJava calls that run on the io scheduler and
 * deliver a single response on the Android main thread, passing it to notifyResult or to the
 * callback's onError. The login and loginWithPhone flows go through subscribeProfiles. That method
 * stamps every returned ContextProfile with the scheme and base URL taken from the request. When
 * the response carries a user token, it saves the users through SessionManager before notifying.
 * Several paths also replace the shared profiles list that fetchContextProfiles returns, and reset
 * it to null on failure.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.RepositoryCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.ContextProfileService.ContextProfileRetrofitApi;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.contextProfile.ContextProfileResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.contextProfile.CredentialsRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.contextProfile.PasswordLoginRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.l.LoginRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.contextProfile.ContextProfile;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import io.reactivex.Observable;

import java.util.List;

public class ContextProfileService extends BaseService implements br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.ContextProfileService {

    private final retrofit2.Retrofit apiClient;
    /**
     * Last profile list received by loginWithPassword, login, loginWithPhone or fetchContexts;
     * null before any of them succeeds or after one fails. loginWithPasswordRequest and
     * sendPhoneCode leave it unchanged.
     */
    private List<ContextProfile> profiles;

    /**
     * Used only to persist the users of a token-bearing login response before the caller is
     * notified.
     */
    private SessionManager preferences;

    public ContextProfileService(retrofit2.Retrofit apiClient, SessionManager preferences) {
        this.apiClient = apiClient;
        this.preferences = preferences;
    }

    /**
     * Returns the scheme of the custom base URL, or null when no URL is set.
     */
    private String getScheme(PasswordLoginRequest request) {
        String url = request.getCustomBaseUrl();
        if(AppUtils.isNullOrEmpty(url)) {
            return null;
        }
        String scheme = "http";
        if (!url.contains("http://")) {
            scheme = "https";
        }
        return scheme;
    }

    /**
     * Same rule as the PasswordLoginRequest overload, applied to a LoginRequest's custom base URL.
     */
    private String getScheme(LoginRequest request) {
        String url = request.getCustomBaseUrl();
        if(AppUtils.isNullOrEmpty(url)) {
            return null;
        }
        String scheme = "http";
        if (!url.contains("http://")) {
            scheme = "https";
        }
        return scheme;
    }

    /**
     * Returns the custom base URL, or null when it is empty.
     */
    private String getApi(PasswordLoginRequest request) {
        String url = request.getCustomBaseUrl();
        if(AppUtils.isNullOrEmpty(url)) {
            return null;
        }
        return url;
    }

    /**
     * Same as the PasswordLoginRequest overload: the custom base URL, with an empty value turned
     * into null.
     */
    private String getApi(LoginRequest request) {
        String url = request.getCustomBaseUrl();
        if(AppUtils.isNullOrEmpty(url)) {
            return null;
        }
        return url;
    }

    @Override
    public void loginWithPasswordRequest(PasswordLoginRequest profile,
                               final Callback<ContextProfileResponse> callback) {
        Observable<ContextProfileResponse> profileObservable;
        // Scheme and URL are read before subscribing, so the observer can stamp them onto the
        // response later.
        final String scheme = getScheme(profile);
        final String api = getApi(profile);

        profileObservable = apiClient.create(ContextProfileRetrofitApi.class).loginWithPasswordRequest(profile);
        io.reactivex.disposables.Disposable disposable = profileObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .firstElement().subscribeWith(new io.reactivex.observers.DisposableMaybeObserver<ContextProfileResponse>() {
                    @Override
                    public void onSuccess(ContextProfileResponse response) {
                        // Only the first profile receives the scheme and base URL. An empty list
                        // skips stamping but still notifies the caller, and the shared profiles
                        // field is not touched here.
                        if(response.getProfiles().size() > 0) {
                            response.getProfiles().get(0).setBaseScheme(scheme);
                            response.getProfiles().get(0).setBaseApi(api);
                        }
                        notifyResult(response, callback);
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Wraps the Rx error so callers always receive an Exception, whatever
                        // Throwable the stream raised.
                        callback.onError(new Exception(error));
                    }

                    // firstElement turns the stream into a Maybe; this fires only when the stream
                    // ends with no item, and in that case neither callback method is invoked.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void fetchContexts(CredentialsRequest profile,
                                     Callback<ContextProfileResponse> callback) {
        // Passing false selects the fetchContexts endpoint in requestProfiles; true would call
        // recoverPassword with the same credentials.
        requestProfiles(false, profile, callback);
    }

    @Override
    public void login(LoginRequest profile, Callback<ContextProfileResponse> callback) {
        Observable<ContextProfileResponse> profileObservable = apiClient.create(
                ContextProfileRetrofitApi.class).login(profile);

        // Passing false keeps the server's forceChangePassword flag on each profile;
        // loginWithPhone passes true to clear it.
        subscribeProfiles(profile, profileObservable, callback,false);
    }

    @Override
    public void loginWithPassword(String login, String password, final Callback<ContextProfileResponse> callback) {
        // Unlike loginWithPasswordRequest, the returned profiles are not stamped with a scheme or
        // base URL. They are stored in the shared field as received.
        Observable<ContextProfileResponse> profileObservable = apiClient.create(ContextProfileRetrofitApi.class)
                .loginWithPasswordRequest(new PasswordLoginRequest(login, password));

        io.reactivex.disposables.Disposable disposable = profileObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .firstElement().subscribeWith(new io.reactivex.observers.DisposableMaybeObserver<ContextProfileResponse>() {
                    @Override
                    public void onSuccess(ContextProfileResponse response) {
                        profiles = response.getProfiles();
                        notifyResult(response, callback);
                    }

                    @Override
                    public void onError(Throwable error) {
                        profiles = null;
                        callback.onError(new Exception(error));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // The new disposable is added to the BaseService set only after refresh() has run.
        // sendPhoneCode and subscribeProfiles use the same order.
        refresh();
        disposables().add(disposable);
    }

    @Override
    public List<ContextProfile> fetchContextProfiles() {
        // Returns the shared list as is; callers see null until a profile-loading request has
        // succeeded.
        return profiles;
    }

    @Override
    public void sendPhoneCode(LoginRequest profile,
                              final Callback<ContextProfileResponse> callback) {
        Observable<ContextProfileResponse> profileObservable = apiClient.create(ContextProfileRetrofitApi.class)
                .sendPhoneCode(profile);

        io.reactivex.disposables.Disposable disposable = profileObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .firstElement().subscribeWith(new io.reactivex.observers.DisposableMaybeObserver<ContextProfileResponse>() {
                    @Override
                    public void onSuccess(ContextProfileResponse response) {
                        // Phone-code requests only relay the response; neither profiles nor any
                        // stored data change.
                        notifyResult(response, callback);
                    }

                    @Override
                    public void onError(Throwable error) {
                        callback.onError(new Exception(error));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        refresh();
        disposables().add(disposable);
    }

    @Override
    public void loginWithPhone(LoginRequest profile,
                                Callback<ContextProfileResponse> callback) {
        Observable<ContextProfileResponse> profileObservable = apiClient.create(
                ContextProfileRetrofitApi.class).loginWithPhone(profile);

        // Passing true makes subscribeProfiles set forceChangePassword to false on every returned
        // profile.
        subscribeProfiles(profile, profileObservable, callback, true);
    }

    /**
     * Shared success path of login and loginWithPhone, where the flag decides whether the
     * password-change requirement is cleared.
     */
    private void subscribeProfiles(
            LoginRequest profile,
            Observable<ContextProfileResponse> profileObservable,
            final Callback<ContextProfileResponse> callback,
            final boolean clearForceChange) {

        final String scheme = getScheme(profile);
        final String api = getApi(profile);

        io.reactivex.disposables.Disposable disposable = profileObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .firstElement().subscribeWith(new io.reactivex.observers.DisposableMaybeObserver<ContextProfileResponse>() {
                    @Override
                    public void onSuccess(ContextProfileResponse response) {
                        // The field is assigned before the loop, so the stamped profiles are the
                        // same objects later returned by fetchContextProfiles.
                        profiles = response.getProfiles();
                        for (ContextProfile contextProfile : profiles) {
                            // Anonymous login is detected by comparing the user login, ignoring
                            // case, with a fixed marker, so every profile must carry a non-null
                            // user login.
                            contextProfile.setAnonymousLogin(contextProfile.getUserLogin()
                                    .equalsIgnoreCase("_$Anonimous$"));
                            contextProfile.setBaseScheme(scheme);
                            contextProfile.setBaseApi(api);
                            if (clearForceChange) {
                                contextProfile.setForceChangePassword(false);
                            }
                        }
                        // With a user token the users are saved first, and the caller hears of
                        // success only after that save succeeds. A failed save reaches onError
                        // even though the profiles field was already updated.
                        if (response.hasUserToken()) {
                            loadCachedProfiles(response, callback);
                        } else {
                            notifyResult(response, callback);
                        }
                    }


                    @Override
                    public void onError(Throwable error) {
                        profiles = null;
                        callback.onError(new Exception(error));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        refresh();
        disposables().add(disposable);
    }

    /**
     * Persists response.getUsers() through SessionManager and then forwards the same response. The
     * caller is notified from the repository callback, not directly from the Rx observer.
     */
    private void loadCachedProfiles(ContextProfileResponse response,
                                    Callback<ContextProfileResponse> callback) {
        preferences.saveUsers(response.getUsers(), new RepositoryCallback() {
            @Override
            public void onSuccess() {
                notifyResult(response, callback);
            }

            @Override
            public void onError(Throwable t) {
                callback.onError(new Exception(t));
            }
        });
    }

    /**
     * Picks recoverPassword or fetchContexts by the login flag and stores the returned profiles.
     * Unlike the login paths, it calls no refresh() before registering its disposable.
     */
    private void requestProfiles(Boolean login,
                                 CredentialsRequest profile,
                                 final Callback<ContextProfileResponse> callback) {
        Observable<ContextProfileResponse> profileObservable;

        ContextProfileRetrofitApi api = apiClient.create(ContextProfileRetrofitApi.class);

        if (login) {
            profileObservable = api.recoverPassword(profile);
        } else {
            profileObservable = api.fetchContexts(profile);
        }

        io.reactivex.disposables.Disposable disposable = profileObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .firstElement().subscribeWith(new io.reactivex.observers.DisposableMaybeObserver<ContextProfileResponse>() {
                    @Override
                    public void onSuccess(ContextProfileResponse response) {
                        profiles = response.getProfiles();
                        notifyResult(response, callback);
                    }


                    @Override
                    public void onError(Throwable error) {
                        profiles = null;
                        callback.onError(new Exception(error));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposables().add(disposable);
    }
}
