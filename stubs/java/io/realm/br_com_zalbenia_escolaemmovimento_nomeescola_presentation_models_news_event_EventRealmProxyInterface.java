// Stand-in for the proxy interface Realm's annotation processor generates for Event: a realmGet$/realmSet$ pair per stored field, which by default reads or writes that field.
package io.realm;

/**
 * The accessors here are default methods that pass the field name to RealmStore. In Realm's
 * generated interface they are abstract declarations, which the Event model class implements and
 * its generated proxy overrides. Primitive id keeps the int type that Realm uses for a
 * non-nullable field. The boxed Boolean, Long and Date accessors keep their nullable types.
 */
public interface br_com_zalbenia_escolaemmovimento_nomeescola_presentation_models_news_event_EventRealmProxyInterface {
    default int realmGet$id() { return RealmStore.readField(this, "id"); }
    default void realmSet$id(int value) { RealmStore.writeField(this, "id", value); }
    default String realmGet$title() { return RealmStore.readField(this, "title"); }
    default void realmSet$title(String value) { RealmStore.writeField(this, "title", value); }
    default String realmGet$description() { return RealmStore.readField(this, "description"); }
    default void realmSet$description(String value) { RealmStore.writeField(this, "description", value); }
    default java.util.Date realmGet$initialDate() { return RealmStore.readField(this, "initialDate"); }
    default void realmSet$initialDate(java.util.Date value) { RealmStore.writeField(this, "initialDate", value); }
    default java.util.Date realmGet$finalDate() { return RealmStore.readField(this, "finalDate"); }
    default void realmSet$finalDate(java.util.Date value) { RealmStore.writeField(this, "finalDate", value); }
    default String realmGet$place() { return RealmStore.readField(this, "place"); }
    default void realmSet$place(String value) { RealmStore.writeField(this, "place", value); }
    default String realmGet$idStudent() { return RealmStore.readField(this, "idStudent"); }
    default void realmSet$idStudent(String value) { RealmStore.writeField(this, "idStudent", value); }
    default Boolean realmGet$allDay() { return RealmStore.readField(this, "allDay"); }
    default void realmSet$allDay(Boolean value) { RealmStore.writeField(this, "allDay", value); }
    default Boolean realmGet$isInformed() { return RealmStore.readField(this, "isInformed"); }
    default void realmSet$isInformed(Boolean value) { RealmStore.writeField(this, "isInformed", value); }
    default Boolean realmGet$isGuest() { return RealmStore.readField(this, "isGuest"); }
    default void realmSet$isGuest(Boolean value) { RealmStore.writeField(this, "isGuest", value); }
    default Boolean realmGet$isCreator() { return RealmStore.readField(this, "isCreator"); }
    default void realmSet$isCreator(Boolean value) { RealmStore.writeField(this, "isCreator", value); }
    default String realmGet$imageUrl() { return RealmStore.readField(this, "imageUrl"); }
    default void realmSet$imageUrl(String value) { RealmStore.writeField(this, "imageUrl", value); }
    default Boolean realmGet$hasAttach() { return RealmStore.readField(this, "hasAttach"); }
    default void realmSet$hasAttach(Boolean value) { RealmStore.writeField(this, "hasAttach", value); }
    default Boolean realmGet$directDownload() { return RealmStore.readField(this, "directDownload"); }
    default void realmSet$directDownload(Boolean value) { RealmStore.writeField(this, "directDownload", value); }
    default String realmGet$color() { return RealmStore.readField(this, "color"); }
    default void realmSet$color(String value) { RealmStore.writeField(this, "color", value); }
    default String realmGet$typeAnswer() { return RealmStore.readField(this, "typeAnswer"); }
    default void realmSet$typeAnswer(String value) { RealmStore.writeField(this, "typeAnswer", value); }
    default Boolean realmGet$canEdit() { return RealmStore.readField(this, "canEdit"); }
    default void realmSet$canEdit(Boolean value) { RealmStore.writeField(this, "canEdit", value); }
    default String realmGet$status() { return RealmStore.readField(this, "status"); }
    default void realmSet$status(String value) { RealmStore.writeField(this, "status", value); }
    default java.util.Date realmGet$lastUpdateDate() { return RealmStore.readField(this, "lastUpdateDate"); }
    default void realmSet$lastUpdateDate(java.util.Date value) { RealmStore.writeField(this, "lastUpdateDate", value); }
    default Long realmGet$androidEventID() { return RealmStore.readField(this, "androidEventID"); }
    default void realmSet$androidEventID(Long value) { RealmStore.writeField(this, "androidEventID", value); }
    default String realmGet$idEventType() { return RealmStore.readField(this, "idEventType"); }
    default void realmSet$idEventType(String value) { RealmStore.writeField(this, "idEventType", value); }
    default String realmGet$answer() { return RealmStore.readField(this, "answer"); }
    default void realmSet$answer(String value) { RealmStore.writeField(this, "answer", value); }
    default String realmGet$userSessionToken() { return RealmStore.readField(this, "userSessionToken"); }
    default void realmSet$userSessionToken(String value) { RealmStore.writeField(this, "userSessionToken", value); }
}
