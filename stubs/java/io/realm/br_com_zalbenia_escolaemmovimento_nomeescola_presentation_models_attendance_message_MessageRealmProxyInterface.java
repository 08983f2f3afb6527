// Stand-in for the proxy interface Realm's annotation processor generates for Message: a realmGet$/realmSet$ pair per stored field, which by default reads or writes that field.
package io.realm;

/**
 * Realm's generated interface declares these accessors abstract. Here default bodies reach each
 * field by name through reflection, so realmGet$author hands back whatever Author object the field
 * holds. A name that matches no field throws IllegalArgumentException only when it is called.
 */
public interface br_com_zalbenia_escolaemmovimento_nomeescola_presentation_models_attendance_message_MessageRealmProxyInterface {
    default int realmGet$id() { return RealmStore.readField(this, "id"); }
    default void realmSet$id(int value) { RealmStore.writeField(this, "id", value); }
    default String realmGet$text() { return RealmStore.readField(this, "text"); }
    default void realmSet$text(String value) { RealmStore.writeField(this, "text", value); }
    default String realmGet$creationDate() { return RealmStore.readField(this, "creationDate"); }
    default void realmSet$creationDate(String value) { RealmStore.writeField(this, "creationDate", value); }
    default Boolean realmGet$createdByUser() { return RealmStore.readField(this, "createdByUser"); }
    default void realmSet$createdByUser(Boolean value) { RealmStore.writeField(this, "createdByUser", value); }
    default String realmGet$type() { return RealmStore.readField(this, "type"); }
    default void realmSet$type(String value) { RealmStore.writeField(this, "type", value); }
    default String realmGet$attachmentUrl() { return RealmStore.readField(this, "attachmentUrl"); }
    default void realmSet$attachmentUrl(String value) { RealmStore.writeField(this, "attachmentUrl", value); }
    default br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.message.Author realmGet$author() { return RealmStore.readField(this, "author"); }
    default void realmSet$author(br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.message.Author value) { RealmStore.writeField(this, "author", value); }
    default String realmGet$userSessionToken() { return RealmStore.readField(this, "userSessionToken"); }
    default void realmSet$userSessionToken(String value) { RealmStore.writeField(this, "userSessionToken", value); }
    default int realmGet$idRequisition() { return RealmStore.readField(this, "idRequisition"); }
    default void realmSet$idRequisition(int value) { RealmStore.writeField(this, "idRequisition", value); }
    default int realmGet$order() { return RealmStore.readField(this, "order"); }
    default void realmSet$order(int value) { RealmStore.writeField(this, "order", value); }
    default Integer realmGet$replyToId() { return RealmStore.readField(this, "replyToId"); }
    default void realmSet$replyToId(Integer value) { RealmStore.writeField(this, "replyToId", value); }
    default int realmGet$priority() { return RealmStore.readField(this, "priority"); }
    default void realmSet$priority(int value) { RealmStore.writeField(this, "priority", value); }
    default Boolean realmGet$read() { return RealmStore.readField(this, "read"); }
    default void realmSet$read(Boolean value) { RealmStore.writeField(this, "read", value); }
    default String realmGet$storageKey() { return RealmStore.readField(this, "storageKey"); }
    default void realmSet$storageKey(String value) { RealmStore.writeField(this, "storageKey", value); }
}
