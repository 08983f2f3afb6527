// Stand-in for the proxy interface Realm's annotation processor generates for User: a realmGet$/realmSet$ pair per stored field, which by default reads or writes that field.
package io.realm;

/**
 * Realm's generated interface only declares these accessors abstract, for the generated proxy to
 * implement. Here every pair has a default body that finds the field by its name through
 * reflection, so a misspelled name is caught only at call time, as IllegalArgumentException. The
 * primitive getters, such as realmGet$id and realmGet$status, unbox the boxed value that
 * reflection reads.
 */
public interface br_com_zalbenia_escolaemmovimento_nomeescola_presentation_models_UserRealmProxyInterface {
    default int realmGet$id() { return RealmStore.readField(this, "id"); }
    default void realmSet$id(int value) { RealmStore.writeField(this, "id", value); }
    default String realmGet$name() { return RealmStore.readField(this, "name"); }
    default void realmSet$name(String value) { RealmStore.writeField(this, "name", value); }
    default String realmGet$surName() { return RealmStore.readField(this, "surName"); }
    default void realmSet$surName(String value) { RealmStore.writeField(this, "surName", value); }
    default String realmGet$username() { return RealmStore.readField(this, "username"); }
    default void realmSet$username(String value) { RealmStore.writeField(this, "username", value); }
    default String realmGet$phoneNumber() { return RealmStore.readField(this, "phoneNumber"); }
    default void realmSet$phoneNumber(String value) { RealmStore.writeField(this, "phoneNumber", value); }
    default String realmGet$cellPhoneNumber() { return RealmStore.readField(this, "cellPhoneNumber"); }
    default void realmSet$cellPhoneNumber(String value) { RealmStore.writeField(this, "cellPhoneNumber", value); }
    default String realmGet$email() { return RealmStore.readField(this, "email"); }
    default void realmSet$email(String value) { RealmStore.writeField(this, "email", value); }
    default String realmGet$password() { return RealmStore.readField(this, "password"); }
    default void realmSet$password(String value) { RealmStore.writeField(this, "password", value); }
    default String realmGet$imageURL() { return RealmStore.readField(this, "imageURL"); }
    default void realmSet$imageURL(String value) { RealmStore.writeField(this, "imageURL", value); }
    default String realmGet$appName() { return RealmStore.readField(this, "appName"); }
    default void realmSet$appName(String value) { RealmStore.writeField(this, "appName", value); }
    default String realmGet$appVersion() { return RealmStore.readField(this, "appVersion"); }
    default void realmSet$appVersion(String value) { RealmStore.writeField(this, "appVersion", value); }
    default String realmGet$appIconUrl() { return RealmStore.readField(this, "appIconUrl"); }
    default void realmSet$appIconUrl(String value) { RealmStore.writeField(this, "appIconUrl", value); }
    default String realmGet$baseScheme() { return RealmStore.readField(this, "baseScheme"); }
    default void realmSet$baseScheme(String value) { RealmStore.writeField(this, "baseScheme", value); }
    default String realmGet$deviceId() { return RealmStore.readField(this, "deviceId"); }
    default void realmSet$deviceId(String value) { RealmStore.writeField(this, "deviceId", value); }
    default String realmGet$operationalSystem() { return RealmStore.readField(this, "operationalSystem"); }
    default void realmSet$operationalSystem(String value) { RealmStore.writeField(this, "operationalSystem", value); }
    default String realmGet$osVersion() { return RealmStore.readField(this, "osVersion"); }
    default void realmSet$osVersion(String value) { RealmStore.writeField(this, "osVersion", value); }
    default String realmGet$token() { return RealmStore.readField(this, "token"); }
    default void realmSet$token(String value) { RealmStore.writeField(this, "token", value); }
    default String realmGet$baseUrl() { return RealmStore.readField(this, "baseUrl"); }
    default void realmSet$baseUrl(String value) { RealmStore.writeField(this, "baseUrl", value); }
    default String realmGet$comments() { return RealmStore.readField(this, "comments"); }
    default void realmSet$comments(String value) { RealmStore.writeField(this, "comments", value); }
    default boolean realmGet$status() { return RealmStore.readField(this, "status"); }
    default void realmSet$status(boolean value) { RealmStore.writeField(this, "status", value); }
    default Boolean realmGet$isSelected() { return RealmStore.readField(this, "isSelected"); }
    default void realmSet$isSelected(Boolean value) { RealmStore.writeField(this, "isSelected", value); }
    default String realmGet$baseApi() { return RealmStore.readField(this, "baseApi"); }
    default void realmSet$baseApi(String value) { RealmStore.writeField(this, "baseApi", value); }
    default Boolean realmGet$isAnonymousLogin() { return RealmStore.readField(this, "isAnonymousLogin"); }
    default void realmSet$isAnonymousLogin(Boolean value) { RealmStore.writeField(this, "isAnonymousLogin", value); }
    default Boolean realmGet$forceChangePassword() { return RealmStore.readField(this, "forceChangePassword"); }
    default void realmSet$forceChangePassword(Boolean value) { RealmStore.writeField(this, "forceChangePassword", value); }
}
