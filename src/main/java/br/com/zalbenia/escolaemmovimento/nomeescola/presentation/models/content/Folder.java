/*
 * Models a content folder that Gson fills from JSON keys such as "nome", "itens" and "idPastaPai",
 * and that Realm persists through the realmGet$/realmSet$ pairs at the bottom. The constructor
 * gives each new folder an empty owner and item list, and the getters ending in OrZero, plus
 * getTypeOrDefault, turn missing values into 0 or "ARQUIVOS" for callers. copy builds an unmanaged
 * Folder through the public setters, sharing the owner and item list by reference. The session
 * token and the pending count carry no JSON annotations and are set locally.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.content;

import android.text.TextUtils;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.SessionKeyHolder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.br_com_zalbenia_escolaemmovimento_nomeescola_presentation_models_content_FolderRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

/**
 * For a managed object the Realm proxy subclass supplies the storage behind the
 * realmGet$/realmSet$ methods, while an unmanaged one uses the plain fields below.
 */
public class Folder extends RealmObject implements SessionKeyHolder, br_com_zalbenia_escolaemmovimento_nomeescola_presentation_models_content_FolderRealmProxyInterface {
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("tipo")
    private String type;
    /**
     * Permission flags from the server; they stay null when their JSON keys are absent, since the
     * constructor sets no default.
     */
    @Expose
    @SerializedName("podeAdicionarDocumentos")
    private Boolean canAddDocuments;
    @Expose
    @SerializedName("podeAdicionarPastas")
    private Boolean canAddFolders;
    /**
     * Root content type from "tipoConteudoRaiz"; getRootContentTypeCopy returns it unchanged.
     */
    @Expose
    @SerializedName("tipoConteudoRaiz")
    private String rootContentType;
    @Expose
    @SerializedName("ordem")
    private Integer order;
    @Expose
    @SerializedName("icone")
    private String icon;
    @Expose
    @SerializedName("apresentacao")
    private String presentation;
    @Expose
    @SerializedName("nome")
    private String name;
    @Expose
    @SerializedName("descricao")
    private String description;
    @Expose
    @SerializedName("sinalizarAtualizacoes")
    private Boolean notify;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("palavrasChaves")
    private String keywords;
    /**
     * Kept as the raw string from "dataUltimaAlteracao"; nothing here parses it as a date.
     */
    @Expose
    @SerializedName("dataUltimaAlteracao")
    private String lastUpdate;
    /**
     * Image address from "openUrlImagem"; getImageUrlCopy returns it unchanged.
     */
    @Expose
    @SerializedName("openUrlImagem")
    private String imageUrl;
    @Expose
    @SerializedName("podeEditar")
    private Boolean canEdit;
    @Expose
    @SerializedName("podeExcluir")
    private Boolean canDelete;
    /**
     * Parent folder id from "idPastaPai"; null when the key is absent.
     */
    @Expose
    @SerializedName("idPastaPai")
    private Integer idParentFolder;
    /**
     * Gson replaces this only when "proprietario" is present; otherwise it keeps the empty
     * UserSessionRealm the constructor created.
     */
    @Expose
    @SerializedName("proprietario")
    private UserSessionRealm owner;
    /**
     * Child items from "itens"; getItemsList and setItemsValue read and replace this list.
     */
    @Expose
    @SerializedName("itens")
    private RealmList<Attachment2> items;
    /**
     * May be null; getNewCountOrZero and getEditedCountOrZero map null to 0.
     */
    @Expose
    @SerializedName("novos")
    private Integer numberNewDocs;
    @Expose
    @SerializedName("editados")
    private Integer numberEditedDocs;
    private String userSessionToken;
    private Integer pendingCount;

    /**
     * Gives each new instance a non-null owner and items list, so getItemsList on a folder built
     * in code returns an empty list instead of null.
     */
    public Folder() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$owner(new UserSessionRealm());
        this.realmSet$items(new RealmList<>());
    }

    /**
     * Builds an unmanaged Folder field by field through the public setters. Strings, numbers and
     * flags are copied as values, but owner and items are handed over as the same references, so
     * the copy and this folder share one item list and one owner; the empty ones made by the
     * copy's constructor are dropped.
     */
    public Folder copy() {
        Folder copy = new Folder();
        copy.setIdValue(realmGet$id());
        copy.setTypeValue(realmGet$type());
        copy.setCanAddDocumentsValue(realmGet$canAddDocuments());
        copy.setCanAddFoldersValue(realmGet$canAddFolders());
        copy.setRootContentTypeValue(realmGet$rootContentType());
        copy.setOrderValue(realmGet$order());
        copy.setIconValue(realmGet$icon());
        copy.setPresentationValue(realmGet$presentation());
        copy.setNameValue(realmGet$name());
        copy.setDescriptionValue(realmGet$description());
        copy.setNotifyValue(realmGet$notify());
        copy.setStatusValue(realmGet$status());
        copy.setKeywordsValue(realmGet$keywords());
        copy.setLastUpdateValue(realmGet$lastUpdate());
        copy.setImageUrlValue(realmGet$imageUrl());
        copy.setCanEditValue(realmGet$canEdit());
        copy.setCanDeleteValue(realmGet$canDelete());
        copy.setParentFolderIdValue(realmGet$idParentFolder());
        copy.setOwnerValue(realmGet$owner());
        copy.setItemsValue(realmGet$items());
        copy.setNewCountValue(realmGet$numberNewDocs());
        copy.setEditedCountValue(realmGet$numberEditedDocs());
        // setUserSessionKey here only stores the token, so where this call sits among the others
        // does not change the result.
        copy.setUserSessionKey(getUserSessionKeyCopy());
        copy.setPendingCountValue(realmGet$pendingCount());
        return copy;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both yield "ARQUIVOS"; a value such as
     * "LINKS" is returned unchanged.
     */
    public String getTypeOrDefault() {
        return (TextUtils.isEmpty(this.realmGet$type())) ? "ARQUIVOS" : this.realmGet$type();
    }

    /**
     * Null becomes 0 so callers can add counts directly; e.g. "novos" absent and "editados" 3 give
     * 0 and 3.
     */
    public Integer getNewCountOrZero() {
        return (this.realmGet$numberNewDocs() == null) ? 0 : this.realmGet$numberNewDocs();
    }

    public Integer getEditedCountOrZero() {
        return (this.realmGet$numberEditedDocs() == null) ? 0 : this.realmGet$numberEditedDocs();
    }

    /**
     * Returns the held list itself, not a copy, narrowing the raw RealmList from realmGet$items to
     * List<Attachment2>.
     */
    public List<Attachment2> getItemsList() {
        return this.realmGet$items();
    }

    /**
     * A folder without an id reports 0.
     */
    public Integer getIdOrZero() {
        return (this.realmGet$id() == null) ? 0 : this.realmGet$id();
    }

    /**
     * Reads userSessionToken, the field setUserSessionKey writes; copy uses it to carry the token
     * over.
     */
    public String getUserSessionKeyCopy() {
        return this.realmGet$userSessionToken();
    }

    public String getNameCopy() {
        return this.realmGet$name();
    }

    public String getDescriptionCopy() {
        return this.realmGet$description();
    }

    public String getImageUrlCopy() {
        return this.realmGet$imageUrl();
    }

    public String getLastUpdateCopy() {
        return this.realmGet$lastUpdate();
    }

    public String getRootContentTypeCopy() {
        return this.realmGet$rootContentType();
    }

    public String getIconCopy() {
        return this.realmGet$icon();
    }

    public String getPresentationCopy() {
        return this.realmGet$presentation();
    }

    public void setPendingCountValue(Integer value) {
        this.realmSet$pendingCount(value);
    }

    public void setNameValue(String value) {
        this.realmSet$name(value);
    }

    public void setKeywordsValue(String value) {
        this.realmSet$keywords(value);
    }

    /**
     * Replaces the list reference; passing null makes getItemsList return null from then on.
     */
    public void setItemsValue(RealmList<Attachment2> value) {
        this.realmSet$items(value);
    }

    public void setLastUpdateValue(String value) {
        this.realmSet$lastUpdate(value);
    }

    public void setIconValue(String value) {
        this.realmSet$icon(value);
    }

    public void setEditedCountValue(Integer value) {
        this.realmSet$numberEditedDocs(value);
    }

    public void setNotifyValue(Boolean value) {
        this.realmSet$notify(value);
    }

    /**
     * Keeps the given reference as is; null is stored and not replaced by an empty owner.
     */
    public void setOwnerValue(UserSessionRealm value) {
        this.realmSet$owner(value);
    }

    public void setCanEditValue(Boolean value) {
        this.realmSet$canEdit(value);
    }

    public void setImageUrlValue(String value) {
        this.realmSet$imageUrl(value);
    }

    public void setPresentationValue(String value) {
        this.realmSet$presentation(value);
    }

    public void setNewCountValue(Integer value) {
        this.realmSet$numberNewDocs(value);
    }

    public void setRootContentTypeValue(String value) {
        this.realmSet$rootContentType(value);
    }

    public void setOrderValue(Integer value) {
        this.realmSet$order(value);
    }

    public void setDescriptionValue(String value) {
        this.realmSet$description(value);
    }

    public void setParentFolderIdValue(Integer value) {
        this.realmSet$idParentFolder(value);
    }

    public void setCanAddDocumentsValue(Boolean value) {
        this.realmSet$canAddDocuments(value);
    }

    public void setStatusValue(String value) {
        this.realmSet$status(value);
    }

    public void setCanDeleteValue(Boolean value) {
        this.realmSet$canDelete(value);
    }

    public void setCanAddFoldersValue(Boolean value) {
        this.realmSet$canAddFolders(value);
    }

    public void setTypeValue(String value) {
        this.realmSet$type(value);
    }

    public void setIdValue(Integer value) {
        this.realmSet$id(value);
    }

    // SessionKeyHolder

    @Override
    public void setUserSessionKey(String userSessionKey) {
        // Only stores the token; unlike SessionDetails and SessionKey, no primary or cache key is
        // rebuilt here.
        this.realmSet$userSessionToken(userSessionKey);
    }

    // Realm field accessors

    @Override
    public String realmGet$userSessionToken() {
        return userSessionToken;
    }

    @Override
    public void realmSet$userSessionToken(String userSessionKey) {
        this.userSessionToken = userSessionKey;
    }

    @Override
    public String realmGet$keywords() {
        return keywords;
    }

    @Override
    public void realmSet$keywords(String keywords) {
        this.keywords = keywords;
    }

    @Override
    public String realmGet$lastUpdate() {
        return lastUpdate;
    }

    @Override
    public void realmSet$lastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public void realmSet$imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public Boolean realmGet$canEdit() {
        return canEdit;
    }

    @Override
    public void realmSet$canEdit(Boolean canEdit) {
        this.canEdit = canEdit;
    }

    @Override
    public Boolean realmGet$canDelete() {
        return canDelete;
    }

    @Override
    public void realmSet$canDelete(Boolean canDelete) {
        this.canDelete = canDelete;
    }

    @Override
    public Integer realmGet$idParentFolder() {
        return idParentFolder;
    }

    @Override
    public void realmSet$idParentFolder(Integer parentFolderId) {
        this.idParentFolder = parentFolderId;
    }

    @Override
    public UserSessionRealm realmGet$owner() {
        return owner;
    }

    @Override
    public void realmSet$owner(UserSessionRealm owner) {
        this.owner = owner;
    }

    /**
     * Raw RealmList as the proxy interface declares it; getItemsList exposes it typed as
     * List<Attachment2>.
     */
    @Override
    public RealmList realmGet$items() {
        return items;
    }

    @Override
    public void realmSet$items(RealmList items) {
        this.items = items;
    }

    /**
     * Nullable count from "novos"; getNewCountOrZero wraps it.
     */
    @Override
    public Integer realmGet$numberNewDocs() {
        return numberNewDocs;
    }

    @Override
    public void realmSet$numberNewDocs(Integer newCount) {
        this.numberNewDocs = newCount;
    }

    @Override
    public Integer realmGet$numberEditedDocs() {
        return numberEditedDocs;
    }

    @Override
    public void realmSet$numberEditedDocs(Integer editedCount) {
        this.numberEditedDocs = editedCount;
    }

    /**
     * Nullable; unlike the new and edited counts, no OrZero getter wraps it in this class.
     */
    @Override
    public Integer realmGet$pendingCount() {
        return pendingCount;
    }

    @Override
    public void realmSet$pendingCount(Integer pendingCount) {
        this.pendingCount = pendingCount;
    }

    /**
     * Nullable; getIdOrZero is the reader that maps null to 0.
     */
    @Override
    public Integer realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(Integer id) {
        this.id = id;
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
    public Boolean realmGet$canAddDocuments() {
        return canAddDocuments;
    }

    @Override
    public void realmSet$canAddDocuments(Boolean canAddDocuments) {
        this.canAddDocuments = canAddDocuments;
    }

    @Override
    public Boolean realmGet$canAddFolders() {
        return canAddFolders;
    }

    @Override
    public void realmSet$canAddFolders(Boolean canAddFolders) {
        this.canAddFolders = canAddFolders;
    }

    @Override
    public String realmGet$rootContentType() {
        return rootContentType;
    }

    @Override
    public void realmSet$rootContentType(String rootContentType) {
        this.rootContentType = rootContentType;
    }

    @Override
    public Integer realmGet$order() {
        return order;
    }

    @Override
    public void realmSet$order(Integer order) {
        this.order = order;
    }

    @Override
    public String realmGet$icon() {
        return icon;
    }

    @Override
    public void realmSet$icon(String icon) {
        this.icon = icon;
    }

    @Override
    public String realmGet$presentation() {
        return presentation;
    }

    @Override
    public void realmSet$presentation(String presentation) {
        this.presentation = presentation;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    /**
     * Value of "sinalizarAtualizacoes"; null when the key is absent, as the constructor sets no
     * default.
     */
    @Override
    public Boolean realmGet$notify() {
        return notify;
    }

    @Override
    public void realmSet$notify(Boolean notify) {
        this.notify = notify;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    /**
     * Stores the "status" string as given; no value is checked here.
     */
    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }
}
