// Stand-in for the proxy interface Realm's annotation processor generates for FileDescriptor: a realmGet$/realmSet$ pair per stored field, which by default reads or writes that field.
package io.realm;

/**
 * Realm's generated interface leaves these methods abstract for the generated proxy. Here default
 * bodies reach each field by name through reflection, so an unmatched name throws
 * IllegalArgumentException only when that accessor runs.
 */
public interface br_com_zalbenia_escolaemmovimento_nomeescola_presentation_models_attachments_FileDescriptorRealmProxyInterface {
    default String realmGet$fileType() { return RealmStore.readField(this, "fileType"); }
    default void realmSet$fileType(String value) { RealmStore.writeField(this, "fileType", value); }
    default String realmGet$fileUrl() { return RealmStore.readField(this, "fileUrl"); }
    default void realmSet$fileUrl(String value) { RealmStore.writeField(this, "fileUrl", value); }
    default String realmGet$fileExtension() { return RealmStore.readField(this, "fileExtension"); }
    default void realmSet$fileExtension(String value) { RealmStore.writeField(this, "fileExtension", value); }
    default String realmGet$fileName() { return RealmStore.readField(this, "fileName"); }
    default void realmSet$fileName(String value) { RealmStore.writeField(this, "fileName", value); }
    default String realmGet$description() { return RealmStore.readField(this, "description"); }
    default void realmSet$description(String value) { RealmStore.writeField(this, "description", value); }
    default String realmGet$duration() { return RealmStore.readField(this, "duration"); }
    default void realmSet$duration(String value) { RealmStore.writeField(this, "duration", value); }
    default Integer realmGet$idDocument() { return RealmStore.readField(this, "idDocument"); }
    default void realmSet$idDocument(Integer value) { RealmStore.writeField(this, "idDocument", value); }
    default Integer realmGet$type() { return RealmStore.readField(this, "type"); }
    default void realmSet$type(Integer value) { RealmStore.writeField(this, "type", value); }
    default String realmGet$fontAwesomeIcon() { return RealmStore.readField(this, "fontAwesomeIcon"); }
    default void realmSet$fontAwesomeIcon(String value) { RealmStore.writeField(this, "fontAwesomeIcon", value); }
    default String realmGet$orientation() { return RealmStore.readField(this, "orientation"); }
    default void realmSet$orientation(String value) { RealmStore.writeField(this, "orientation", value); }
    default String realmGet$urlIconImage() { return RealmStore.readField(this, "urlIconImage"); }
    default void realmSet$urlIconImage(String value) { RealmStore.writeField(this, "urlIconImage", value); }
    default String realmGet$urlThumbnail() { return RealmStore.readField(this, "urlThumbnail"); }
    default void realmSet$urlThumbnail(String value) { RealmStore.writeField(this, "urlThumbnail", value); }
    default Integer realmGet$id() { return RealmStore.readField(this, "id"); }
    default void realmSet$id(Integer value) { RealmStore.writeField(this, "id", value); }
    default String realmGet$videoSource() { return RealmStore.readField(this, "videoSource"); }
    default void realmSet$videoSource(String value) { RealmStore.writeField(this, "videoSource", value); }
}
