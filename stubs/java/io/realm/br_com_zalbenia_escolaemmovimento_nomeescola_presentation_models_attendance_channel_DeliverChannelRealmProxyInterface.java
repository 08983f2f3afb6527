// Stand-in for the proxy interface Realm's annotation processor generates for DeliverChannel: a realmGet$/realmSet$ pair per stored field, which by default reads or writes that field.
package io.realm;

/**
 * Realm generates these as abstract methods. Here default bodies read or write the field by name
 * through reflection, and int getters such as realmGet$order unbox what reflection returns.
 */
public interface br_com_zalbenia_escolaemmovimento_nomeescola_presentation_models_attendance_channel_DeliverChannelRealmProxyInterface {
    default int realmGet$id() { return RealmStore.readField(this, "id"); }
    default void realmSet$id(int value) { RealmStore.writeField(this, "id", value); }
    default String realmGet$name() { return RealmStore.readField(this, "name"); }
    default void realmSet$name(String value) { RealmStore.writeField(this, "name", value); }
    default String realmGet$instructions() { return RealmStore.readField(this, "instructions"); }
    default void realmSet$instructions(String value) { RealmStore.writeField(this, "instructions", value); }
    default String realmGet$description() { return RealmStore.readField(this, "description"); }
    default void realmSet$description(String value) { RealmStore.writeField(this, "description", value); }
    default int realmGet$order() { return RealmStore.readField(this, "order"); }
    default void realmSet$order(int value) { RealmStore.writeField(this, "order", value); }
    default Boolean realmGet$allowSendAttachment() { return RealmStore.readField(this, "allowSendAttachment"); }
    default void realmSet$allowSendAttachment(Boolean value) { RealmStore.writeField(this, "allowSendAttachment", value); }
    default String realmGet$type() { return RealmStore.readField(this, "type"); }
    default void realmSet$type(String value) { RealmStore.writeField(this, "type", value); }
    default String realmGet$urlImage() { return RealmStore.readField(this, "urlImage"); }
    default void realmSet$urlImage(String value) { RealmStore.writeField(this, "urlImage", value); }
    default Boolean realmGet$allowReqToAccessStudent() { return RealmStore.readField(this, "allowReqToAccessStudent"); }
    default void realmSet$allowReqToAccessStudent(Boolean value) { RealmStore.writeField(this, "allowReqToAccessStudent", value); }
    default int realmGet$channelOrder() { return RealmStore.readField(this, "channelOrder"); }
    default void realmSet$channelOrder(int value) { RealmStore.writeField(this, "channelOrder", value); }
}
