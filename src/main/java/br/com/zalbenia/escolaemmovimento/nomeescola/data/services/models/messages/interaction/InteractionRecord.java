/*
 * Realm-persisted record of a user's interaction with a news item, also serialized by Gson for the
 * fields marked @Expose. The four-argument constructor derives its values from the news item and
 * the user. Several getters are aliases: getId returns the message id, getKind the type,
 * getTimestamp the creation date and getOrigin the source. The source is stored in
 * userSessionToken and can be replaced through setUserSessionKey from SessionKeyHolder.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.interaction;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.SessionKeyHolder;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DateUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import java.util.Calendar;
import java.util.Date;

public class InteractionRecord extends RealmObject implements SessionKeyHolder {

    //region Fields

    @SerializedName("idMensagem")
    @Expose
    private Integer messageId;

    @SerializedName("tipo")
    @Expose
    private String type;

    private Integer counter;

    private String title;

    @SerializedName("dadosComplementares")
    @Expose
    private String extraData;

    @SerializedName("ativo")
    @Expose
    private Boolean active;

    /**
     * Backing field for setSource and setUserSessionKey; the constructor puts the user's internal
     * key here, and a later setUserSessionKey call overwrites it.
     */
    private String userSessionToken;

    @SerializedName("token")
    @Expose
    private String token;

    private Date lastUpdateDate;

    @SerializedName("data")
    @Expose
    private String data;

    @SerializedName("contexto")
    @Expose
    private String context;

    // Kept in memory only, not persisted by Realm
    @Ignore
    private User user;

    //endregion

    public InteractionRecord() {

    }

    /**
     * Needs non-null newsItem and user, since both are dereferenced right away; extra data is set
     * to null and title is left unset.
     */
    public InteractionRecord(NewsItem newsItem, User user, String type, Boolean active) {
        super();
        this.setMessageId(newsItem.getId());
        this.setType(type);
        this.setCounter(user.getId());
        this.setSource(user.getUserInternalKey());
        this.setToken(user.getToken());
        this.setContext(user.getBaseUrl());
        this.setCreatedAt(Calendar.getInstance().getTime());
        // Must follow setCreatedAt, because it formats the date just stored; both values therefore
        // describe the same instant, one as a Date and one as a UTC ISO string.
        this.setData(DateUtils.toUtcIsoString(this.getCreatedAt()));
        this.setExtraData(null);
        this.setActive(active);
        // Assigned directly to the @Ignore field, so Realm does not persist it; only this
        // in-memory instance carries the user.
        this.user = user;
    }

    public Integer getId() {
        return getMessageId();
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setMessageId(Integer messageId) {
        this.messageId = messageId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCreatedAt(Date createdAt) {
        this.lastUpdateDate = createdAt;
    }

    public String getKind() {
        return getType();
    }

    public void setCounter(Integer counter) {
        this.counter = counter;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Boolean getActive() {
        return isActive();
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public User getUser() {
        return user;
    }

    public void setSource(String source) {
        this.userSessionToken = source;
    }

    public Date getTimestamp() {
        return getCreatedAt();
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOrigin() {
        return getSource();
    }

    public void setData(String data) {
        this.data = data;
    }

    public Integer getMessageId() {
        return messageId;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getType() {
        return type;
    }

    public Integer getCounter() {
        return counter;
    }

    public String getTitle() {
        return title;
    }

    public String getExtraData() {
        return extraData;
    }

    public Boolean isActive() {
        return active;
    }

    public String getSource() {
        return userSessionToken;
    }

    public String getToken() {
        return token;
    }

    public Date getCreatedAt() {
        return lastUpdateDate;
    }

    public String getData() {
        return data;
    }

    public String getContext() {
        return context;
    }

    /**
     * Writes the same backing field as setSource, so whichever of the two runs last decides the
     * stored source.
     */
    @Override
    public void setUserSessionKey(String sessionKey) {
        this.setSource(sessionKey);
    }
}
