// Stand-in for the proxy interface Realm's annotation processor generates for SessionKey: a realmGet$/realmSet$ pair per stored field, which by default reads or writes that field.
package io.realm;

public interface br_com_zalbenia_escolaemmovimento_nomeescola_presentation_models_session_SessionKeyRealmProxyInterface {
    default Integer realmGet$userId() { return RealmStore.readField(this, "userId"); }
    default void realmSet$userId(Integer value) { RealmStore.writeField(this, "userId", value); }
    default Integer realmGet$schoolId() { return RealmStore.readField(this, "schoolId"); }
    default void realmSet$schoolId(Integer value) { RealmStore.writeField(this, "schoolId", value); }
    default Integer realmGet$yearId() { return RealmStore.readField(this, "yearId"); }
    default void realmSet$yearId(Integer value) { RealmStore.writeField(this, "yearId", value); }
    default String realmGet$name() { return RealmStore.readField(this, "name"); }
    default void realmSet$name(String value) { RealmStore.writeField(this, "name", value); }
    default Boolean realmGet$active() { return RealmStore.readField(this, "active"); }
    default void realmSet$active(Boolean value) { RealmStore.writeField(this, "active", value); }
    default String realmGet$role() { return RealmStore.readField(this, "role"); }
    default void realmSet$role(String value) { RealmStore.writeField(this, "role", value); }
    default String realmGet$email() { return RealmStore.readField(this, "email"); }
    default void realmSet$email(String value) { RealmStore.writeField(this, "email", value); }
    default String realmGet$phone() { return RealmStore.readField(this, "phone"); }
    default void realmSet$phone(String value) { RealmStore.writeField(this, "phone", value); }
    default String realmGet$address() { return RealmStore.readField(this, "address"); }
    default void realmSet$address(String value) { RealmStore.writeField(this, "address", value); }
    default Boolean realmGet$admin() { return RealmStore.readField(this, "admin"); }
    default void realmSet$admin(Boolean value) { RealmStore.writeField(this, "admin", value); }
    default Integer realmGet$level() { return RealmStore.readField(this, "level"); }
    default void realmSet$level(Integer value) { RealmStore.writeField(this, "level", value); }
    default String realmGet$token() { return RealmStore.readField(this, "token"); }
    default void realmSet$token(String value) { RealmStore.writeField(this, "token", value); }
    default String realmGet$userSessionKey() { return RealmStore.readField(this, "userSessionKey"); }
    default void realmSet$userSessionKey(String value) { RealmStore.writeField(this, "userSessionKey", value); }
    default String realmGet$cacheKey() { return RealmStore.readField(this, "cacheKey"); }
    default void realmSet$cacheKey(String value) { RealmStore.writeField(this, "cacheKey", value); }
    default int realmGet$sequence() { return RealmStore.readField(this, "sequence"); }
    default void realmSet$sequence(int value) { RealmStore.writeField(this, "sequence", value); }
}
