package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import android.location.Location;
import android.text.TextUtils;
import android.util.SparseArray;

import br.com.zalbenia.escolaemmovimento.nomeescola.constants.AppConstants;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.BiCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ExceptionCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ResultCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.RequestManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.gpstracker.GpsJsonParser;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.serializers.gps.GpsSerializer;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f.EntranceNotices;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f.NoticeList;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.gps.NotificationRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f.NotificationsResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.gps.PositionUpdateRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.gps.PositionUpdateResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f.ProximityRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.gps.ProximityResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.gps.QueueRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.gps.QueueResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f.UserPermissionList;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.SelectableItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.Entrance;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.EntranceClient;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsDistance;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsNotification;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsUserPermission;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DateUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.AuthJsonRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EstouChegandoServiceImpl extends BaseService implements GpsTrackerService {

    private RequestManager requestQueue;
    private SessionManager preferences;
    private String baseUrl;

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
        if (entranceNotices.getNotifications() != null) {
            for (GpsNotification notification : entranceNotices.getNotifications()) {
                for (Entrance entrance : entranceNotices.getEntrances()) {
                    if (notification.getIdEntrance() == entrance.id) {
                        notification.entrance = entrance;
                        for (EntranceClient client : entrance.getClients()) {
                            int clientId = Integer.valueOf(client.id);
                            if (notification.getIdClient().intValue() == clientId) {
                                notification.setClient(client);
                                break;
                            }
                        }
                        break;
                    }
                }
            }
        }
        return entranceNotices;
    }

    private QueueRequest buildQueueRequest(User user, List<Entrance> entrances, String identifier) {
        if (user == null) {
            return null;
        }
        List<Integer> entranceIds = new ArrayList<>();
        for (Entrance entrance : entrances) {
            entranceIds.add(entrance.getId());
        }
        return new QueueRequest(user.getToken(), entranceIds, identifier);
    }

    private PositionUpdateRequest buildPositionUpdateRequest(User user, Location location,
            List<GpsNotification> notifications) {
        if (user == null) {
            return null;
        }
        SparseArray<Entrance> entranceMap = getEntranceMap();
        if (notifications != null) {
            for (GpsNotification notification : notifications) {
                Entrance entrance = entranceMap.get(notification.getIdEntrance().intValue());
                if (entrance != null) {
                    notification.setDistance(Math.round(location.distanceTo(entrance.getLocation())));
                }
            }
        }
        return new PositionUpdateRequest(user.getToken(), notifications,
                location.getLatitude(), location.getLongitude(), location.getAccuracy(), null);
    }

    private void onPositionUpdated(ExceptionCallback errorCallback,
            ResultCallback resultCallback,
            PositionUpdateRequest request, JSONObject json) {
        PositionUpdateResponse response = GpsJsonParser.parsePositionUpdateResponse(json);
        if (response.hasErrors()) {
            errorCallback.onExceptionResponse(getError(response));
        } else {
            resultCallback.onResult(request, response);
        }
    }

    private void onQueuesLoaded(ExceptionCallback errorCallback, com.android.volley.Response.Listener listener, JSONObject json) {
        QueueResponse response = GpsJsonParser.parseQueueResponse(json);
        timber.log.Timber.i(json.toString());
        if (response.hasErrors()) {
            errorCallback.onExceptionResponse(getError(response));
        } else {
            listener.onResponse(response);
        }
    }

    public ProximityRequest buildProximityRequest(User user, List<SelectableItem> items, Location location,
            String identifier, Boolean ignoreDistance) {
        if (user == null) {
            return null;
        }
        ProximityRequest request = new ProximityRequest();
        List<GpsDistance> distances = new ArrayList<>();
        request.setToken(user.getToken());
        request.setIdentifier(identifier);
        if (location != null) {
            request.setLatitude(Double.valueOf(location.getLatitude()));
            request.setLongitude(location.getLongitude());
            request.setAccuracy(Float.valueOf(location.getAccuracy()));
            for (SelectableItem item : items) {
                int distance = 0;
                if (item instanceof EntranceClient) {
                    EntranceClient client = (EntranceClient) item;
                    Entrance entrance = client.getEntrance();
                    if (!ignoreDistance) {
                        distance = Math.round(location.distanceTo(entrance.getLocation()));
                    }
                    distances.add(new GpsDistance(client.getId(), entrance.getId().intValue(), distance));
                    continue;
                }
                if (item instanceof Entrance) {
                    if (!ignoreDistance) {
                        distance = Math.round(location.distanceTo(((Entrance) item).getLocation()));
                    }
                    distances.add(new GpsDistance(null, ((Entrance) item).getId().intValue(), distance));
                    request.setHasEntrance(Boolean.valueOf(true));
                }
            }
            request.setDistances(distances);
        }
        return request;
    }

    @Override
    public io.reactivex.disposables.Disposable fetchEntrances(Callback<EntranceNotices> callback) {
        return apiProvider.create(GpsTrackerService.Api.class).getEntrances().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).map(entranceNotices -> {
            return linkNotifications(entranceNotices);
        }).firstElement().subscribeWith(new io.reactivex.observers.DisposableMaybeObserver<EntranceNotices>() {
            @Override
            public void onSuccess(EntranceNotices response) {
                EstouChegandoServiceImpl.this.handleResponse(response, callback);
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
    public io.reactivex.disposables.Disposable sendNotification(NotificationRequest request, Callback<NotificationsResponse> callback) {
        return apiProvider.create(GpsTrackerService.Api.class).sendNotification(request).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).firstElement()
                .subscribeWith(new io.reactivex.observers.DisposableMaybeObserver<NotificationsResponse>() {
            @Override
            public void onSuccess(NotificationsResponse response) {
                EstouChegandoServiceImpl.this.handleResponse(response, callback);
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
    public io.reactivex.disposables.Disposable start(User user, List<SelectableItem> items,
            Location location, String identifier, Boolean ignoreDistance,
            BiCallback<ProximityResponse, ProximityRequest> callback) {
        if (user == null) {
            callback.onError(new NullPointerException());
            return null;
        }
        ProximityRequest request = buildProximityRequest(user, items, location, identifier, ignoreDistance);
        return apiProvider.create(GpsTrackerService.Api.class).start(request).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).firstElement()
                .subscribeWith(new io.reactivex.observers.DisposableMaybeObserver<ProximityResponse>() {
            @Override
            public void onSuccess(ProximityResponse response) {
                EstouChegandoServiceImpl.this.handleResponse(response, request, callback);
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
    public io.reactivex.disposables.Disposable completeAuthorization(GpsUserPermission permission,
            BiCallback<BaseResponse, GpsUserPermission> callback) {
        return apiProvider.create(GpsTrackerService.Api.class).completeAuthorization(permission).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).firstElement()
                .subscribeWith(new io.reactivex.observers.DisposableMaybeObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                EstouChegandoServiceImpl.this.handleResponse(response, permission, callback);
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
    public io.reactivex.disposables.Disposable closeNotification(Integer id, Callback<BaseResponse> callback) {
        return apiProvider.create(GpsTrackerService.Api.class).closeNotification(id).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).firstElement()
                .subscribeWith(new io.reactivex.observers.DisposableMaybeObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                EstouChegandoServiceImpl.this.handleResponse(response, callback);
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
    public io.reactivex.disposables.Disposable getNotices(String identifier, Callback<NoticeList> callback) {
        return apiProvider.create(GpsTrackerService.Api.class).getNotices(identifier).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).firstElement()
                .subscribeWith(new io.reactivex.observers.DisposableMaybeObserver<NoticeList>() {
            @Override
            public void onSuccess(NoticeList response) {
                EstouChegandoServiceImpl.this.handleResponse(response, callback);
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
    public void cancelRequests() {
        super.cancelRequests();
        requestQueue.cancelAll("/api/v1/estou-chegando/iniciar");
        requestQueue.cancelAll("/api/v1/estou-chegando/atualizar-posicao");
        requestQueue.cancelAll("/api/v1/estou-chegando/recuperar-portarias");
        requestQueue.cancelAll("/api/v1/estou-chegando/recuperar-filas");
        requestQueue.cancelAll("/api/v1/estou-chegando/enviar-notificacao");
        requestQueue.cancelAll("/api/v1/estou-chegando/autorizacao-completa");
    }

    @Override
    public void saveStatus(int status) {
        preferences.save(AppConstants.PREFS_GPS_TRACKER, AppConstants.KEY_STATUS, Integer.valueOf(status));
    }

    @Override
    public void updatePosition(User user, Location location,
            ResultCallback<PositionUpdateRequest, PositionUpdateResponse> resultCallback,
            ExceptionCallback errorCallback) {
        if (user == null) {
            errorCallback.onExceptionResponse(new NullPointerException());
            return;
        }
        PositionUpdateRequest request = buildPositionUpdateRequest(user, location, getNotifications());
        JSONObject body;
        try {
            body = GpsSerializer.toJson(request);
        } catch (Exception e) {
            errorCallback.onExceptionResponse(e);
            return;
        }
        String url = baseUrl + "/api/v1/estou-chegando/atualizar-posicao";
        AuthJsonRequest jsonRequest = new AuthJsonRequest(1, url, user.getToken(), body,
                json -> onPositionUpdated(errorCallback, resultCallback, request, json),
                errorCallback::onExceptionResponse);
        requestQueue.addToQueue(jsonRequest, "/api/v1/estou-chegando/atualizar-posicao");
    }

    @Override
    public void getQueues(User user, List<Entrance> entrances, String identifier,
            com.android.volley.Response.Listener<QueueResponse> listener,
            ExceptionCallback errorCallback) {
        if (user == null) {
            errorCallback.onExceptionResponse(new NullPointerException());
            return;
        }
        JSONObject body;
        try {
            body = GpsSerializer.toJson(buildQueueRequest(user, entrances, identifier));
        } catch (JSONException e) {
            errorCallback.onExceptionResponse(e);
            return;
        }
        String url = baseUrl + "/api/v1/estou-chegando/recuperar-filas";
        AuthJsonRequest jsonRequest = new AuthJsonRequest(1, url, user.getToken(), body,
                json -> onQueuesLoaded(errorCallback, listener, json), errorCallback::onExceptionResponse);
        requestQueue.addToQueue(jsonRequest, "/api/v1/estou-chegando/recuperar-filas");
    }

    @Override
    public void saveNotifications(List<GpsNotification> notifications) {
        preferences.save(AppConstants.PREFS_GPS_TRACKER, AppConstants.KEY_NOTIFICATIONS,
                GpsSerializer.serializeNotifications(notifications));
    }

    @Override
    public io.reactivex.disposables.Disposable getUserPermissions(Callback<UserPermissionList> callback) {
        return apiProvider.create(GpsTrackerService.Api.class).getUserPermissions().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).firstElement()
                .subscribeWith(new io.reactivex.observers.DisposableMaybeObserver<UserPermissionList>() {
            @Override
            public void onSuccess(UserPermissionList response) {
                EstouChegandoServiceImpl.this.handleResponse(response, callback);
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
    public io.reactivex.disposables.Disposable notifyArrival(String identifier, Callback<BaseResponse> callback) {
        return apiProvider.create(GpsTrackerService.Api.class)
                .notifyArrival(identifier, new BaseRequest("")).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).firstElement()
                .subscribeWith(new io.reactivex.observers.DisposableMaybeObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                EstouChegandoServiceImpl.this.handleResponse(response, callback);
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
        String json = preferences.getString(AppConstants.PREFS_GPS_TRACKER, AppConstants.KEY_NOTIFICATIONS);
        if (!TextUtils.isEmpty(json)) {
            return GpsJsonParser.parseNotifications(json);
        }
        return new ArrayList<>();
    }

    @Override
    public void saveEntrances(List<Entrance> entrances) {
        if (entrances != null) {
            preferences.save(AppConstants.PREFS_GPS_TRACKER, AppConstants.KEY_ENTRANCES,
                    GpsSerializer.serializeEntrances(entrances));
        }
    }

    @Override
    public SparseArray<Entrance> getEntranceMap() {
        List<Entrance> entrances = GpsJsonParser.parseEntrances(preferences.getString(AppConstants.PREFS_GPS_TRACKER,
                AppConstants.KEY_ENTRANCES));
        SparseArray<Entrance> entranceMap = new SparseArray<>();
        for (Entrance entrance : entrances) {
            entranceMap.put(entrance.getId(), entrance);
        }
        return entranceMap;
    }

    @Override
    public List<Entrance> getEntrances() {
        return GpsJsonParser.parseEntrances(preferences.getString(AppConstants.PREFS_GPS_TRACKER,
                AppConstants.KEY_ENTRANCES));
    }

    // Returns the stored start response only when it was saved on the current date
    @Override
    public ProximityResponse getProximityResponse() {
        String date = preferences.getString(AppConstants.PREFS_GPS_TRACKER, AppConstants.KEY_PROXIMITY_DATE);
        String json = preferences.getString(AppConstants.PREFS_GPS_TRACKER, AppConstants.KEY_PROXIMITY_RESPONSE);
        if (!TextUtils.isEmpty(json) && !TextUtils.isEmpty(date)
                && date.equalsIgnoreCase(DateUtils.getCurrentDate())) {
            return GpsJsonParser.parseProximityResponse(json);
        }
        return null;
    }

    @Override
    public void clearData() {
        preferences.clear(AppConstants.PREFS_GPS_TRACKER);
    }

    @Override
    public void cancelQueueRequests() {
        requestQueue.cancelAll("/api/v1/estou-chegando/recuperar-filas");
    }
}
