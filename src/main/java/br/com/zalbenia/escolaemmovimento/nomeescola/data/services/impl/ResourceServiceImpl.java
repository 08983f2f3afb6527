/*
 * Loads, caches and serves the per-user app configuration (AppConfig), sub-menu items and login
 * permissions. loadResources posts the user's token with Volley and parses the reply. It then
 * keeps the result in a one-entry in-memory cache keyed by token and writes the raw JSON and
 * derived values into user-keyed preferences through SessionManager. Images are preloaded before
 * the listener gets the config. reloadResources serves the in-memory copy when the token matches,
 * and otherwise rebuilds the config from the stored JSON on a background task. Login permissions
 * come from a Retrofit call and are kept as serialized JSON. refresh cancels the pending task, one
 * Volley tag and every Rx subscription.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import br.com.zalbenia.escolaemmovimento.nomeescola.constants.AppConstants;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.json2.BaseJsonBuilder;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.json2.UserJsonBuilder;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ExceptionCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.RepositoryCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.UserRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm.AttendanceRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm.ConversationRealmDataSource;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm.DocumentRealmDataSource;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm.LastUpdateRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm.MessageRealmDataSource;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm.RealmFeedEntryRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm.SupportRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm.UserRealmDao;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.ResourceException;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.json.BaseParser;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.json.LoginParser;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.json.MenuItemParser;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.json.ResourceParser;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.RequestManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AppConfigService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Client;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attachments.LinkDescriptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.permission.LoginPermissions;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.AppConfig;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.IdCardInfo;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.MenuItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DownloadUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.async.BackgroundTask;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.async.BackgroundTaskExecutor;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.AuthJsonRequest;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public class ResourceServiceImpl extends BaseService implements AppConfigService {

    /**
     * Needed for SessionManager, RequestManager and image preloading; storeResourcesInCache and
     * cacheUserData return early when it is null.
     */
    private Context context;
    private retrofit2.Retrofit retrofit;
    /**
     * Handle of the latest reloadResources background task; cancelled by refresh and by the next
     * reloadResources.
     */
    private AsyncTask resourcesTask;
    /**
     * Together with cacheToken this is a one-entry memory cache: getCachedResources returns it
     * only for the token it was stored with.
     */
    private AppConfig resources;
    private String cacheToken;

    /**
     * Created lazily by disposables() and recreated after dispose, so refresh does not leave later
     * calls without a container.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;


    public ResourceServiceImpl(retrofit2.Retrofit retrofit, Context ctx) {
        this.context = ctx;
        this.retrofit = retrofit;
        // Starts with no cached entry, so the first reloadResources always goes to the stored
        // JSON.
        setCachedResources(null, null);
    }

    /**
     * Gathers the id-card logo and background-logo URLs, then each client's QR-code and image
     * URLs, skipping null or empty ones. Without id-card info it returns an empty list even if
     * clients exist. Example: a logo only and two clients with an image each yields 3 URLs.
     */
    private List<String> collectImageUrls(AppConfig resources) {
        List<String> imageUrls = new ArrayList<>();

        IdCardInfo idcardInfo = resources.getStudentIdCardInfo();

        if (idcardInfo == null) {
            return imageUrls;
        }

        if (!AppUtils.isNullOrEmpty(idcardInfo.getUrlLogo())) {
            imageUrls.add(idcardInfo.getUrlLogo());
        }

        if (!AppUtils.isNullOrEmpty(idcardInfo.getUrlBackgroundLogo())) {
            imageUrls.add(idcardInfo.getUrlBackgroundLogo());
        }

        if (resources.getClients() != null) {
            for (Client client : resources.getClients()) {
                if (!AppUtils.isNullOrEmpty(client.getIdCardQRCodeUrl())) {
                    imageUrls.add(client.getIdCardQRCodeUrl());
                }

                if (!AppUtils.isNullOrEmpty(client.getImageUrl())) {
                    imageUrls.add(client.getImageUrl());
                }
            }
        }


        return imageUrls;
    }

    /**
     * Token JSON from BaseJsonBuilder plus "idPai"; e.g. parentId 5 adds idPai 5. With a null
     * parentId, org.json's put removes the key, so idPai is left out.
     */
    public static JSONObject buildMenuParams(User user, Integer parentId) throws JSONException {
        JSONObject json = BaseJsonBuilder.tokenJson(user.getToken());
        json.put("idPai", parentId);

        return json;
    }

    /**
     * Copies name, id, image URL, phone and email from the server's user into the caller's User
     * and saves it with no callback; if the config carries no user, nothing is changed or saved.
     */
    private void saveUserInfo(User user, AppConfig appConfig) {

        User appConfigUser = appConfig.getUser();
        SessionManager preferences = SessionManager.getInstance(context);

        if (appConfigUser != null) {
            user.setName(appConfigUser.getName());
            user.setId(appConfigUser.getId());
            user.setImageURL(appConfigUser.getImageURL());
            user.setCellPhoneNumber(appConfigUser.getCellPhoneNumber());
            user.setEmail(appConfigUser.getEmail());

            preferences.saveUser(user, (RepositoryCallback) null);
        }

    }

    private void storeResourcesInCache(User user, JSONObject json, AppConfig res) {

        SessionManager preferences = SessionManager.getInstance(context);

        if (context == null || json == null) {
            return;
        }

        try {
            // Nothing is cached unless the server status is OK; a JSONException from the status
            // check is printed and the method ends.
            if (BaseParser.isStatusOk(json)) {
                // The raw JSON is kept so reloadResources can re-parse it later without a network
                // call.
                preferences.putStringPreference(preferences.getUserKeyedPreference(AppConstants.PREF_RESOURCES, user), AppConstants.KEY_RESOURCES, json.toString());
                // The main-menu display value is what gets stored under KEY_TOKEN;
                // res.getPermissions() must be non-null on the next line.
                saveToken(preferences, user, res.getMainMenuDisplay());
                saveFlag(preferences, user, res.getPermissions().getExclusiveOnMyWayAccess());
                cacheUserData(user, res);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Stores the given string under KEY_TOKEN in the user-keyed resources preference.
     */
    public void saveToken(SessionManager preferences, User user, String token) {
        preferences.putStringPreference(preferences.getUserKeyedPreference(AppConstants.PREF_RESOURCES, user), AppConstants.KEY_TOKEN, token);
    }


    /**
     * Stores the flag under KEY_FLAG in the same user-keyed resources preference.
     */
    public void saveFlag(SessionManager preferences, User user, Boolean flag) {
        preferences.putBooleanPreference(preferences.getUserKeyedPreference(AppConstants.PREF_RESOURCES, user), AppConstants.KEY_FLAG, flag);
    }

    private void setCachedResources(String token, AppConfig resources) {
        cacheToken = token;
        this.resources = resources;
    }

    /**
     * A hit needs both tokens non-empty and equal: "abc" against cached "abc" returns the config,
     * while an empty token misses even when cacheToken is empty too.
     */
    private AppConfig getCachedResources(String token) {

        AppConfig appConfig = null;

        if (!AppUtils.isNullOrEmpty(token) && !AppUtils.isNullOrEmpty(cacheToken) && token.contentEquals(cacheToken)) {
            appConfig = resources;
        }

        return appConfig;
    }

    @Override
    public void refresh() {
        super.refresh();

        if (resourcesTask != null) {
            resourcesTask.cancel(true);
        }

        RequestManager requestManager = RequestManager.getInstance(context);
        requestManager.cancelAll("/api/usuario/BuscarParametroCadastroExterno");

        // After this, disposables() builds a new container, so later calls still register their
        // subscriptions.
        disposables().dispose();
    }

    @Override
    public void loadResources(final User user, final Response.Listener<AppConfig> listener, final ExceptionCallback errorCallback) {
        // Captured here as the in-memory cache key for the response handler below.
        final String userToken = user.getToken();

        JSONObject json = null;

        try {
            json = BaseJsonBuilder.tokenJson(userToken);
        } catch (JSONException e) {
            // If the token JSON cannot be built, the method returns with neither listener nor
            // errorCallback called.
            return;
        }

        Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject json) {
                AppConfig resources = ResourceParser.parseResource(json.toString());

                // A parsed config with errors is reported through toResult and is neither cached
                // nor stored.
                if (resources.hasErrors()) {
                    errorCallback.onExceptionResponse(toResult(resources));
                } else {

                    // The wipe in clearCacheAndConfirm runs before the new config is stored below,
                    // so the fresh data written next is what remains.
                    if (resources.getNeedsCacheClear() != null && resources.getNeedsCacheClear()) {
                        clearCacheAndConfirm(user, errorCallback);
                    }


                    // Fills the memory cache first, then preferences, then the user record.
                    setCachedResources(userToken, resources);
                    storeResourcesInCache(user, json, resources);
                    saveUserInfo(user, resources);

                    // fetch images to cache
                    preloadImages(resources, new Response.Listener<Boolean>() {
                        @Override
                        public void onResponse(Boolean value) {
                            // The listener fires only from the preload result, after each
                            // collected image URL has been tried.
                            listener.onResponse(resources);
                        }
                    });
                }
            }
        };


        AuthJsonRequest request =
                new AuthJsonRequest(Request.Method.POST, "https://app.example/api/recurso/recuperar-todos-recursos", user.getBaseUrl(), user.getToken(), json, responseListener, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        errorCallback.onExceptionResponse(error);
                    }
                });

        // Cancelling the same tag first keeps only the newest resources request in flight.
        RequestManager.getInstance(context).cancelAll("/api/recurso/recuperar-todos-recursos");
        RequestManager.getInstance(context).addRequest(request, "/api/recurso/recuperar-todos-recursos");
    }

    /**
     * Clears the user's preferences and each listed per-user store, then posts a confirmation with
     * the user's token. A successful reply is only logged, and a network error goes to
     * errorCallback. An exception during the wipe or the JSON build stops the remaining steps and
     * is only logged.
     */
    public void clearCacheAndConfirm(final User user, final ExceptionCallback errorCallback) {

        try {
            SessionManager preferences = SessionManager.getInstance(context);

            preferences.clearUserPreferences(user);

            new MessageRealmDataSource().deleteAllForUser(user, (RepositoryCallback) null);
            new ConversationRealmDataSource().deleteAllForUser(user, (RepositoryCallback) null);
            new DocumentRealmDataSource().deleteAllForUser(user, (RepositoryCallback) null);
            new RealmFeedEntryRepository().deleteAllForUser(user, (RepositoryCallback) null);
            new LastUpdateRepository().deleteAllForUser(user, (RepositoryCallback) null);
            new AttendanceRepository().deleteAllForUser(user, (RepositoryCallback) null);
            new SupportRepository().deleteAllForUser(user, (RepositoryCallback) null);
            ((UserRepository) new UserRealmDao()).deleteAllForUser(user, (RepositoryCallback) null);


            JSONObject json = BaseJsonBuilder.tokenJson(user.getToken());


            AuthJsonRequest request = new AuthJsonRequest(Request.Method.POST, "https://app.example/api/usuario/dispositivo/confirmarLimpezaCache", user.getBaseUrl(), user.getToken(), json,
                    new Response.Listener<JSONObject>() {

                        public void logSuccess(final JSONObject response) {

                            Log.i("onResponse", "sucesso");
                        }


                        @Override
                        public void onResponse(final JSONObject response) {
                            logSuccess(response);
                        }
                    },
                    new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            errorCallback.onExceptionResponse(error);
                        }
                    });

            RequestManager.getInstance(context).cancelAll("/api/usuario/dispositivo/confirmarLimpezaCache");
            RequestManager.getInstance(context).addRequest(request, "/api/usuario/dispositivo/confirmarLimpezaCache");
        } catch (Exception e) {

            Log.i("aqui", "teste");
        }


    }


    @Override
    public void loadMenuItems(User user, Integer parentId, final Response.Listener<List<MenuItem>> listener, final ExceptionCallback errorCallback) {
        // Errors from building the params and from parsing the reply both go to errorCallback.
        JSONObject json;

        try {
            json = buildMenuParams(user, parentId);
        } catch (JSONException e) {
            errorCallback.onExceptionResponse(e);
            return;
        }

        Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject json) {
                try {
                    List<MenuItem> resources = MenuItemParser.parseMenuResponse(json);
                    listener.onResponse(resources);
                } catch (JSONException | ResourceException e) {
                    errorCallback.onExceptionResponse(e);
                }
            }
        };

        AuthJsonRequest request =
                new AuthJsonRequest(Request.Method.POST, "https://app.example/api/menu/recuperar-sub-menus", json, responseListener, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        errorCallback.onExceptionResponse(error);
                    }
                });

        // No cancelAll precedes this, so several sub-menu requests can be pending at once.
        RequestManager.getInstance(context).addRequest(request, "/api/menu/recuperar-sub-menus");
    }

    /**
     * Runs collectImageUrls and preloads each URL on the io scheduler. A URL that fails with
     * ExecutionException or InterruptedException is printed and skipped, and the callable returns
     * true once the loop ends. The listener then receives that value on the main thread; onError
     * is empty, so any other failure leaves the listener uncalled.
     */
    public void preloadImages(final AppConfig appConfig, final Response.Listener<Boolean> listener) {

        io.reactivex.disposables.Disposable disposable = Observable.fromCallable(new Callable<Boolean>() {
            public Boolean preloadAll() {

                List<String> imageUrls = collectImageUrls(appConfig);

                for (String url : imageUrls) {
                    try {
                        DownloadUtils.preloadImage(context, url);
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                return true;
            }

            @Override
            public Boolean call() throws Exception {
                return preloadAll();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableObserver() {
                    @Override
                    public void onNext(Object o) {
                        onResult((Boolean) o);
                    }

                    public void onResult(Boolean aBoolean) {
                        listener.onResponse(aBoolean);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // Registered so that refresh disposes it, and the listener then no longer fires.
        disposables().add(disposable);


    }


    /**
     * Writes seven branding values (app name, three colors, entry image URL and background, logo
     * URL) under the user-keyed PREF_APP_DATA preference.
     */
    private void cacheUserData(User user, AppConfig resources) {

        if (context == null) return;

        SessionManager cacheService = SessionManager.getInstance(context);

        String basePreference = cacheService.getUserKeyedPreference(AppConstants.PREF_APP_DATA, user);

        cacheService.putStringPreference(basePreference, AppConstants.KEY_APP_NAME, resources.getAppName());
        cacheService.putStringPreference(basePreference, AppConstants.KEY_PRIMARY_COLOR, resources.getPrimaryColor());
        cacheService.putStringPreference(basePreference, AppConstants.KEY_SECONDARY_COLOR, resources.getSecondaryColor());
        cacheService.putStringPreference(basePreference, AppConstants.KEY_NOTIFICATION_BAR_COLOR, resources.getNotificationBarColor());
        cacheService.putStringPreference(basePreference, AppConstants.KEY_ENTRY_IMAGE_URL, resources.getEntryImageUrl());
        cacheService.putStringPreference(basePreference, AppConstants.KEY_ENTRY_IMAGE_BACKGROUND_COLOR, resources.getEntryImageBackgroundColor());
        cacheService.putStringPreference(basePreference, AppConstants.KEY_LOGO_URL, resources.getLogoUrl());
    }

    public void saveSessionKey(String key) {
        SessionManager preferences = SessionManager.getInstance(context);
        // The preference name is fixed rather than user-keyed, so one permissions value is shared
        // by every user on the device.
        preferences.putStringPreference("br.com.eem.colegiovip", AppConstants.KEY_LOGIN_PERMISSIONS, key);
    }


    @Override
    public void loadLoginPermissions(String user, final Callback<LoginPermissions> callback) {

        AppConfigApi api = retrofit.create(AppConfigApi.class);
        io.reactivex.disposables.Disposable disposable = api.getAppConfig(user)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .firstElement()
                .subscribeWith(new io.reactivex.observers.DisposableMaybeObserver<LoginPermissions>() {
                    @Override
                    public void onSuccess(LoginPermissions loginPermissions) {
                        // A response flagged with errors becomes a ResourceException carrying the
                        // server status and message with resource id -1.
                        if (loginPermissions.hasErrors()) {
                            callback.onError(new ResourceException(loginPermissions.getStatus(), loginPermissions.getMessage(), -1));
                        } else {
                            String jsonPermission = UserJsonBuilder.serializePermissions(loginPermissions);
                            // Saved before notifying, so getLoginPermissions called from the
                            // callback already returns the new value.
                            saveSessionKey(jsonPermission);
                            notifyResult(loginPermissions, callback);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new Exception(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        disposables().add(disposable);
    }

    @Override
    public LoginPermissions getLoginPermissions() {
        SessionManager preferences = SessionManager.getInstance(context);
        // An empty or missing value gives null; otherwise the stored JSON is parsed back into
        // LoginPermissions.
        String karalba = preferences.getStringPreference("br.com.eem.colegiovip", AppConstants.KEY_LOGIN_PERMISSIONS);
        if (TextUtils.isEmpty(karalba)) return null;

        return LoginParser.parseLoginPermissions(karalba);
    }

    @Override
    public void reloadResources(final User user, final Response.Listener<AppConfig> listener, final ExceptionCallback errorCallback) {
        if (resourcesTask != null) {
            resourcesTask.cancel(true);
        }

        // Fast path: a token match answers at once, without starting a background task.
        AppConfig appConfig = getCachedResources(user.getToken());
        if (appConfig != null) {
            listener.onResponse(appConfig);
            return;
        }

        Log.d("resources cache", user.getUserInternalKey());

        BackgroundTask backgroundTask = new BackgroundTask() {
            @Override
            public Object load() {
                SessionManager cacheService = SessionManager.getInstance(context);
                // In the background, first reads the JSON stored under the current user-keyed
                // resources preference.
                String resourcesString = cacheService.getStringPreference(cacheService.getUserKeyedPreference(AppConstants.PREF_RESOURCES, user), AppConstants.KEY_RESOURCES);

                boolean isOld = false;

                // Fallback: reads the email-keyed preference instead, marks the data as old and
                // clears the user's session.
                if (AppUtils.isNullOrEmpty(resourcesString)) {
                    resourcesString = cacheService.getStringPreference(cacheService.replaceUserEmail(AppConstants.PREF_RESOURCES, user), AppConstants.KEY_RESOURCES);
                    isOld = true;
                    cacheService.clearUserSession(user);
                }

                try {
                    if (!AppUtils.isNullOrEmpty(resourcesString)) {
                        AppConfig resources = ResourceParser.parseResource(resourcesString);
                        // Stored JSON with errors yields null, which deliver passes to the
                        // listener as a null config.
                        if (resources.hasErrors()) return null;

                        LoginPermissions permissoes = getLoginPermissions();
                        // Permissions are not part of the stored resources JSON, so they are
                        // reattached from the shared preference.
                        resources.setLoginPermissions(permissoes);

                        if (isOld) {
                            // Migrates old data by rewriting it under the current user-keyed
                            // preferences; this happens only if its status is OK.
                            storeResourcesInCache(user, new JSONObject(resourcesString), resources);
                        }

                        // Copies gender into each link's client from the matching client in the
                        // clients list by id. Example: a link client with id 7 and a listed client
                        // 7 whose gender is F leaves the link client with F. A null id throws a
                        // NullPointerException, which is caught below.
                        if (resources.getMenuItems() != null && !resources.getMenuItems().isEmpty() && resources.getClients() != null && !resources.getClients().isEmpty()) {
                            for (MenuItem item : resources.getMenuItems()) {
                                if (item.getLinkDescriptors() != null) {

                                    for (LinkDescriptor link : item.getLinkDescriptors()) {
                                        if (link != null && link.getClient() != null) {

                                            for (Client client : resources.getClients()) {
                                                if (client.getId().equals(link.getClient().getId())) {
                                                    link.getClient().setGender(client.getGender());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        return resources;
                    }

                    // With no stored JSON at all, the result is null and the listener receives
                    // null.
                    return null;
                } catch (JSONException | NullPointerException e) {
                    // Exceptions are returned as the result rather than thrown, so deliver can
                    // route them to errorCallback.
                    return e;
                }
            }

            @Override
            public void deliver(Object result) {
                // Result can be an instance of AppConfig or an Exception
                if (result != null) {
                    if (result instanceof AppConfig) {
                        // Deliver result
                        listener.onResponse((AppConfig) result);
                    } else if (result instanceof Exception) {
                        // Trigger error callback
                        errorCallback.onExceptionResponse((Exception) result);
                    }
                } else {
                    listener.onResponse(null);
                }
            }
        };

        BackgroundTaskExecutor executor = new BackgroundTaskExecutor();
        // The handle is kept so the next reloadResources or refresh can cancel this task.
        resourcesTask = executor.execute(backgroundTask);
    }

    @Override
    public io.reactivex.disposables.CompositeDisposable disposables() {
        // Replaces a missing or already disposed container, so additions after refresh are not
        // dropped.
        if (disposables == null || disposables.isDisposed()) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }

        return disposables;
    }


}
