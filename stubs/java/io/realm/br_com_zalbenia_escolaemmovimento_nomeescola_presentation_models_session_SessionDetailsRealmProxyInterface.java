// Stand-in for the proxy interface Realm's annotation processor generates for SessionDetails: a realmGet$/realmSet$ pair per stored field, which by default reads or writes that field.
package io.realm;

public interface br_com_zalbenia_escolaemmovimento_nomeescola_presentation_models_session_SessionDetailsRealmProxyInterface {
    default Integer realmGet$groupId() { return RealmStore.readField(this, "groupId"); }
    default void realmSet$groupId(Integer value) { RealmStore.writeField(this, "groupId", value); }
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
    default Integer realmGet$position() { return RealmStore.readField(this, "position"); }
    default void realmSet$position(Integer value) { RealmStore.writeField(this, "position", value); }
    default Integer realmGet$total() { return RealmStore.readField(this, "total"); }
    default void realmSet$total(Integer value) { RealmStore.writeField(this, "total", value); }
    default String realmGet$description() { return RealmStore.readField(this, "description"); }
    default void realmSet$description(String value) { RealmStore.writeField(this, "description", value); }
    default String realmGet$note() { return RealmStore.readField(this, "note"); }
    default void realmSet$note(String value) { RealmStore.writeField(this, "note", value); }
    default Boolean realmGet$flagA() { return RealmStore.readField(this, "flagA"); }
    default void realmSet$flagA(Boolean value) { RealmStore.writeField(this, "flagA", value); }
    default Boolean realmGet$flagB() { return RealmStore.readField(this, "flagB"); }
    default void realmSet$flagB(Boolean value) { RealmStore.writeField(this, "flagB", value); }
    default Boolean realmGet$flagC() { return RealmStore.readField(this, "flagC"); }
    default void realmSet$flagC(Boolean value) { RealmStore.writeField(this, "flagC", value); }
    default String realmGet$userSessionKeyRaw() { return RealmStore.readField(this, "userSessionKeyRaw"); }
    default void realmSet$userSessionKeyRaw(String value) { RealmStore.writeField(this, "userSessionKeyRaw", value); }
    default String realmGet$keyValue() { return RealmStore.readField(this, "keyValue"); }
    default void realmSet$keyValue(String value) { RealmStore.writeField(this, "keyValue", value); }
    default String realmGet$sessionKey() { return RealmStore.readField(this, "sessionKey"); }
    default void realmSet$sessionKey(String value) { RealmStore.writeField(this, "sessionKey", value); }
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
