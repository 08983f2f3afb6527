// Stand-in for the proxy interface Realm's annotation processor generates for Team: a realmGet$/realmSet$ pair per stored field, which by default reads or writes that field.
package io.realm;

/**
 * In the interface Realm generates, these methods are abstract and the generated proxy implements
 * them. Here each one has a default body that looks its field up by name through reflection, so a
 * name with no matching field fails only when called, with IllegalArgumentException.
 */
public interface br_com_zalbenia_escolaemmovimento_nomeescola_presentation_models_TeamRealmProxyInterface {
    default String realmGet$id() { return RealmStore.readField(this, "id"); }
    default void realmSet$id(String value) { RealmStore.writeField(this, "id", value); }
    default String realmGet$name() { return RealmStore.readField(this, "name"); }
    default void realmSet$name(String value) { RealmStore.writeField(this, "name", value); }
    default String realmGet$grade() { return RealmStore.readField(this, "grade"); }
    default void realmSet$grade(String value) { RealmStore.writeField(this, "grade", value); }
    default String realmGet$imageURL() { return RealmStore.readField(this, "imageURL"); }
    default void realmSet$imageURL(String value) { RealmStore.writeField(this, "imageURL", value); }
    default String realmGet$schoolShift() { return RealmStore.readField(this, "schoolShift"); }
    default void realmSet$schoolShift(String value) { RealmStore.writeField(this, "schoolShift", value); }
    default String realmGet$schoolUnit() { return RealmStore.readField(this, "schoolUnit"); }
    default void realmSet$schoolUnit(String value) { RealmStore.writeField(this, "schoolUnit", value); }
    default String realmGet$userSessionToken() { return RealmStore.readField(this, "userSessionToken"); }
    default void realmSet$userSessionToken(String value) { RealmStore.writeField(this, "userSessionToken", value); }
    default Boolean realmGet$selected() { return RealmStore.readField(this, "selected"); }
    default void realmSet$selected(Boolean value) { RealmStore.writeField(this, "selected", value); }
}
