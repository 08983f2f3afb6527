// Stand-in for the proxy interface Realm's annotation processor generates for SessionDetails: a realmGet$/realmSet$ pair per stored field, which by default reads or writes that field.
package io.realm;

/**
 * Each accessor pair here has a default body that passes the field name to RealmStore. In Realm's
 * generated interface these methods are abstract, and the SessionDetails model class and its
 * generated proxy implement them. The tags list is declared as a raw RealmList, while Realm gives
 * it an element type. Depth keeps the primitive int of a non-nullable field.
 */
public interface br_com_zalbenia_escolaemmovimento_nomeescola_presentation_models_session_SessionDetailsRealmProxyInterface {
    default Integer realmGet$id() { return RealmStore.readField(this, "id"); }
    default void realmSet$id(Integer value) { RealmStore.writeField(this, "id", value); }
    default String realmGet$label() { return RealmStore.readField(this, "label"); }
    default void realmSet$label(String value) { RealmStore.writeField(this, "label", value); }
    default String realmGet$title() { return RealmStore.readField(this, "title"); }
    default void realmSet$title(String value) { RealmStore.writeField(this, "title", value); }
    default String realmGet$iconUrl() { return RealmStore.readField(this, "iconUrl"); }
    default void realmSet$iconUrl(String value) { RealmStore.writeField(this, "iconUrl", value); }
    default String realmGet$shortName() { return RealmStore.readField(this, "shortName"); }
    default void realmSet$shortName(String value) { RealmStore.writeField(this, "shortName", value); }
    default Integer realmGet$count() { return RealmStore.readField(this, "count"); }
    default void realmSet$count(Integer value) { RealmStore.writeField(this, "count", value); }
    default Integer realmGet$totalMessagesUnread() { return RealmStore.readField(this, "totalMessagesUnread"); }
    default void realmSet$totalMessagesUnread(Integer value) { RealmStore.writeField(this, "totalMessagesUnread", value); }
    default Integer realmGet$total() { return RealmStore.readField(this, "total"); }
    default void realmSet$total(Integer value) { RealmStore.writeField(this, "total", value); }
    default String realmGet$dateLastActivity() { return RealmStore.readField(this, "dateLastActivity"); }
    default void realmSet$dateLastActivity(String value) { RealmStore.writeField(this, "dateLastActivity", value); }
    default String realmGet$note() { return RealmStore.readField(this, "note"); }
    default void realmSet$note(String value) { RealmStore.writeField(this, "note", value); }
    default Boolean realmGet$active() { return RealmStore.readField(this, "active"); }
    default void realmSet$active(Boolean value) { RealmStore.writeField(this, "active", value); }
    default Boolean realmGet$flagB() { return RealmStore.readField(this, "flagB"); }
    default void realmSet$flagB(Boolean value) { RealmStore.writeField(this, "flagB", value); }
    default Boolean realmGet$flagC() { return RealmStore.readField(this, "flagC"); }
    default void realmSet$flagC(Boolean value) { RealmStore.writeField(this, "flagC", value); }
    default String realmGet$userSessionToken() { return RealmStore.readField(this, "userSessionToken"); }
    default void realmSet$userSessionToken(String value) { RealmStore.writeField(this, "userSessionToken", value); }
    default String realmGet$key() { return RealmStore.readField(this, "key"); }
    default void realmSet$key(String value) { RealmStore.writeField(this, "key", value); }
    default String realmGet$name() { return RealmStore.readField(this, "name"); }
    default void realmSet$name(String value) { RealmStore.writeField(this, "name", value); }
    default String realmGet$cacheKey() { return RealmStore.readField(this, "cacheKey"); }
    default void realmSet$cacheKey(String value) { RealmStore.writeField(this, "cacheKey", value); }
    default int realmGet$depth() { return RealmStore.readField(this, "depth"); }
    default void realmSet$depth(int value) { RealmStore.writeField(this, "depth", value); }
    default Integer realmGet$level() { return RealmStore.readField(this, "level"); }
    default void realmSet$level(Integer value) { RealmStore.writeField(this, "level", value); }
    default Boolean realmGet$enabled() { return RealmStore.readField(this, "enabled"); }
    default void realmSet$enabled(Boolean value) { RealmStore.writeField(this, "enabled", value); }
    default RealmList realmGet$tags() { return RealmStore.readField(this, "tags"); }
    default void realmSet$tags(RealmList value) { RealmStore.writeField(this, "tags", value); }
}
