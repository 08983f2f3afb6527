/*
 * Models one GPS tracking session toward an entrance as returned by the API, alongside local
 * fields that carry no @SerializedName. Several getters replace missing values with defaults and
 * store them back (distance 0, released false, modal TRACKER_TYPE_BY_CAR, status ""), so reading a
 * field can change it. shouldNotify, shouldNotifyDistance and showAsFinished combine these values
 * with an Entrance to decide whether to alert and whether to show the session as finished.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker;

import android.text.TextUtils;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Client;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.parceler.Parcel;

@Parcel
public class GpsNotification {

    /**
     * Status strings; showAsFinished compares status against CANCEL.
     */
    public static final String CANCEL = "CANCELADO";
    public static final String FINISHED = "FINALIZADO";
    public static final String IN_PROGRESS = "EM_ANDAMENTO";

    /**
     * Values for modal, with TRACKER_TYPE_BY_CAR used by getModal when modal is null or empty.
     */
    public static final String TRACKER_TYPE_BY_CAR = "CARRO";
    public static final String TRACKER_TYPE_WALKING = "A_PE";

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("idCliente")
    @Expose
    private Integer idClient;

    @SerializedName("idPortaria")
    @Expose
    private Integer idEntrance;

    @SerializedName("distancia")
    @Expose
    private Integer distance;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("dataCriacao")
    @Expose
    private String criationDate;

    @SerializedName("horaAproximadaChegada")
    @Expose
    private String aproximateArrivalTime;

    @SerializedName("proprioUsuario")
    @Expose
    private Boolean isOwnUser;

    @SerializedName("cliente")
    @Expose
    private EntranceClient client;

    @SerializedName("usuario")
    @Expose
    private EntranceClient user;

    @SerializedName("liberado")
    @Expose
    private Boolean released;

    @SerializedName("usuariosAutorizados")
    @Expose
    private List<Client> authorizedUsers;

    @SerializedName("modal")
    @Expose
    private String modal;

    /**
     * A primitive, so it defaults to false and its boxed getter never returns null.
     */
    private boolean hasSentNotification;

    @SerializedName("entrance")
    @Expose
    public Entrance entrance;

    //not API related
    private boolean useInternalCall;

    /**
     * Only read by shouldNotify and set by setNotify or copy.
     */
    private boolean notify;

    /**
     * Exposed through isFinishing and setChangingStatus.
     */
    private boolean changingStatus;

    /**
     * Shallow copy: client, user, entrance and the authorizedUsers list are the same objects in
     * both instances, so changes made to them through one are seen through the other.
     */
    public GpsNotification copy() {

        GpsNotification newNotification = new GpsNotification();
        newNotification.setId(id);
        newNotification.setIdClient(idClient);
        newNotification.setIdEntrance(idEntrance);
        newNotification.setDistance(distance);
        newNotification.setStatus(status);
        newNotification.setCriationDate(criationDate);
        newNotification.setAproximateArrivalTime(aproximateArrivalTime);
        newNotification.setOwnUser(isOwnUser);
        newNotification.setClient(client);
        newNotification.setUser(user);
        newNotification.setAuthorizedUsers(authorizedUsers);
        newNotification.setChangingStatus(changingStatus);
        newNotification.setEntrance(entrance);
        newNotification.setHasSentNotification(hasSentNotification);
        newNotification.setUseInternalCall(useInternalCall);
        newNotification.setNotify(notify);
        // Going through getModal and getReleased applies their defaults to the copy and also
        // stores them on this instance.
        newNotification.setModal(getModal());
        newNotification.setReleased(getReleased());

        return newNotification;

    }

    public String getAproximateArrivalTime() {
        return aproximateArrivalTime;
    }

    public List<Client> getAuthorizedUsers() {
        return authorizedUsers;
    }

    public EntranceClient getClient() {
        return client;
    }

    public String getCriationDate() {
        return criationDate;
    }

    public Integer getDistance() {
        // A missing distance is stored as 0, so such a notification passes the fence check in
        // shouldNotifyDistance for any fence radius of 0 or more.
        if (distance == null)
            distance = 0;

        return distance;
    }

    public Entrance getEntrance() {
        return entrance;
    }

    public Boolean getHasSentNotification() {
        return hasSentNotification;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIdClient() {
        return idClient;
    }

    public Integer getIdEntrance() {
        return idEntrance;
    }

    public String getModal() {
        // A null or empty modal becomes TRACKER_TYPE_BY_CAR and is kept in the field.
        if (AppUtils.isNullOrEmpty(modal)) {
            modal = TRACKER_TYPE_BY_CAR;
        }
        return modal;
    }

    public Boolean getOwnUser() {
        return isOwnUser;
    }

    public Boolean getReleased() {
        if (released == null)
            released = false;

        return released;
    }

    public String getStatus() {
        // TextUtils.isEmpty is true for null or "", so callers get "" rather than null and can
        // call string methods without a check.
        if (TextUtils.isEmpty(status))
            status = "";

        return status;
    }

    public EntranceClient getUser() {
        return user;
    }

    public Boolean isFinishing() {
        return changingStatus;
    }

    public boolean isUseInternalCall() {
        return useInternalCall;
    }

    public void setAproximateArrivalTime(String aproximateArrivalTime) {
        this.aproximateArrivalTime = aproximateArrivalTime;
    }

    public void setAuthorizedUsers(List<Client> authorizedUsers) {
        this.authorizedUsers = authorizedUsers;
    }

    public void setChangingStatus(Boolean isFinishing) {
        this.changingStatus = isFinishing;
    }

    public void setClient(EntranceClient client) {
        this.client = client;
    }

    public void setCriationDate(String criationDate) {
        this.criationDate = criationDate;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public void setEntrance(Entrance entrance) {
        this.entrance = entrance;
    }

    public void setHasSentNotification(Boolean hasSentNotification) {
        this.hasSentNotification = hasSentNotification;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIdClient(Integer idClient) {
        this.idClient = idClient;
    }

    public void setIdEntrance(Integer idEntrance) {
        this.idEntrance = idEntrance;
    }

    public void setModal(String modal) {
        this.modal = modal;
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
    }

    public void setOwnUser(Boolean isOwnUser) {
        this.isOwnUser = isOwnUser;
    }

    public void setReleased(Boolean released) {
        this.released = released;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUseInternalCall(boolean useInternalCall) {
        this.useInternalCall = useInternalCall;
    }

    public void setUser(EntranceClient user) {
        this.user = user;
    }

    /**
     * Both the local notify flag and the distance rule must hold.
     */
    public boolean shouldNotify(Entrance entrance) {
        return notify && shouldNotifyDistance(entrance);
    }

    /**
     * True only when an entrance is given, the current time is past its opening time, and distance
     * (0 if missing) is within its fence; distance 150 with fence 200 after opening gives true,
     * but the same before opening gives false.
     */
    public boolean shouldNotifyDistance(Entrance entrance) {
        return entrance != null &&
                Calendar.getInstance(Locale.getDefault()).getTime().after(entrance.getOpeningTime()) &&
                getDistance() <= entrance.getVirtualRadiusFence();
    }

    /**
     * Finished display applies only to a viewer who can see but not manage the entrance, once
     * released is true (null counts as false) and status is anything but CANCELADO; a null
     * entrance gives false.
     */
    public boolean showAsFinished(final Entrance entrance) {
        return entrance != null
                && !entrance.getCanUserManageEntrance()
                && entrance.getCanUserSeeEntrance()
                && getReleased()
                && !getStatus().contentEquals(CANCEL);
    }
}
