// Stand-in for the proxy interface Realm's annotation processor generates for Attachment2: a realmGet$/realmSet$ pair per stored field, which by default reads or writes that field.
package io.realm;

/**
 * Every accessor here has a default body that passes the field name to RealmStore. In Realm's
 * generated interface these methods are abstract, and the model class and its generated proxy
 * implement them. The files list is declared as a raw RealmList, while Realm gives it an element
 * type.
 */
public interface br_com_zalbenia_escolaemmovimento_nomeescola_presentation_models_content_Attachment2RealmProxyInterface {
    default Integer realmGet$id() { return RealmStore.readField(this, "id"); }
    default void realmSet$id(Integer value) { RealmStore.writeField(this, "id", value); }
    default String realmGet$content() { return RealmStore.readField(this, "content"); }
    default void realmSet$content(String value) { RealmStore.writeField(this, "content", value); }
    default String realmGet$url() { return RealmStore.readField(this, "url"); }
    default void realmSet$url(String value) { RealmStore.writeField(this, "url", value); }
    default Float realmGet$latitude() { return RealmStore.readField(this, "latitude"); }
    default void realmSet$latitude(Float value) { RealmStore.writeField(this, "latitude", value); }
    default Float realmGet$longitude() { return RealmStore.readField(this, "longitude"); }
    default void realmSet$longitude(Float value) { RealmStore.writeField(this, "longitude", value); }
    default String realmGet$type() { return RealmStore.readField(this, "type"); }
    default void realmSet$type(String value) { RealmStore.writeField(this, "type", value); }
    default Integer realmGet$order() { return RealmStore.readField(this, "order"); }
    default void realmSet$order(Integer value) { RealmStore.writeField(this, "order", value); }
    default RealmList realmGet$files() { return RealmStore.readField(this, "files"); }
    default void realmSet$files(RealmList value) { RealmStore.writeField(this, "files", value); }
    default String realmGet$description() { return RealmStore.readField(this, "description"); }
    default void realmSet$description(String value) { RealmStore.writeField(this, "description", value); }
}
