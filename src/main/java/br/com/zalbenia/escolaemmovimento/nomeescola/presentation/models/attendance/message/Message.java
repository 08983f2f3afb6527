/*
 * Models a chat message in an attendance thread, filled by Gson from the server and stored by
 * Realm under a composite storageKey. The key is built from the id, the position and the session
 * key, and setUserSessionKey rebuilds it each time. For the stored key to match, the id and
 * position must be set before the session key. The attachment helpers classify the attachment URL
 * by its extension, and the nullable Boolean flags are read through getters that treat null as
 * false.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.message;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.SessionKeyHolder;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.br_com_zalbenia_escolaemmovimento_nomeescola_presentation_models_attendance_message_MessageRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.Locale;

public class Message extends RealmObject implements SessionKeyHolder,br_com_zalbenia_escolaemmovimento_nomeescola_presentation_models_attendance_message_MessageRealmProxyInterface {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("texto")
    private String text;

    @Expose
    @SerializedName("dataCriacao")
    private String creationDate;

    @Expose
    @SerializedName("usuarioCriouComentario")
    private Boolean createdByUser;

    @Expose
    @SerializedName("tipo")
    private String type;

    @Expose
    @SerializedName("urlAnexo")
    private String attachmentUrl;

    @Expose
    @SerializedName("usuario")
    private Author author;

    /**
     * Session key supplied through setUserSessionKey; it forms part of the storage key and is not
     * part of the JSON.
     */
    private String userSessionToken;

    /**
     * Exposed as the position through getPosition and setPosition, and used as the middle part of
     * the storage key.
     */
    private int idRequisition;

    private int order;

    private Integer replyToId;

    private int priority;

    private Boolean read;

    /**
     * Primary key composed by buildStorageKey; it stays null until that method or
     * setUserSessionKey has run.
     */
    @PrimaryKey
    private String storageKey;

    public Message() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Every newly constructed message starts with order 0.
        realmSet$order(0);
    }

    public int getId() {
        return realmGet$id();
    }

    /**
     * Returns the same value as getId.
     */
    public int getId2() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getText() {
        return realmGet$text();
    }

    public void setText(String text) {
        realmSet$text(text);
    }

    public String getCreatedAt() {
        return realmGet$creationDate();
    }

    public void setCreatedAt(String createdAt) {
        realmSet$creationDate(createdAt);
    }

    public boolean getCreatedByUser() {
        // A null flag, for example when the JSON omits it, reads as false.
        return Boolean.TRUE.equals(realmGet$createdByUser());
    }

    public void setCreatedByUser(boolean createdByUser) {
        realmSet$createdByUser(createdByUser);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public String getAttachmentUrl() {
        return realmGet$attachmentUrl();
    }

    public void setAttachmentUrl(String attachmentUrl) {
        realmSet$attachmentUrl(attachmentUrl);
    }

    public Author getAuthor() {
        return realmGet$author();
    }

    public void setAuthor(Author author) {
        realmSet$author(author);
    }

    public String getSessionKey() {
        return realmGet$userSessionToken();
    }

    public int getPosition() {
        return realmGet$idRequisition();
    }

    public void setPosition(int position) {
        realmSet$idRequisition(position);
    }

    public int getOrder() {
        return realmGet$order();
    }

    public void setOrder(int order) {
        realmSet$order(order);
    }

    public Integer getReplyToId() {
        return realmGet$replyToId();
    }

    public void setReplyToId(Integer replyToId) {
        realmSet$replyToId(replyToId);
    }

    public int getPriority() {
        return realmGet$priority();
    }

    /**
     * Writes the read flag that getReadOrFalse returns.
     */
    public void setSynced(Boolean read) {
        realmSet$read(read);
    }

    public void buildStorageKey() {
        // For id 42, position 3 and session key "abc" the key is "42_3_abc"; a null session key
        // gives "42_3_null".
        String key = String.format(Locale.getDefault(),
                "%d_%d_%s", getId(), getPosition(), getSessionKey());
        realmSet$storageKey(key);
    }

    public boolean isImage() {
        String url = getAttachmentUrl();
        // This is a plain, case-sensitive substring test: "photo.jpg?size=2" counts as an image,
        // "PHOTO.JPG" does not. The result is false whenever AppUtils.isNullOrEmpty reports the
        // URL as missing.
        return !AppUtils.isNullOrEmpty(url) && (url.contains(".jpg") ||
                url.contains(".jpeg") || url.contains(".png"));
    }

    public boolean isPdf() {
        String url = getAttachmentUrl();
        // Uses the same substring rule as isImage, so a URL containing ".pdf" anywhere matches.
        return !AppUtils.isNullOrEmpty(url) && url.contains(".pdf");
    }

    public Boolean getReadOrFalse() {
        // A null flag reads as false; otherwise the stored value is returned.
        return realmGet$read() == null ? false : realmGet$read();
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }

    @Override
    public String realmGet$creationDate() {
        return creationDate;
    }

    @Override
    public void realmSet$creationDate(String createdAt) {
        this.creationDate = createdAt;
    }

    @Override
    public void setUserSessionKey(String userSessionKey) {
        realmSet$userSessionToken(userSessionKey);
        // The storage key is rebuilt right after the session key changes, using whatever id and
        // position are held at that moment.
        buildStorageKey();
    }

    @Override
    public Boolean realmGet$createdByUser() {
        return createdByUser;
    }

    @Override
    public void realmSet$createdByUser(Boolean createdByUser) {
        this.createdByUser = createdByUser;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public String realmGet$attachmentUrl() {
        return attachmentUrl;
    }

    @Override
    public void realmSet$attachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    @Override
    public Author realmGet$author() {
        return author;
    }

    @Override
    public void realmSet$author(Author author) {
        this.author = author;
    }

    @Override
    public String realmGet$userSessionToken() {
        return userSessionToken;
    }

    @Override
    public void realmSet$userSessionToken(String sessionKey) {
        this.userSessionToken = sessionKey;
    }

    @Override
    public int realmGet$idRequisition() {
        return idRequisition;
    }

    @Override
    public void realmSet$idRequisition(int position) {
        this.idRequisition = position;
    }

    @Override
    public int realmGet$order() {
        return order;
    }

    @Override
    public void realmSet$order(int order) {
        this.order = order;
    }

    @Override
    public Integer realmGet$replyToId() {
        return replyToId;
    }

    @Override
    public void realmSet$replyToId(Integer replyToId) {
        this.replyToId = replyToId;
    }

    @Override
    public int realmGet$priority() {
        return priority;
    }

    @Override
    public void realmSet$priority(int priority) {
        this.priority = priority;
    }

    @Override
    public Boolean realmGet$read() {
        return read;
    }

    @Override
    public void realmSet$read(Boolean read) {
        this.read = read;
    }

    @Override
    public String realmGet$storageKey() {
        return storageKey;
    }

    @Override
    public void realmSet$storageKey(String storageKey) {
        this.storageKey = storageKey;
    }
}
