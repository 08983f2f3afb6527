/*
 * Connects the app to the server's arrival-tracking feature over two channels. Most calls go
 * through Retrofit with RxJava: each runs on the io scheduler, delivers on the Android main thread
 * and returns a Disposable the caller can use to cancel it. notifyArrival and updateEntranceModal
 * instead post JSON through the Volley-style RequestManager, each tagged with its API path so that
 * refresh and refreshEntrances can cancel it. Shared state lives in SessionManager preferences
 * under the PREFS_GPS_TRACKER group: saved entrances, shown notifications, a status value, and the
 * last good start response with its date. notifyArrival reads the saved entrances and
 * notifications, so saveEntrances and showNotifications must run first for distances to be filled
 * in.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import android.location.Location;
import android.text.TextUtils;
import android.util.SparseArray;

import br.com.zalbenia.escolaemmovimento.nomeescola.constants.AppConstants;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.BiCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ExceptionCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ResultCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.GsonProvider;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.RequestManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.gpstracker.GpsJsonParser;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.serializers.gps.GpsSerializer;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f.EntranceNotices;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f.NoticeList;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f.AvisosRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f.NotificationsResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f.ProximityUpdate;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f.ClosedNoticesList;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f.ProximityRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f.NotificationContent;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f.ClientLocation;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f.ContentWrapper;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f.UserPermissionList;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.SelectableItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.Entrance;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.EntranceClient;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsDistance;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsNotification;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsUserPermission2;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DateUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.AuthJsonRequest;

import java.util.ArrayList;
import java.util.List;

import com.android.volley.Request;
import org.json.JSONException;
import org.json.JSONObject;

public class EstouChegandoServiceImpl extends BaseService implements GpsTrackerService {

    /**
     * Queue for the Volley requests only; requests are added and cancelled by path tags, so each
     * tag must match exactly in both places.
     */
    private RequestManager requestQueue;
    /**
     * Key-value store that holds all tracking state kept between calls, always under the
     * PREFS_GPS_TRACKER group.
     */
    private SessionManager preferences;
    /**
     * Prefix for the Volley URLs; the Retrofit calls take their base address from apiProvider
     * instead.
     */
    private String baseUrl;

    /**
     * Retrofit instance from which every Rx method builds a GpsTrackerApi again on each call.
     */
    private retrofit2.Retrofit apiProvider;

    public EstouChegandoServiceImpl(
            RequestManager requestQueue,
            SessionManager preferences,
            retrofit2.Retrofit apiProvider,
            String baseUrl) {
        this.requestQueue = requestQueue;
        this.preferences = preferences;
        this.baseUrl = baseUrl;
        this.apiProvider = apiProvider;
    }

    // Links each notification to its entrance and, inside that entrance, to the matching client
    private static EntranceNotices linkNotifications(EntranceNotices entranceNotices) throws Exception {
        // The avisos loop stops at the first entrance whose id matches, and then at the first
        // client whose numeric id equals the notification's client id. A notification with a null
        // client id still gets its entrance but no client.
        if (entranceNotices.getAvisos() != null) {
            for (GpsNotification notification : entranceNotices.getAvisos()) {
                for (Entrance entrance : entranceNotices.getPortarias()) {
                    if (notification.getIdEntrance().equals(entrance.id)) {
                        notification.entrance = entrance;
                        for (EntranceClient client : entrance.getClients()) {
                            int clientId = Integer.valueOf(client.id);
                            if (notification.getIdClient() != null && notification.getIdClient().intValue() == clientId) {
                                notification.setClient(client);
                                break;
                            }
                        }
                        break;
                    }
                }
            }
        }
        // Pending notifications are given only an entrance, never a client. This loop has no
        // break, so if several entrances share an id, the last one in getPortarias is kept.
        if (entranceNotices.getAvisosPendentes() != null) {
            for (GpsNotification notification : entranceNotices.getAvisosPendentes()) {
                for (Entrance entrance : entranceNotices.getPortarias()) {
                    if (notification.getIdEntrance().equals(entrance.id)) {
                        notification.entrance = entrance;
                    }
                }
            }
        }
        // The same object is returned with its notifications changed in place, so fetchPortarias
        // can use this inside map.
        return entranceNotices;
    }

    /**
     * Builds the body for the queue lookup: the user's token, the entrance ids in list order and
     * the modal identifier. It returns null for a null user.
     */
    private ProximityRequest buildQueueRequest(User user, List<Entrance> entrances, String identifier) {
        if (user == null) {
            return null;
        }
        List<Integer> entranceIds = new ArrayList<>();
        for (Entrance entrance : entrances) {
            entranceIds.add(entrance.getId());
        }
        return new ProximityRequest(user.getToken(), entranceIds, identifier);
    }

    /**
     * Before posting a position, stamps each notification with its straight-line distance to its
     * entrance. Entrances are looked up in the id map from getEntranceCache.
     */
    private ProximityUpdate buildPositionUpdateRequest(User user, Location location,
            List<GpsNotification> notifications) {
        if (user == null) {
            return null;
        }
        // Entrances are reparsed from preferences here. Notifications whose entrance id is not in
        // the saved list keep whatever distance they already had.
        SparseArray<Entrance> entranceMap = getEntranceCache();
        if (notifications != null) {
            for (GpsNotification notification : notifications) {
                Entrance entrance = entranceMap.get(notification.getIdEntrance().intValue());
                if (entrance != null) {
                    // distanceTo gives metres as a float, and Math.round turns it into a whole
                    // int: for example, 152.6 m becomes 153 and 152.4 m becomes 152.
                    notification.setDistance(Math.round(location.distanceTo(entrance.getLocation())));
                }
            }
        }
        // The notification objects passed in are the ones sent, now holding their new distances.
        // Latitude, longitude and accuracy come directly from the fix.
        return new ProximityUpdate(user.getToken(), notifications,
                location.getLatitude(), location.getLongitude(), location.getAccuracy(), null);
    }

    /**
     * Volley success handler for the position update. A reply that parses but reports errors goes
     * to errorCallback through toResult; otherwise the original request and the parsed reply go to
     * resultCallback together.
     */
    private void onPositionUpdated(ExceptionCallback errorCallback,
            BiCallback resultCallback,
            ProximityUpdate request, JSONObject json) {
        // Parsing runs on whatever thread Volley uses to deliver the response, before either
        // callback is chosen.
        ClosedNoticesList response = GpsJsonParser.parseGpsSync(json);
        if (response.hasErrors()) {
            errorCallback.onExceptionResponse(toResult(response));
        } else {
            resultCallback.onResult(request, response);
        }
    }

    /**
     * Volley success handler for the queue lookup. It logs the raw JSON, then sends the parsed
     * reply either to errorCallback or to the listener, based on hasErrors.
     */
    private void onQueuesLoaded(ExceptionCallback errorCallback, com.android.volley.Response.Listener listener, JSONObject json) {
        NotificationsResponse response = GpsJsonParser.parseGpsPermission(json);
        timber.log.Timber.i(json.toString());
        if (response.hasErrors()) {
            errorCallback.onExceptionResponse(toResult(response));
        } else {
            listener.onResponse(response);
        }
    }

    /**
     * Builds the start-tracking body from the token and modal identifier. Coordinates, accuracy
     * and one distance entry per item are added only when location is non-null; otherwise the
     * request carries only the token and modal.
     */
    public ClientLocation buildProximityRequest(User user, List<SelectableItem> items, Location location,
            String identifier, Boolean ignoreDistance) {
        if (user == null) {
            return null;
        }
        ClientLocation request = new ClientLocation();
        List<GpsDistance> distances = new ArrayList<>();
        request.setToken(user.getToken());
        request.setModal(identifier);
        if (location != null) {
            request.setLatitude(Double.valueOf(location.getLatitude()));
            request.setLongitude(location.getLongitude());
            request.setConfianca(Float.valueOf(location.getAccuracy()));
            // Items that are neither EntranceClient nor Entrance are skipped without error. The
            // continue keeps a client item from also reaching the Entrance branch.
            for (SelectableItem item : items) {
                int distance = 0;
                if (item instanceof EntranceClient) {
                    EntranceClient client = (EntranceClient) item;
                    Entrance entrance = client.getEntrance();
                    // When ignoreDistance is true, every distance stays 0, so the server receives
                    // the ids with zero distances.
                    if (!ignoreDistance) {
                        distance = Math.round(location.distanceTo(entrance.getLocation()));
                    }
                    // A client entry carries both the client id and the id of the entrance it
                    // belongs to. For example, a client 120.4 m from its entrance is sent with
                    // distance 120.
                    distances.add(new GpsDistance(client.getId(), entrance.getId().intValue(), distance));
                    continue;
                }
                if (item instanceof Entrance) {
                    if (!ignoreDistance) {
                        distance = Math.round(location.distanceTo(((Entrance) item).getLocation()));
                    }
                    distances.add(new GpsDistance(null, ((Entrance) item).getId().intValue(), distance));
                    // An entrance item stands for the user themself, so no client id is sent and
                    // proprioUsuario is set to true. Once set, it stays true for the rest of the
                    // loop.
                    request.setProprioUsuario(Boolean.valueOf(true));
                }
            }
            request.setClientes(distances);
        }
        return request;
    }

    @Override
    public io.reactivex.disposables.Disposable fetchPortarias(Callback<EntranceNotices> callback) {
        return apiProvider.create(GpsTrackerService.GpsTrackerApi.class).getGatePermits().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).map(entranceNotices -> {
            return linkNotifications(entranceNotices);
        }).firstElement().subscribeWith(new io.reactivex.observers.DisposableMaybeObserver<EntranceNotices>() {
            @Override
            public void onSuccess(EntranceNotices response) {
                EstouChegandoServiceImpl.this.notifyResult(response, callback);
            }

            @Override
            public void onError(Throwable throwable) {
                // Any failure, including an exception thrown by linkNotifications, reaches the
                // callback wrapped in a new Exception.
                callback.onError(new Exception(throwable));
            }

            @Override
            public void onComplete() {}
        });
    }

    @Override
    public io.reactivex.disposables.Disposable sendStatusUpdate(AvisosRequest request, Callback<NotificationContent> callback) {
        return apiProvider.create(GpsTrackerService.GpsTrackerApi.class).postStatusUpdate(request).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).firstElement()
                .subscribeWith(new io.reactivex.observers.DisposableMaybeObserver<NotificationContent>() {
            @Override
            public void onSuccess(NotificationContent response) {
                EstouChegandoServiceImpl.this.notifyResult(response, callback);
            }

            @Override
            public void onError(Throwable throwable) {
                callback.onError(new Exception(throwable));
            }

            @Override
            public void onComplete() {}
        });
    }

    @Override
    public io.reactivex.disposables.Disposable startEntranceTracking(User user, List<SelectableItem> items,
            Location location, String identifier, Boolean ignoreDistance,
            ResultCallback<NoticeList, ClientLocation> callback) {
        // A null user is reported through the callback, and null is returned in place of a
        // Disposable, so callers must allow for a null return.
        if (user == null) {
            callback.onError(new NullPointerException());
            return null;
        }
        ClientLocation request = buildProximityRequest(user, items, location, identifier, ignoreDistance);
        return apiProvider.create(GpsTrackerService.GpsTrackerApi.class).postStartEntrance(request).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).firstElement()
                .subscribeWith(new io.reactivex.observers.DisposableMaybeObserver<NoticeList>() {
            @Override
            public void onSuccess(NoticeList response) {
                if (!response.hasErrors()) {
                    // Only a reply without errors is saved, along with today's date.
                    // getTrackingState later returns it only while that date still matches the
                    // current date.
                    preferences.putStringPreference(AppConstants.PREFS_GPS_TRACKER, AppConstants.KEY_PROXIMITY_DATE, DateUtils.getCurrentDate());
                    preferences.putStringPreference(AppConstants.PREFS_GPS_TRACKER, AppConstants.KEY_PROXIMITY_RESPONSE, GsonProvider.getGson().toJson(response));
                }
                // The request that was sent goes back with the reply, whether or not the reply has
                // errors.
                EstouChegandoServiceImpl.this.notifyResultWithData(response, request, callback);
            }

            @Override
            public void onError(Throwable throwable) {
                callback.onError(new Exception(throwable));
            }

            @Override
            public void onComplete() {}
        });
    }

    @Override
    public io.reactivex.disposables.Disposable completeAuthorization(GpsUserPermission2 permission,
            ResultCallback<BaseResponse, GpsUserPermission2> callback) {
        return apiProvider.create(GpsTrackerService.GpsTrackerApi.class).postCompleteAuthorization(permission).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).firstElement()
                .subscribeWith(new io.reactivex.observers.DisposableMaybeObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                EstouChegandoServiceImpl.this.notifyResultWithData(response, permission, callback);
            }

            @Override
            public void onError(Throwable throwable) {
                callback.onError(new Exception(throwable));
            }

            @Override
            public void onComplete() {}
        });
    }

    @Override
    public io.reactivex.disposables.Disposable revokeAuthorization(Integer id, Callback<BaseResponse> callback) {
        return apiProvider.create(GpsTrackerService.GpsTrackerApi.class).deleteAuthorization(id).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).firstElement()
                .subscribeWith(new io.reactivex.observers.DisposableMaybeObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                EstouChegandoServiceImpl.this.notifyResult(response, callback);
            }

            @Override
            public void onError(Throwable throwable) {
                callback.onError(new Exception(throwable));
            }

            @Override
            public void onComplete() {}
        });
    }

    @Override
    public io.reactivex.disposables.Disposable fetchUserByDocument(String identifier, Callback<ContentWrapper> callback) {
        return apiProvider.create(GpsTrackerService.GpsTrackerApi.class).getUsersByDocument(identifier).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).firstElement()
                .subscribeWith(new io.reactivex.observers.DisposableMaybeObserver<ContentWrapper>() {
            @Override
            public void onSuccess(ContentWrapper response) {
                EstouChegandoServiceImpl.this.notifyResult(response, callback);
            }

            @Override
            public void onError(Throwable throwable) {
                callback.onError(new Exception(throwable));
            }

            @Override
            public void onComplete() {}
        });
    }

    @Override
    public void refresh() {
        super.refresh();
        requestQueue.cancelAll("/api/v1/estou-chegando/iniciar");
        requestQueue.cancelAll("/api/v1/estou-chegando/atualizar-posicao");
        requestQueue.cancelAll("/api/v1/estou-chegando/recuperar-portarias");
        requestQueue.cancelAll("/api/v1/estou-chegando/recuperar-filas");
        requestQueue.cancelAll("/api/v1/estou-chegando/enviar-notificacao");
        requestQueue.cancelAll("/api/v1/estou-chegando/autorizacao-completa");
    }

    @Override
    public void cancelNotification(int status) {
        // Stores the status value only; no request is sent to the server.
        preferences.putIntegerPreference(AppConstants.PREFS_GPS_TRACKER, AppConstants.KEY_STATUS, Integer.valueOf(status));
    }

    @Override
    public void notifyArrival(User user, Location location,
            BiCallback<ProximityUpdate, ClosedNoticesList> resultCallback,
            ExceptionCallback errorCallback) {
        // The null check comes first because the token used below is read from the user.
        if (user == null) {
            errorCallback.onExceptionResponse(new NullPointerException());
            return;
        }
        ProximityUpdate request = buildPositionUpdateRequest(user, location, getNotifications());
        JSONObject body;
        // Any failure while serialising goes to errorCallback, and then no request is queued.
        try {
            body = GpsSerializer.gpsResponseToJsonObject(request);
        } catch (Exception e) {
            errorCallback.onExceptionResponse(e);
            return;
        }
        String url = baseUrl + "/api/v1/estou-chegando/atualizar-posicao";
        // The token is passed separately so AuthJsonRequest can authenticate the call. Transport
        // errors go straight to errorCallback, bypassing onPositionUpdated.
        AuthJsonRequest jsonRequest = new AuthJsonRequest(Request.Method.POST, url, user.getToken(), body,
                json -> onPositionUpdated(errorCallback, resultCallback, request, json),
                errorCallback::onExceptionResponse);
        // Using the path as the tag lets refresh cancel this request if it is still in flight.
        requestQueue.addToQueue(jsonRequest, "/api/v1/estou-chegando/atualizar-posicao");
    }

    @Override
    public void updateEntranceModal(User user, List<Entrance> entrances, String identifier,
            com.android.volley.Response.Listener<NotificationsResponse> listener,
            ExceptionCallback errorCallback) {
        if (user == null) {
            errorCallback.onExceptionResponse(new NullPointerException());
            return;
        }
        JSONObject body;
        try {
            body = GpsSerializer.gpsRequestToJsonObject(buildQueueRequest(user, entrances, identifier));
        } catch (JSONException e) {
            errorCallback.onExceptionResponse(e);
            return;
        }
        String url = baseUrl + "/api/v1/estou-chegando/recuperar-filas";
        AuthJsonRequest jsonRequest = new AuthJsonRequest(Request.Method.POST, url, user.getToken(), body,
                json -> onQueuesLoaded(errorCallback, listener, json), errorCallback::onExceptionResponse);
        // The tag is shared with refresh and refreshEntrances, and either one cancels this request
        // if it is still pending.
        requestQueue.addToQueue(jsonRequest, "/api/v1/estou-chegando/recuperar-filas");
    }

    @Override
    public void showNotifications(List<GpsNotification> notifications) {
        // Saves the notifications as JSON. getNotifications reads them back, and notifyArrival
        // uses that list to build its position update.
        preferences.putStringPreference(AppConstants.PREFS_GPS_TRACKER, AppConstants.KEY_NOTIFICATIONS,
                GpsSerializer.gpsNotificationsToJson(notifications));
    }

    @Override
    public io.reactivex.disposables.Disposable fetchMyAuthorizations(Callback<UserPermissionList> callback) {
        return apiProvider.create(GpsTrackerService.GpsTrackerApi.class).getMyAuthorizations().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).firstElement()
                .subscribeWith(new io.reactivex.observers.DisposableMaybeObserver<UserPermissionList>() {
            @Override
            public void onSuccess(UserPermissionList response) {
                EstouChegandoServiceImpl.this.notifyResult(response, callback);
            }

            @Override
            public void onError(Throwable throwable) {
                callback.onError(new Exception(throwable));
            }

            @Override
            public void onComplete() {}
        });
    }

    @Override
    public io.reactivex.disposables.Disposable setGpsModal(String identifier, Callback<BaseResponse> callback) {
        return apiProvider.create(GpsTrackerService.GpsTrackerApi.class)
                .postModal(identifier, new BaseRequest("")).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).firstElement()
                .subscribeWith(new io.reactivex.observers.DisposableMaybeObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                EstouChegandoServiceImpl.this.notifyResult(response, callback);
            }

            @Override
            public void onError(Throwable throwable) {
                callback.onError(new Exception(throwable));
            }

            @Override
            public void onComplete() {}
        });
    }

    @Override
    public List<GpsNotification> getNotifications() {
        // A missing or empty stored value gives a new empty list rather than null, so
        // notifyArrival always gets a list.
        String json = preferences.getStringPreference(AppConstants.PREFS_GPS_TRACKER, AppConstants.KEY_NOTIFICATIONS);
        if (!TextUtils.isEmpty(json)) {
            return GpsJsonParser.parseNotifications(json);
        }
        return new ArrayList<>();
    }

    @Override
    public void saveEntrances(List<Entrance> entrances) {
        // A null list is ignored, so the entrances saved earlier stay in place.
        if (entrances != null) {
            preferences.putStringPreference(AppConstants.PREFS_GPS_TRACKER, AppConstants.KEY_ENTRANCES,
                    GpsSerializer.entrancesToJson(entrances));
        }
    }

    @Override
    public SparseArray<Entrance> getEntranceCache() {
        // Parses the saved entrances each time it is called; nothing is kept in memory between
        // calls.
        List<Entrance> entrances = GpsJsonParser.parseEntrances(preferences.getStringPreference(AppConstants.PREFS_GPS_TRACKER,
                AppConstants.KEY_ENTRANCES));
        SparseArray<Entrance> entranceMap = new SparseArray<>();
        for (Entrance entrance : entrances) {
            // SparseArray.put replaces an existing key, so if two saved entrances share an id, the
            // later one in the list is kept.
            entranceMap.put(entrance.getId(), entrance);
        }
        return entranceMap;
    }

    @Override
    public List<Entrance> getEntrances() {
        // Returns the same parsed list that getEntranceCache keys by id, in stored order.
        return GpsJsonParser.parseEntrances(preferences.getStringPreference(AppConstants.PREFS_GPS_TRACKER,
                AppConstants.KEY_ENTRANCES));
    }

    // Returns the stored start response only when it was saved on the current date
    @Override
    public NoticeList getTrackingState() {
        // Both values are written together by a successful startEntranceTracking.
        String date = preferences.getStringPreference(AppConstants.PREFS_GPS_TRACKER, AppConstants.KEY_PROXIMITY_DATE);
        String json = preferences.getStringPreference(AppConstants.PREFS_GPS_TRACKER, AppConstants.KEY_PROXIMITY_RESPONSE);
        // If either value is empty, or the saved date is from an earlier day, null is returned.
        // The date check ignores letter case.
        if (!TextUtils.isEmpty(json) && !TextUtils.isEmpty(date)
                && date.equalsIgnoreCase(DateUtils.getCurrentDate())) {
            return GpsJsonParser.parseGpsStatus(json);
        }
        return null;
    }

    @Override
    public void clearEntrances() {
        // Only the group name is passed, not KEY_ENTRANCES, so the removal covers the whole
        // PREFS_GPS_TRACKER group. That group also holds the notifications, status and saved
        // tracking state.
        preferences.removePreferences(AppConstants.PREFS_GPS_TRACKER);
    }

    @Override
    public void refreshEntrances() {
        // Only cancels a pending queue lookup; it does not start a new fetch.
        requestQueue.cancelAll("/api/v1/estou-chegando/recuperar-filas");
    }
}
