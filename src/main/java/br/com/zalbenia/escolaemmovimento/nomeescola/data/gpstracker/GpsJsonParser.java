/*
 * Converts GPS tracker server payloads into model objects with the shared Gson instance. Single
 * objects are decoded from a string, except the sync and permission responses, which arrive as a
 * JSONObject and are first turned back into text with toString. The list parsers return a new
 * empty ArrayList for a null or empty string, and otherwise wrap the decoded array with
 * Arrays.asList.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.gpstracker;

import android.text.TextUtils;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.GsonProvider;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f.ClosedNoticesList;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f.NoticeList;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f.NotificationsResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Client;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.Entrance;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.EntranceClient;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsNotification;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsUserPermission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class GpsJsonParser {

    public static NoticeList parseGpsStatus(String map) {
        return GsonProvider.getGson().fromJson(map, NoticeList.class);
    }

    /**
     * The JSONObject is turned back into text before Gson parses it, so passing null throws
     * NullPointerException on toString.
     */
    public static ClosedNoticesList parseGpsSync(JSONObject closedNoticesMap) {
        return GsonProvider.getGson().fromJson(closedNoticesMap.toString(), ClosedNoticesList.class);
    }

    public static NotificationsResponse parseGpsPermission(JSONObject permissionsMap) {
        return GsonProvider.getGson().fromJson(permissionsMap.toString(), NotificationsResponse.class);
    }

    public static List<GpsNotification> parseNotifications(String notificationsMap) {

        if (TextUtils.isEmpty(notificationsMap)) {
            return new ArrayList<>();
        }

        // Arrays.asList returns a fixed-size list that rejects add and remove, while the
        // empty-input branch returns a growable ArrayList. Code that changes the result must not
        // count on either kind.
        return Arrays.asList(GsonProvider.getGson().fromJson(notificationsMap, GpsNotification[].class));
    }

    public static List<Entrance> parseEntrances(String entrancesMap) {

        if (TextUtils.isEmpty(entrancesMap)) {
            return new ArrayList<>();
        }

        return Arrays.asList(GsonProvider.getGson().fromJson(entrancesMap, Entrance[].class));
    }

    /**
     * Unlike the list parsers, there is no empty-input guard here, so an empty string yields
     * whatever Gson returns for it, not a default object.
     */
    public static GpsUserPermission parseUserPermission(String userPermissionMap) {
        return GsonProvider.getGson().fromJson(userPermissionMap, GpsUserPermission.class);
    }

    public static EntranceClient parseEntranceClient(String requestMap) {
        return GsonProvider.getGson().fromJson(requestMap, EntranceClient.class);
    }

    /**
     * Works like parseNotifications and parseEntrances: empty input gives a new ArrayList, and
     * anything else gives a fixed-size list over the decoded array.
     */
    public static List<Client> parseClients(String clientsMap) {

        if (TextUtils.isEmpty(clientsMap)) {
            return new ArrayList<>();
        }

        return Arrays.asList(GsonProvider.getGson().fromJson(clientsMap, Client[].class));
    }

}
