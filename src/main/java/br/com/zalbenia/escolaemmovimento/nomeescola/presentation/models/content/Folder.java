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

public class Folder extends RealmObject implements SessionKeyHolder, br_com_zalbenia_escolaemmovimento_nomeescola_presentation_models_content_FolderRealmProxyInterface {
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("tipo")
    private String type;
    @Expose
    @SerializedName("podeAdicionarDocumentos")
    private Boolean canAddDocuments;
    @Expose
    @SerializedName("podeAdicionarPastas")
    private Boolean canAddFolders;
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
    @Expose
    @SerializedName("dataUltimaAlteracao")
    private String lastUpdate;
    @Expose
    @SerializedName("openUrlImagem")
    private String imageUrl;
    @Expose
    @SerializedName("podeEditar")
    private Boolean canEdit;
    @Expose
    @SerializedName("podeExcluir")
    private Boolean canDelete;
    @Expose
    @SerializedName("idPastaPai")
    private Integer parentFolderId;
    @Expose
    @SerializedName("proprietario")
    private UserSessionRealm owner;
    @Expose
    @SerializedName("itens")
    private RealmList<Attachment2> items;
    @Expose
    @SerializedName("novos")
    private Integer newCount;
    @Expose
    @SerializedName("editados")
    private Integer editedCount;
    private String userSessionKey;
    private Integer pendingCount;

    public Folder() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.b(new UserSessionRealm());
        this.b(new RealmList<>());
    }

    public Folder copy() {
        Folder copy = new Folder();
        copy.setIdValue(o());
        copy.setTypeValue(p());
        copy.setCanAddDocumentsValue(q());
        copy.setCanAddFoldersValue(r());
        copy.setRootContentTypeValue(s());
        copy.setOrderValue(t());
        copy.setIconValue(u());
        copy.setPresentationValue(v());
        copy.setNameValue(w());
        copy.setDescriptionValue(x());
        copy.setNotifyValue(y());
        copy.setStatusValue(z());
        copy.setKeywordsValue(A());
        copy.setLastUpdateValue(B());
        copy.setImageUrlValue(C());
        copy.setCanEditValue(D());
        copy.setCanDeleteValue(E());
        copy.setParentFolderIdValue(F());
        copy.setOwnerValue(G());
        copy.setItemsValue(H());
        copy.setNewCountValue(I());
        copy.setEditedCountValue(J());
        copy.setUserSessionKey(getUserSessionKeyCopy());
        copy.setPendingCountValue(L());
        return copy;
    }

    public String getTypeOrDefault() {
        return (TextUtils.isEmpty(this.p())) ? "ARQUIVOS" : this.p();
    }

    public Integer getNewCountOrZero() {
        return (this.I() == null) ? 0 : this.I();
    }

    public Integer getEditedCountOrZero() {
        return (this.J() == null) ? 0 : this.J();
    }

    public List<Attachment2> getItemsList() {
        return this.H();
    }

    public Integer getIdOrZero() {
        return (this.o() == null) ? 0 : this.o();
    }

    public String getUserSessionKeyCopy() {
        return this.K();
    }

    public String getNameCopy() {
        return this.w();
    }

    public String getDescriptionCopy() {
        return this.x();
    }

    public String getImageUrlCopy() {
        return this.C();
    }

    public String getLastUpdateCopy() {
        return this.B();
    }

    public String getRootContentTypeCopy() {
        return this.s();
    }

    public String getIconCopy() {
        return this.u();
    }

    public String getPresentationCopy() {
        return this.v();
    }

    public void setPendingCountValue(Integer value) {
        this.l(value);
    }

    public void setNameValue(String value) {
        this.o(value);
    }

    public void setKeywordsValue(String value) {
        this.r(value);
    }

    public void setItemsValue(RealmList<Attachment2> value) {
        this.b(value);
    }

    public void setLastUpdateValue(String value) {
        this.s(value);
    }

    public void setIconValue(String value) {
        this.m(value);
    }

    public void setEditedCountValue(Integer value) {
        this.k(value);
    }

    public void setNotifyValue(Boolean value) {
        this.h(value);
    }

    public void setOwnerValue(UserSessionRealm value) {
        this.b(value);
    }

    public void setCanEditValue(Boolean value) {
        this.i(value);
    }

    public void setImageUrlValue(String value) {
        this.t(value);
    }

    public void setPresentationValue(String value) {
        this.n(value);
    }

    public void setNewCountValue(Integer value) {
        this.j(value);
    }

    public void setRootContentTypeValue(String value) {
        this.l(value);
    }

    public void setOrderValue(Integer value) {
        this.h(value);
    }

    public void setDescriptionValue(String value) {
        this.p(value);
    }

    public void setParentFolderIdValue(Integer value) {
        this.i(value);
    }

    public void setCanAddDocumentsValue(Boolean value) {
        this.f(value);
    }

    public void setStatusValue(String value) {
        this.q(value);
    }

    public void setCanDeleteValue(Boolean value) {
        this.j(value);
    }

    public void setCanAddFoldersValue(Boolean value) {
        this.g(value);
    }

    public void setTypeValue(String value) {
        this.k(value);
    }

    public void setIdValue(Integer value) {
        this.g(value);
    }

    // SessionKeyHolder

    @Override
    public void setUserSessionKey(String userSessionKey) {
        this.u(userSessionKey);
    }

    // Realm field accessors

    @Override
    public String K() {
        return userSessionKey;
    }

    @Override
    public void u(String userSessionKey) {
        this.userSessionKey = userSessionKey;
    }

    @Override
    public String A() {
        return keywords;
    }

    @Override
    public void r(String keywords) {
        this.keywords = keywords;
    }

    @Override
    public String B() {
        return lastUpdate;
    }

    @Override
    public void s(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    @Override
    public String C() {
        return imageUrl;
    }

    @Override
    public void t(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public Boolean D() {
        return canEdit;
    }

    @Override
    public void i(Boolean canEdit) {
        this.canEdit = canEdit;
    }

    @Override
    public Boolean E() {
        return canDelete;
    }

    @Override
    public void j(Boolean canDelete) {
        this.canDelete = canDelete;
    }

    @Override
    public Integer F() {
        return parentFolderId;
    }

    @Override
    public void i(Integer parentFolderId) {
        this.parentFolderId = parentFolderId;
    }

    @Override
    public UserSessionRealm G() {
        return owner;
    }

    @Override
    public void b(UserSessionRealm owner) {
        this.owner = owner;
    }

    @Override
    public RealmList H() {
        return items;
    }

    @Override
    public void b(RealmList items) {
        this.items = items;
    }

    @Override
    public Integer I() {
        return newCount;
    }

    @Override
    public void j(Integer newCount) {
        this.newCount = newCount;
    }

    @Override
    public Integer J() {
        return editedCount;
    }

    @Override
    public void k(Integer editedCount) {
        this.editedCount = editedCount;
    }

    @Override
    public Integer L() {
        return pendingCount;
    }

    @Override
    public void l(Integer pendingCount) {
        this.pendingCount = pendingCount;
    }

    @Override
    public Integer o() {
        return id;
    }

    @Override
    public void g(Integer id) {
        this.id = id;
    }

    @Override
    public String p() {
        return type;
    }

    @Override
    public void k(String type) {
        this.type = type;
    }

    @Override
    public Boolean q() {
        return canAddDocuments;
    }

    @Override
    public void f(Boolean canAddDocuments) {
        this.canAddDocuments = canAddDocuments;
    }

    @Override
    public Boolean r() {
        return canAddFolders;
    }

    @Override
    public void g(Boolean canAddFolders) {
        this.canAddFolders = canAddFolders;
    }

    @Override
    public String s() {
        return rootContentType;
    }

    @Override
    public void l(String rootContentType) {
        this.rootContentType = rootContentType;
    }

    @Override
    public Integer t() {
        return order;
    }

    @Override
    public void h(Integer order) {
        this.order = order;
    }

    @Override
    public String u() {
        return icon;
    }

    @Override
    public void m(String icon) {
        this.icon = icon;
    }

    @Override
    public String v() {
        return presentation;
    }

    @Override
    public void n(String presentation) {
        this.presentation = presentation;
    }

    @Override
    public String w() {
        return name;
    }

    @Override
    public void o(String name) {
        this.name = name;
    }

    @Override
    public String x() {
        return description;
    }

    @Override
    public void p(String description) {
        this.description = description;
    }

    @Override
    public Boolean y() {
        return notify;
    }

    @Override
    public void h(Boolean notify) {
        this.notify = notify;
    }

    @Override
    public String z() {
        return status;
    }

    @Override
    public void q(String status) {
        this.status = status;
    }
}
