/*
 * Holds one entrance of the GPS tracker as a plain data object that Gson fills from JSON, mapping
 * the Portuguese keys through @SerializedName, and that Parceler writes to Android parcels. It
 * also serves as a SelectableItem: the *_SelItem methods supply a title, description, id and
 * selected flag for lists where items are picked. Three list getters create an empty list on first
 * access, so callers get a non-null list stored in the field that they can add to. copy() builds a
 * shallow duplicate without clients.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker;

import android.location.Location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.parceler.Parcel;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.SelectableItem;

@Parcel
public class Entrance implements SelectableItem {
    @Expose
    @SerializedName("notificacoes")
    public List<EntranceNotification> entranceNotifications;
    @Expose
    @SerializedName("avisos")
    public List<GpsNotification> gpsNotifications;
    public boolean isSelected;
    @Expose
    @SerializedName("usaJaAviseiInternamente")
    public boolean useInternalCall;
    @Expose
    @SerializedName("id")
    public Integer id;
    @Expose
    @SerializedName("nome")
    public String name;
    @Expose
    @SerializedName("clientes")
    public List<EntranceClient> clients;
    @Expose
    @SerializedName("tipo")
    public String type;
    @Expose
    @SerializedName("endereco")
    public String address;
    @Expose
    @SerializedName("raioCercaVirtual")
    public Integer virtualRadiusFence;
    @Expose
    @SerializedName("latitude")
    public Double latitude;
    @Expose
    @SerializedName("longitude")
    public Double longitude;
    @Expose
    @SerializedName("horarioInicioAtendimento")
    public Date initialTime;
    @Expose
    @SerializedName("horarioFimAtendimento")
    public Date finalTime;
    @Expose
    @SerializedName("horarioAbertura")
    public Date openingTime;
    @Expose
    @SerializedName("usuarioPodeGerenciar")
    public Boolean canUserManageEntrance;
    @Expose
    @SerializedName("usuarioPodeVer")
    public Boolean canUserSeeEntrance;
    @Expose
    @SerializedName("usuarioPodeAvisar")
    public Boolean canUserNotifyEntrance;
    @Expose
    @SerializedName("unidade")
    public EntranceUnit entranceUnit;
    @Expose
    @SerializedName("multiplosModaisSaida")
    public boolean multipleModals;

    /**
     * The parcel reader creates instances through this no-argument constructor and then assigns
     * the public fields directly.
     */
    public Entrance() {

    }

    /**
     * multipleModals is unboxed into a primitive, so passing null throws a NullPointerException.
     * The notification lists, useInternalCall and isSelected are left at their defaults.
     */
    public Entrance(Integer id, String name, List<EntranceClient> clients, String type, String address,
                    Integer virtualRadiusFence, Double latitude, Double longitude, Date initialTime, Date finalTime,
                    Date openingTime, Boolean canUserManageEntrance, Boolean canUserSeeEntrance,
                    Boolean canUserNotifyEntrance, EntranceUnit entranceUnit, Boolean multipleModals) {
        this.id = id;
        this.name = name;
        this.clients = clients;
        this.type = type;
        this.address = address;
        this.virtualRadiusFence = virtualRadiusFence;
        this.latitude = latitude;
        this.longitude = longitude;
        this.initialTime = initialTime;
        this.finalTime = finalTime;
        this.openingTime = openingTime;
        this.canUserManageEntrance = canUserManageEntrance;
        this.canUserSeeEntrance = canUserSeeEntrance;
        this.canUserNotifyEntrance= canUserNotifyEntrance;
        this.entranceUnit = entranceUnit;
        this.multipleModals = multipleModals;
    }

    /**
     * This is a shallow copy. Clients become null, the Date and EntranceUnit objects are shared
     * with the original, and the notification lists and both flags fall back to null and false.
     */
    public Entrance copy() {
        return new Entrance(id, name, null, type, address, virtualRadiusFence, latitude, longitude,
                initialTime, finalTime, openingTime, canUserManageEntrance, canUserSeeEntrance,
                canUserNotifyEntrance, entranceUnit, multipleModals);
    }

    public String getAddress() {
        return address;
    }

    public Boolean getCanUserManageEntrance() {
        return canUserManageEntrance;
    }

    public Boolean getCanUserNotifyEntrance() {
        return canUserNotifyEntrance;
    }

    public Boolean getCanUserSeeEntrance() {
        return canUserSeeEntrance;
    }

    /**
     * The list is created and stored on first call, so the result is never null and additions show
     * up in this Entrance.
     */
    public List<EntranceClient> getClients() {
        if (clients == null) {
            clients = new ArrayList<>();
        }
        return clients;
    }

    @Override
    public String getDescription_SelItem() {
        // Returns the unit's name, or an empty string when there is no unit.
        return getEntranceUnit() != null ? getEntranceUnit().getName() : "";
    }

    /**
     * This singular getter creates the list when it is missing, while getEntranceNotifications
     * returns the field as it is and may return null.
     */
    public List<EntranceNotification> getEntranceNotification() {
        if (entranceNotifications == null)
            entranceNotifications = new ArrayList<>();

        return entranceNotifications;
    }

    public List<EntranceNotification> getEntranceNotifications() {
        return entranceNotifications;
    }

    public EntranceUnit getEntranceUnit() {
        return entranceUnit;
    }

    public Date getFinalTime() {
        return finalTime;
    }

    /**
     * The list is created lazily like the clients list, so callers can add to the result directly.
     */
    public List<GpsNotification> getGpsNotifications() {
        if (gpsNotifications == null)
            gpsNotifications = new ArrayList<>();
        return gpsNotifications;
    }

    public Integer getId() {
        return id;
    }

    @Override
    public String getId_SelItem() {
        // The id is unboxed for the conversion, so a null id throws a NullPointerException.
        return Integer.toString(getId());
    }

    @Override
    public String getImageUrl_SelItem() {
        return "";
    }

    public Date getInitialTime() {
        return initialTime;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Location getLocation() {
        // The address serves as the location's provider name. A missing coordinate keeps the
        // Location default of 0.0, so latitude -23.5 with no longitude gives (-23.5, 0.0).
        Location location = new Location(getAddress());
        if (getLatitude() != null) location.setLatitude(getLatitude());
        if (getLongitude() != null) location.setLongitude(getLongitude());
        return location;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public Date getOpeningTime() {
        return openingTime;
    }

    @Override
    public String getTitle_SelItem() {
        return getName();
    }

    public String getType() {
        return type;
    }

    public Integer getVirtualRadiusFence() {
        return virtualRadiusFence;
    }

    @Override
    public boolean isSelected_SelItem() {
        return isSelected;
    }

    public boolean isUseInternalCall() {
        return useInternalCall;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCanUserManageEntrance(Boolean canUserManageEntrance) {
        this.canUserManageEntrance = canUserManageEntrance;
    }

    public void setCanUserNotifyEntrance(Boolean canUserNotifyEntrance) {
        this.canUserNotifyEntrance = canUserNotifyEntrance;
    }

    public void setCanUserSeeEntrance(Boolean canUserSeeEntrance) {
        this.canUserSeeEntrance = canUserSeeEntrance;
    }

    public void setClients(List<EntranceClient> clients) {
        this.clients = clients;
    }

    /**
     * This setter and setEntranceNotifications write the same field.
     */
    public void setEntranceNotification(List<EntranceNotification> entranceNotifications) {
        this.entranceNotifications = entranceNotifications;
    }

    public void setEntranceNotifications(List<EntranceNotification> entranceNotifications) {
        this.entranceNotifications = entranceNotifications;
    }

    public void setEntranceUnit(EntranceUnit entranceUnit) {
        this.entranceUnit = entranceUnit;
    }

    public void setFinalTime(Date finalTime) {
        this.finalTime = finalTime;
    }

    public void setGpsNotifications(List<GpsNotification> gpsNotifications) {
        this.gpsNotifications = gpsNotifications;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInitialTime(Date initialTime) {
        this.initialTime = initialTime;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpeningTime(Date openingTime) {
        this.openingTime = openingTime;
    }

    @Override
    public void setSelected_SelItem(boolean selected) {
        isSelected = selected;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUseInternalCall(boolean useInternalCall) {
        this.useInternalCall = useInternalCall;
    }

    public void setVirtualRadiusFence(Integer virtualRadiusFence) {
        this.virtualRadiusFence = virtualRadiusFence;
    }
}
