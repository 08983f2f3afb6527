// Stand-in for the proxy interface Realm's annotation processor generates for Author: a realmGet$/realmSet$ pair per stored field, which by default reads or writes that field.
package io.realm;

/**
 * Realm declares these abstract; here they default to RealmStore.
 */
public interface br_com_zalbenia_escolaemmovimento_nomeescola_presentation_models_attendance_message_AuthorRealmProxyInterface {
    default Integer realmGet$id() { return RealmStore.readField(this, "id"); }
    default void realmSet$id(Integer value) { RealmStore.writeField(this, "id", value); }
    default String realmGet$name() { return RealmStore.readField(this, "name"); }
    default void realmSet$name(String value) { RealmStore.writeField(this, "name", value); }
    default String realmGet$photoUrl() { return RealmStore.readField(this, "photoUrl"); }
    default void realmSet$photoUrl(String value) { RealmStore.writeField(this, "photoUrl", value); }
    default String realmGet$sessionKey() { return RealmStore.readField(this, "sessionKey"); }
    default void realmSet$sessionKey(String value) { RealmStore.writeField(this, "sessionKey", value); }
}
