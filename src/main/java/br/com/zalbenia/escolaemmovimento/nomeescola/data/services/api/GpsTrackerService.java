/*
 * Declares the client side of arrival tracking toward entrances. It fetches entrance notices,
 * starts tracking from a Location with accuracy and an SMS flag, reports arrival, and changes the
 * tracking modal. It also fetches, completes and revokes authorizations and looks up users by
 * document. Alongside these calls it keeps local state: entrance lists, an int-keyed entrance
 * cache, the current NoticeList and shown GpsNotification items. Most calls return a Disposable
 * and report through Callback or ResultCallback, while notifyArrival and updateEntranceModal use
 * void signatures with Volley or BiCallback success handlers and an ExceptionCallback.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api;

import android.location.Location;
import android.util.SparseArray;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.BiCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ExceptionCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ResultCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f.AvisosRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f.ClientLocation;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f.ClosedNoticesList;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f.ContentWrapper;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f.EntranceNotices;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f.NoticeList;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f.NotificationContent;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f.NotificationsResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f.ProximityUpdate;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f.UserPermissionList;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.SelectableItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.Entrance;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsNotification;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsUserPermission2;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GpsTrackerService {

    /**
     * Takes AvisosRequest and yields NotificationContent, the same pair of types that
     * postStatusUpdate sends and receives with PUT.
     */
    Disposable sendStatusUpdate(AvisosRequest request, Callback<NotificationContent> callback);

    /**
     * Yields EntranceNotices, the type that getGatePermits emits.
     */
    Disposable fetchPortarias(Callback<EntranceNotices> callback);

    /**
     * Yields UserPermissionList, the type that getMyAuthorizations emits.
     */
    Disposable fetchMyAuthorizations(Callback<UserPermissionList> callback);

    /**
     * Yields BaseResponse, the type postModal emits. The modal string matches the {modal} path
     * segment of that endpoint.
     */
    Disposable setGpsModal(String modal, Callback<BaseResponse> callback);

    /**
     * Declared here directly, since this interface does not extend BaseService, unlike most
     * services in this package.
     */
    void refresh();

    void showNotifications(List<GpsNotification> notifications);

    /**
     * Cancels by an int action id rather than by a GpsNotification object.
     */
    void cancelNotification(int actionId);

    List<GpsNotification> getNotifications();

    void saveEntrances(List<Entrance> entrances);

    /**
     * locationList holds one Location. The ResultCallback is typed with NoticeList and
     * ClientLocation, the same types that postStartEntrance emits and takes as its body. accuracy
     * is passed as a String, and isNotifyBySms is a boxed Boolean.
     */
    Disposable startEntranceTracking(User user, List<SelectableItem> selectedEntrances, Location locationList ,String accuracy, Boolean isNotifyBySms, ResultCallback<NoticeList, ClientLocation> resultCallback);

    List<Entrance> getEntrances();

    /**
     * Returns a NoticeList, the type postStartEntrance emits.
     */
    NoticeList getTrackingState();

    /**
     * Success delivers two values at once, a ProximityUpdate and a ClosedNoticesList. Failure goes
     * to exceptionCallback. The void return gives the caller no handle to cancel with.
     */
    void notifyArrival(User user, Location location,BiCallback<ProximityUpdate, ClosedNoticesList> successCallback, ExceptionCallback exceptionCallback);

    void clearEntrances();

    /**
     * SparseArray maps primitive int keys to Entrance without boxing, so look-ups need an int key.
     */
    SparseArray<Entrance> getEntranceCache();

    /**
     * Takes the document string that getUsersByDocument sends as its numeroDocumento query
     * parameter, and yields the same ContentWrapper type.
     */
    Disposable fetchUserByDocument(String document, Callback<ContentWrapper> callback);

    void refreshEntrances();

    /**
     * Works with a list of entrances and a modal, like setGpsModal, but reports through a Volley
     * listener and an ExceptionCallback instead of returning a Disposable.
     */
    void updateEntranceModal(User user, List<Entrance> entrances, String modal, com.android.volley.Response.Listener<NotificationsResponse> successCallback, ExceptionCallback exceptionCallback);

    /**
     * The ResultCallback carries both the BaseResponse and a GpsUserPermission2, the type that
     * postCompleteAuthorization posts.
     */
    Disposable completeAuthorization(GpsUserPermission2 object, ResultCallback<BaseResponse, GpsUserPermission2> resultCallback);

    /**
     * authorizationId is a boxed Integer, matching the deleteAuthorization path parameter.
     */
    Disposable revokeAuthorization(Integer authorizationId, Callback<BaseResponse> callback);


    /**
     * Every endpoint here carries the header entry HEADER_USE_BASE_API:1.
     */
    interface GpsTrackerApi {

        @Headers("HEADER_USE_BASE_API:1")
        @GET("/api/v1/estou-chegando/recuperar-portarias")
        Observable<EntranceNotices> getGatePermits();

        @Headers("HEADER_USE_BASE_API:1")
        @PUT("/api/v1/estou-chegando/situacao")
        Observable<NotificationContent> postStatusUpdate(@Body AvisosRequest request);

        /**
         * This path has no /v1 segment, unlike the other paths in this interface.
         */
        @Headers("HEADER_USE_BASE_API:1")
        @GET("/api/estou-chegando/autorizacao/minhas-autorizacoes")
        Observable<UserPermissionList> getMyAuthorizations();

        @Headers("HEADER_USE_BASE_API:1")
        @POST("/api/v1/estou-chegando/alterarModal/{modal}")
        Observable<BaseResponse> postModal(@Path("modal") String modal, @Body BaseRequest entranceList);

        @Headers("HEADER_USE_BASE_API:1")
        @POST("/api/v1/estou-chegando/iniciar")
        Observable<NoticeList> postStartEntrance(@Body ClientLocation client);

        @Headers("HEADER_USE_BASE_API:1")
        @POST("/api/v1/estou-chegando/autorizacao-completa")
        Observable<BaseResponse> postCompleteAuthorization(@Body GpsUserPermission2 object);

        @DELETE("/api/v1/estou-chegando/autorizacao/{idAuthorization}/revogar")
        @Headers("HEADER_USE_BASE_API:1")
        Observable<BaseResponse> deleteAuthorization(@Path("idAuthorization") Integer idAuthorization);

        @Headers("HEADER_USE_BASE_API:1")
        @GET("/api/v1/Usuarios")
        Observable<ContentWrapper> getUsersByDocument(@Query("numeroDocumento") String document);
    }
}
