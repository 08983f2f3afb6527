/*
 * Serializes GPS tracker models with the shared Gson from GsonProvider, either to JSON strings or,
 * for proximity requests and updates, to org.json objects. Lists are first copied into typed
 * arrays, so Gson writes a JSON array using the element class. No state is kept between calls.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.serializers.gps;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.json2.BaseJsonBuilder;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.GsonProvider;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f.ProximityRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f.ProximityUpdate;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Client;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.Entrance;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.EntranceClient;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsNotification;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsUserPermission;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GpsSerializer extends BaseJsonBuilder {


    public static String entranceClientToJson(EntranceClient entranceClient) {
        return GsonProvider.getGson().toJson(entranceClient, EntranceClient.class);
    }

    public static String gpsPermissionToJson(GpsUserPermission userPermission) {
        return GsonProvider.getGson().toJson(userPermission, GpsUserPermission.class);
    }

    /**
     * The list must be non-null. An empty list gives "[]".
     */
    public static String entrancesToJson(List<Entrance> entrances) {
        Entrance[] array = entrances.toArray(new Entrance[entrances.size()]);
        return GsonProvider.getGson().toJson(array, Entrance[].class);
    }

    public static JSONObject gpsRequestToJsonObject(ProximityRequest request) throws JSONException {

        // Serializing to a string and reparsing it turns the Gson output into a JSONObject for
        // code that works with org.json.
        String json = GsonProvider.getGson().toJson(request, ProximityRequest.class);
        return new JSONObject(json);
    }

    public static JSONObject gpsResponseToJsonObject(ProximityUpdate update) throws JSONException {

        String json = GsonProvider.getGson().toJson(update, ProximityUpdate.class);
        return new JSONObject(json);
    }

    public static String gpsNotificationsToJson(List<GpsNotification> notifications) {
        // A null list returns null rather than "[]", so callers must check for it.
        if (notifications != null) {
            GpsNotification[] notArray = notifications.toArray(new GpsNotification[notifications.size()]);
            return GsonProvider.getGson().toJson(notArray, GpsNotification[].class);
        }
        return null;
    }

    /**
     * A null list gives null and an empty list gives "[]", as in gpsNotificationsToJson.
     */
    public static String clientsToJson(List<Client> clients) {
        if (clients != null) {
            Client[] notArray = clients.toArray(new Client[clients.size()]);
            return GsonProvider.getGson().toJson(notArray, Client[].class);
        }
        return null;

    }
}
