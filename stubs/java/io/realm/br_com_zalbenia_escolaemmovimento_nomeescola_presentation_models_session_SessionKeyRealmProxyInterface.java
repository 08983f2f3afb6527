// Stand-in for the proxy interface Realm's annotation processor generates for SessionKey: a realmGet$/realmSet$ pair per stored field, which by default reads or writes that field.
package io.realm;

/**
 * The accessors here are default methods that pass the field name to RealmStore. In Realm's
 * generated interface they are abstract, and the SessionKey model class and its generated proxy
 * implement them. Sequence keeps the primitive int that Realm uses for a non-nullable field.
 */
public interface br_com_zalbenia_escolaemmovimento_nomeescola_presentation_models_session_SessionKeyRealmProxyInterface {
    default Integer realmGet$userId() { return RealmStore.readField(this, "userId"); }
    default void realmSet$userId(Integer value) { RealmStore.writeField(this, "userId", value); }
    default Integer realmGet$idConversation() { return RealmStore.readField(this, "idConversation"); }
    default void realmSet$idConversation(Integer value) { RealmStore.writeField(this, "idConversation", value); }
    default Integer realmGet$yearId() { return RealmStore.readField(this, "yearId"); }
    default void realmSet$yearId(Integer value) { RealmStore.writeField(this, "yearId", value); }
    default String realmGet$name() { return RealmStore.readField(this, "name"); }
    default void realmSet$name(String value) { RealmStore.writeField(this, "name", value); }
    default Boolean realmGet$active() { return RealmStore.readField(this, "active"); }
    default void realmSet$active(Boolean value) { RealmStore.writeField(this, "active", value); }
    default String realmGet$date() { return RealmStore.readField(this, "date"); }
    default void realmSet$date(String value) { RealmStore.writeField(this, "date", value); }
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
    default String realmGet$userSessionToken() { return RealmStore.readField(this, "userSessionToken"); }
    default void realmSet$userSessionToken(String value) { RealmStore.writeField(this, "userSessionToken", value); }
    default String realmGet$cacheKey() { return RealmStore.readField(this, "cacheKey"); }
    default void realmSet$cacheKey(String value) { RealmStore.writeField(this, "cacheKey", value); }
    default int realmGet$sequence() { return RealmStore.readField(this, "sequence"); }
    default void realmSet$sequence(int value) { RealmStore.writeField(this, "sequence", value); }
}
