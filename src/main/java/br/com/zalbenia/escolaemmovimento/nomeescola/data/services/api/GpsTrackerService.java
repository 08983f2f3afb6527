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

import io.b.b.b_2;
import io.b.h_2;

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

    b_2 sendStatusUpdate(AvisosRequest request, Callback<NotificationContent> callback);

    b_2 fetchPortarias(Callback<EntranceNotices> callback);

    b_2 fetchMyAuthorizations(Callback<UserPermissionList> callback);

    b_2 setGpsModal(String modal, Callback<BaseResponse> callback);

    void refresh();

    void showNotifications(List<GpsNotification> notifications);

    void cancelNotification(int actionId);

    List<GpsNotification> getNotifications();

    void saveEntrances(List<Entrance> entrances);

    b_2 startEntranceTracking(User user, List<SelectableItem> selectedEntrances, Location locationList ,String accuracy, Boolean isNotifyBySms, ResultCallback<NoticeList, ClientLocation> resultCallback);

    List<Entrance> getEntrances();

    NoticeList getTrackingState();

    void notifyArrival(User user, Location location,BiCallback<ProximityUpdate, ClosedNoticesList> successCallback, ExceptionCallback exceptionCallback);

    void clearEntrances();

    SparseArray<Entrance> getEntranceCache();

    b_2 fetchUserByDocument(String document, Callback<ContentWrapper> callback);

    void refreshEntrances();

    void updateEntranceModal(User user, List<Entrance> entrances, String modal, com.a.a.p.b_2<NotificationsResponse> successCallback, ExceptionCallback exceptionCallback);

    b_2 completeAuthorization(GpsUserPermission2 object, ResultCallback<BaseResponse, GpsUserPermission2> resultCallback);

    b_2 revokeAuthorization(Integer authorizationId, Callback<BaseResponse> callback);


    interface GpsTrackerApi {

        @Headers("HEADER_USE_BASE_API:1")
        @GET("/api/v1/estou-chegando/recuperar-portarias")
        h_2<EntranceNotices> getGatePermits();

        @Headers("HEADER_USE_BASE_API:1")
        @PUT("/api/v1/estou-chegando/situacao")
        h_2<NotificationContent> postStatusUpdate(@Body AvisosRequest request);

        @Headers("HEADER_USE_BASE_API:1")
        @GET("/api/estou-chegando/autorizacao/minhas-autorizacoes")
        h_2<UserPermissionList> getMyAuthorizations();

        @Headers("HEADER_USE_BASE_API:1")
        @POST("/api/v1/estou-chegando/alterarModal/{modal}")
        h_2<BaseResponse> postModal(@Path("modal") String modal, @Body BaseRequest entranceList);

        @Headers("HEADER_USE_BASE_API:1")
        @POST("/api/v1/estou-chegando/iniciar")
        h_2<NoticeList> postStartEntrance(@Body ClientLocation client);

        @Headers("HEADER_USE_BASE_API:1")
        @POST("/api/v1/estou-chegando/autorizacao-completa")
        h_2<BaseResponse> postCompleteAuthorization(@Body GpsUserPermission2 object);

        @DELETE("/api/v1/estou-chegando/autorizacao/{idAuthorization}/revogar")
        @Headers("HEADER_USE_BASE_API:1")
        h_2<BaseResponse> deleteAuthorization(@Path("idAuthorization") Integer idAuthorization);

        @Headers("HEADER_USE_BASE_API:1")
        @GET("/api/v1/Usuarios")
        h_2<ContentWrapper> getUsersByDocument(@Query("numeroDocumento") String document);
    }
}
