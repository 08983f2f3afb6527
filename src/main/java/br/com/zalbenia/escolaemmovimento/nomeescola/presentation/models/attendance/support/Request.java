package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support;

import android.content.Context;

import androidx.core.content.ContextCompat;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.SessionKeyHolder;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Team;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.channel.DeliverChannel;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.message.Author;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.message.Message;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.Locale;

/**
 * Holds a support request, stored in Realm and filled by Gson, with nested requester, attendant,
 * client, team and channel objects. Its primary key is not taken from JSON. Instead it is built
 * from the server id and the user session key, so the same id can be stored once per session. This
 * means setId must come before setUserSessionKey. Most permission Booleans read as false when the
 * server omitted them. Static helpers turn status codes and strings into text resources and
 * colors. copy() makes a new, separate Request, and buildNotification() shows the request as a
 * chat Message.
 */
public class Request extends RealmObject implements SessionKeyHolder {

    /**
     * Set only by updateKey as "<id>_<sessionKey>": id 42 with session "abc" gives "42_abc", and a
     * null session gives "42_null".
     */
    @PrimaryKey
    private String key;

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("descricao")
    @Expose
    private String description;

    @SerializedName("dataCriacao")
    @Expose
    private String creationDate;

    @SerializedName("dataUltimaAlteracao")
    @Expose
    private String updateDate;

    @SerializedName("solicitante")
    @Expose
    private Requester requester;

    @SerializedName("atendente")
    @Expose
    private Attendant attendant;

    @SerializedName("cliente")
    @Expose
    private ReqClient client;

    @SerializedName("turma")
    @Expose
    private Team team;

    @SerializedName("canal")
    @Expose
    private DeliverChannel deliverChannel;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("usuarioSolicitante")
    @Expose
    private Boolean userIsRequester;

    @SerializedName("usuarioPodeAtender")
    @Expose
    private Boolean attendantCanAttend;

    @SerializedName("podeSerCanceladaPeloSolicitante")
    @Expose
    private Boolean cancelableByRequester;

    @SerializedName("permiteComentariosPeloSolicitante")
    @Expose
    private Boolean commentsAllowed;

    @SerializedName("existemRespostasPadroes")
    @Expose
    private Boolean hasDefaultAnswers;

    @SerializedName("usarSomenteRespostasPadroes")
    @Expose
    private Boolean onlyDefaultAnswers;

    @SerializedName("souAtendente")
    @Expose
    private Boolean attendantIsMe;

    @SerializedName("urlAnexo")
    @Expose
    private String attachmentUrl;

    /**
     * Read from JSON but never written to Realm, so a request loaded from the database reports
     * false from getIncrementBadge.
     */
    @Ignore
    @SerializedName("incrementarBadge")
    @Expose
    private Boolean incrementBadge;

    @SerializedName("idMensagem")
    @Expose
    private Integer idFeedEntry;

    @SerializedName("idAtendente")
    @Expose
    private Integer attendantId;

    /**
     * This field backs setAttendantFlag and isAttendantFlag.
     */
    @SerializedName("arquivado")
    @Expose
    private boolean isArchived;

    /**
     * Not mapped from JSON. It backs setRequesterFlag and isRequesterFlag.
     */
    private boolean isUnread;

    /**
     * Set only through setUserSessionKey, which also rebuilds the primary key.
     */
    private String userSessionToken;

    private Integer unreadCount;

    // Built lazily from this request, not persisted
    @Ignore
    private Message notification;

    /**
     * A new request starts with isArchived false and isUnread true.
     */
    public Request() {
        setAttendantFlag(false);
        setRequesterFlag(true);
    }

    public int getId() {
        return this.id;
    }

    public void setId(Integer id) {
        // A null id becomes -1. The key does not change here; updateKey runs only from
        // setUserSessionKey.
        this.id = (id != null ? id : -1);
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    public void setChannel(DeliverChannel channel) {
        this.deliverChannel = channel;
    }

    public void setClient(ReqClient client) {
        this.client = client;
    }

    public void setAttendant(Attendant attendant) {
        this.attendant = attendant;
    }

    public void setRequester(Requester requester) {
        this.requester = requester;
    }

    public void setRequesterUser(Boolean requesterUser) {
        this.userIsRequester = requesterUser;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setAttendantCanAttend(Boolean attendantCanAttend) {
        this.attendantCanAttend = attendantCanAttend;
    }

    public void setUnreadCount(Integer messages) {
        this.unreadCount = messages;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setRequesterFlag(boolean requesterFlag) {
        this.isUnread = requesterFlag;
    }

    public DeliverChannel getChannel() {
        return this.deliverChannel;
    }

    public void setCancelableByRequester(Boolean cancelableByRequester) {
        this.cancelableByRequester = cancelableByRequester;
    }

    public void setMessageId(Integer id) {
        this.idFeedEntry = id;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.updateDate = lastUpdateDate;
    }

    public String getCreationDate() {
        return this.creationDate;
    }

    public void setCommentsAllowed(Boolean commentsAllowed) {
        this.commentsAllowed = commentsAllowed;
    }

    public void setAttendantId(Integer attendantId) {
        this.attendantId = attendantId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLastUpdateDate() {
        return this.updateDate;
    }

    public void setHasDefaultAnswers(Boolean hasDefaultAnswers) {
        this.hasDefaultAnswers = hasDefaultAnswers;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public Requester getRequester() {
        return this.requester;
    }

    public void setOnlyDefaultAnswers(Boolean onlyDefaultAnswers) {
        this.onlyDefaultAnswers = onlyDefaultAnswers;
    }

    public Attendant getAttendant() {
        return this.attendant;
    }

    public void setAttendantIsMe(Boolean attendantIsMe) {
        this.attendantIsMe = attendantIsMe;
    }

    public String getStatusText() {
        if (this.status == null)
            return "";
        return this.status;
    }

    public String getAttachmentUrl() {
        return this.attachmentUrl;
    }

    public Team getTeam() {
        return this.team;
    }

    public ReqClient getClient() {
        return this.client;
    }

    public Integer getUnreadCount() {
        return this.unreadCount;
    }

    public Integer getMessageId() {
        return this.idFeedEntry;
    }

    public Integer getAttendantId() {
        return this.attendantId;
    }

    public Boolean getRequesterUser() {
        // This getter and most of the Boolean getters below map a missing server value to false.
        return this.userIsRequester == null ? false : this.userIsRequester;
    }

    public Boolean getAttendantCanAttend() {
        return this.attendantCanAttend == null ? false : this.attendantCanAttend;
    }

    public Boolean getCancelableByRequester() {
        return this.cancelableByRequester == null ? false : this.cancelableByRequester;
    }

    public Boolean getCommentsAllowed() {
        return this.commentsAllowed == null ? false : this.commentsAllowed;
    }

    public Boolean getHasDefaultAnswers() {
        return this.hasDefaultAnswers == null ? false : this.hasDefaultAnswers;
    }

    public Boolean getOnlyDefaultAnswers() {
        // Unlike its neighbours this returns the raw value, which may be null. isRestricted guards
        // against that null.
        return this.onlyDefaultAnswers;
    }

    public Boolean getAttendantIsMe() {
        return this.attendantIsMe == null ? false : this.attendantIsMe;
    }

    public String getStatus() {
        return getStatusText();
    }

    public boolean canUseDefaultAnswers() {
        return getHasDefaultAnswers();
    }

    public boolean hasAnswerPermission() {
        return getAttendantCanAttend();
    }

    public boolean hasManagePermission() {
        return getAttendantIsMe();
    }

    public boolean isRestricted() {
        return getOnlyDefaultAnswers() != null && getOnlyDefaultAnswers();
    }

    /**
     * The key is rebuilt from the current id, so an id set after this call leaves the key stale.
     */
    @Override
    public void setUserSessionKey(String key) {
        this.userSessionToken = key;
        updateKey();
    }

    public Boolean getIncrementBadge() {
        return incrementBadge == null ? false : incrementBadge;
    }

    public static Integer statusLabelResource(String status) {
        // A status outside the four known strings falls back to the waiting label. A null status
        // throws NullPointerException from the string switch.
        switch (status) {
            case "AGUARDANDO":
                return R.string.req_status_waiting;
            case "EM_ATENDIMENTO":
                return R.string.req_status_processing;
            case "CONCLUIDA":
                return R.string.req_status_complete;
            case "CANCELADA":
                return R.string.req_status_cancelled;
        }
        return R.string.req_status_waiting;
    }

    public static String statusFromCode(Integer code) {
        // Codes run from 0 for cancelled up to 3 for waiting. For example, 2 gives
        // "EM_ATENDIMENTO", which statusLabelResource maps to req_status_processing. Any other
        // code gives null, and a null code throws when it is unboxed.
        switch (code) {
            case 0:
                return "CANCELADA";
            case 1:
                return "CONCLUIDA";
            case 2:
                return "EM_ATENDIMENTO";
            case 3:
                return "AGUARDANDO";
            default:
                return null;
        }
    }

    public static Integer statusColor(String status, Context context) {
        // A null or empty status gets the cancelled color. A non-empty unknown status falls
        // through to the waiting color.
        if (!AppUtils.isNullOrEmpty(status))
            switch (status) {
                case "AGUARDANDO":
                    return ContextCompat.getColor(context, R.color.req_status_waiting);
                case "EM_ATENDIMENTO":
                    return ContextCompat.getColor(context, R.color.req_status_processing);
                case "CONCLUIDA":
                    return ContextCompat.getColor(context, R.color.req_status_complete);
                case "CANCELADA":
                    return ContextCompat.getColor(context, R.color.req_status_canceled);
            }
        else
            return ContextCompat.getColor(context, R.color.req_status_canceled);

        return ContextCompat.getColor(context, R.color.req_status_waiting);
    }

    // Key combines the request id with the session key
    public void updateKey() {
        // getId gives -1 after setId(null), which makes keys such as "-1_abc".
        this.key = String.format(Locale.getDefault(), "%d_%s", getId(), getSessionKey());
    }

    public String getSessionKey() {
        return this.userSessionToken;
    }

    public boolean isAttendantFlag() {
        return this.isArchived;
    }

    public boolean isRequesterFlag() {
        return this.isUnread;
    }

    public void setAttendantFlag(boolean attendantFlag) {
        this.isArchived = attendantFlag;
    }

    public Request copy() {
        // The flags are copied from the raw fields, so a null stays null instead of becoming
        // false. The nested objects are shared by reference. setUserSessionKey runs after setId,
        // so the copy gets the same key. unreadCount, incrementBadge and the cached notification
        // are not copied.
        Request req = new Request();
        req.setId(getId());
        req.setDescription(getDescription());
        req.setCreationDate(getCreationDate());
        req.setLastUpdateDate(getLastUpdateDate());
        req.setRequester(getRequester());
        req.setAttendant(getAttendant());
        req.setClient(getClient());
        req.setTeam(getTeam());
        req.setChannel(getChannel());
        req.setStatus(this.status);
        req.setRequesterUser(this.userIsRequester);
        req.setAttendantCanAttend(this.attendantCanAttend);
        req.setCancelableByRequester(this.cancelableByRequester);
        req.setCommentsAllowed(this.commentsAllowed);
        req.setHasDefaultAnswers(this.hasDefaultAnswers);
        req.setOnlyDefaultAnswers(getOnlyDefaultAnswers());
        req.setAttendantFlag(isAttendantFlag());
        req.setAttendantIsMe(this.attendantIsMe);
        req.setRequesterFlag(isRequesterFlag());
        req.setAttachmentUrl(getAttachmentUrl());
        req.setUserSessionKey(getSessionKey());
        req.setMessageId(getMessageId());
        req.setAttendantId(getAttendantId());
        return req;
    }

    public Message buildNotification() {
        // The Message is built once and cached. Changes made to the request later are not
        // reflected in the returned Message.
        if (this.notification == null) {
            this.notification = new Message();
            Author author = new Author();
            this.notification.setText(getDescription());
            this.notification.setAttachmentUrl(getAttachmentUrl());
            this.notification.setCreatedByUser(getRequesterUser());
            this.notification.setCreatedAt(getCreationDate());
            // Position carries the request id, and the message id is the fixed -10. createdByUser
            // reads false when the server omitted the flag.
            this.notification.setType("USUARIO");
            this.notification.setPosition(getId());
            this.notification.setId(-10);
            // Without a requester the message has no author.
            if (getRequester() != null) {
                author.setName(getRequester().getName());
                author.setPhotoUrl(getRequester().getPhotoUrl());
                author.setId(getRequester().getId());
                this.notification.setAuthor(author);
            }
        }
        return this.notification;
    }
}
