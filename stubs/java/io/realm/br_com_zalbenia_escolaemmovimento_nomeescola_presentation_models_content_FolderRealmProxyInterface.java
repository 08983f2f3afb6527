// Stand-in for the proxy interface Realm's annotation processor generates for Folder: a realmGet$/realmSet$ pair per stored field, which by default reads or writes that field.
package io.realm;

/**
 * Each realmGet$/realmSet$ pair here has a default body that passes the field name to RealmStore.
 * In Realm's generated interface every accessor is abstract: the Folder model class implements it,
 * and the generated proxy overrides it to read or write the managed object. The items list is
 * declared as a raw RealmList, while Realm's generated interface gives it an element type. The
 * owner link is an ordinary UserSessionRealm value.
 */
public interface br_com_zalbenia_escolaemmovimento_nomeescola_presentation_models_content_FolderRealmProxyInterface {
    default Integer realmGet$id() { return RealmStore.readField(this, "id"); }
    default void realmSet$id(Integer value) { RealmStore.writeField(this, "id", value); }
    default String realmGet$type() { return RealmStore.readField(this, "type"); }
    default void realmSet$type(String value) { RealmStore.writeField(this, "type", value); }
    default Boolean realmGet$canAddDocuments() { return RealmStore.readField(this, "canAddDocuments"); }
    default void realmSet$canAddDocuments(Boolean value) { RealmStore.writeField(this, "canAddDocuments", value); }
    default Boolean realmGet$canAddFolders() { return RealmStore.readField(this, "canAddFolders"); }
    default void realmSet$canAddFolders(Boolean value) { RealmStore.writeField(this, "canAddFolders", value); }
    default String realmGet$rootContentType() { return RealmStore.readField(this, "rootContentType"); }
    default void realmSet$rootContentType(String value) { RealmStore.writeField(this, "rootContentType", value); }
    default Integer realmGet$order() { return RealmStore.readField(this, "order"); }
    default void realmSet$order(Integer value) { RealmStore.writeField(this, "order", value); }
    default String realmGet$icon() { return RealmStore.readField(this, "icon"); }
    default void realmSet$icon(String value) { RealmStore.writeField(this, "icon", value); }
    default String realmGet$presentation() { return RealmStore.readField(this, "presentation"); }
    default void realmSet$presentation(String value) { RealmStore.writeField(this, "presentation", value); }
    default String realmGet$name() { return RealmStore.readField(this, "name"); }
    default void realmSet$name(String value) { RealmStore.writeField(this, "name", value); }
    default String realmGet$description() { return RealmStore.readField(this, "description"); }
    default void realmSet$description(String value) { RealmStore.writeField(this, "description", value); }
    default Boolean realmGet$notify() { return RealmStore.readField(this, "notify"); }
    default void realmSet$notify(Boolean value) { RealmStore.writeField(this, "notify", value); }
    default String realmGet$status() { return RealmStore.readField(this, "status"); }
    default void realmSet$status(String value) { RealmStore.writeField(this, "status", value); }
    default String realmGet$keywords() { return RealmStore.readField(this, "keywords"); }
    default void realmSet$keywords(String value) { RealmStore.writeField(this, "keywords", value); }
    default String realmGet$lastUpdate() { return RealmStore.readField(this, "lastUpdate"); }
    default void realmSet$lastUpdate(String value) { RealmStore.writeField(this, "lastUpdate", value); }
    default String realmGet$imageUrl() { return RealmStore.readField(this, "imageUrl"); }
    default void realmSet$imageUrl(String value) { RealmStore.writeField(this, "imageUrl", value); }
    default Boolean realmGet$canEdit() { return RealmStore.readField(this, "canEdit"); }
    default void realmSet$canEdit(Boolean value) { RealmStore.writeField(this, "canEdit", value); }
    default Boolean realmGet$canDelete() { return RealmStore.readField(this, "canDelete"); }
    default void realmSet$canDelete(Boolean value) { RealmStore.writeField(this, "canDelete", value); }
    default Integer realmGet$idParentFolder() { return RealmStore.readField(this, "idParentFolder"); }
    default void realmSet$idParentFolder(Integer value) { RealmStore.writeField(this, "idParentFolder", value); }
    default br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.content.UserSessionRealm realmGet$owner() { return RealmStore.readField(this, "owner"); }
    default void realmSet$owner(br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.content.UserSessionRealm value) { RealmStore.writeField(this, "owner", value); }
    default RealmList realmGet$items() { return RealmStore.readField(this, "items"); }
    default void realmSet$items(RealmList value) { RealmStore.writeField(this, "items", value); }
    default Integer realmGet$numberNewDocs() { return RealmStore.readField(this, "numberNewDocs"); }
    default void realmSet$numberNewDocs(Integer value) { RealmStore.writeField(this, "numberNewDocs", value); }
    default Integer realmGet$numberEditedDocs() { return RealmStore.readField(this, "numberEditedDocs"); }
    default void realmSet$numberEditedDocs(Integer value) { RealmStore.writeField(this, "numberEditedDocs", value); }
    default String realmGet$userSessionToken() { return RealmStore.readField(this, "userSessionToken"); }
    default void realmSet$userSessionToken(String value) { RealmStore.writeField(this, "userSessionToken", value); }
    default Integer realmGet$pendingCount() { return RealmStore.readField(this, "pendingCount"); }
    default void realmSet$pendingCount(Integer value) { RealmStore.writeField(this, "pendingCount", value); }
}
