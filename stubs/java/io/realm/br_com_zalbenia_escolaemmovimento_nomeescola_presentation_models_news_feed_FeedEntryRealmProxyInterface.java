// Stand-in for the proxy interface Realm's annotation processor generates for FeedEntry: a realmGet$/realmSet$ pair per stored field, which by default reads or writes that field.
package io.realm;

/**
 * Each realmGet$/realmSet$ method has a default body that passes the field name to RealmStore. In
 * Realm's generated interface these methods are abstract, the FeedEntry model class implements
 * them, and the generated proxy overrides them to act on the managed row. The event, interactions
 * and videoDescriptor links are typed with their model classes, as Realm declares object links. Id
 * and type keep the primitive int of non-nullable fields.
 */
public interface br_com_zalbenia_escolaemmovimento_nomeescola_presentation_models_news_feed_FeedEntryRealmProxyInterface {
    default int realmGet$id() { return RealmStore.readField(this, "id"); }
    default void realmSet$id(int value) { RealmStore.writeField(this, "id", value); }
    default String realmGet$idStudent() { return RealmStore.readField(this, "idStudent"); }
    default void realmSet$idStudent(String value) { RealmStore.writeField(this, "idStudent", value); }
    default String realmGet$answer() { return RealmStore.readField(this, "answer"); }
    default void realmSet$answer(String value) { RealmStore.writeField(this, "answer", value); }
    default String realmGet$typeAnswer() { return RealmStore.readField(this, "typeAnswer"); }
    default void realmSet$typeAnswer(String value) { RealmStore.writeField(this, "typeAnswer", value); }
    default String realmGet$imageUrl() { return RealmStore.readField(this, "imageUrl"); }
    default void realmSet$imageUrl(String value) { RealmStore.writeField(this, "imageUrl", value); }
    default Boolean realmGet$directDownload() { return RealmStore.readField(this, "directDownload"); }
    default void realmSet$directDownload(Boolean value) { RealmStore.writeField(this, "directDownload", value); }
    default Boolean realmGet$hasAttach() { return RealmStore.readField(this, "hasAttach"); }
    default void realmSet$hasAttach(Boolean value) { RealmStore.writeField(this, "hasAttach", value); }
    default String realmGet$description() { return RealmStore.readField(this, "description"); }
    default void realmSet$description(String value) { RealmStore.writeField(this, "description", value); }
    default String realmGet$title() { return RealmStore.readField(this, "title"); }
    default void realmSet$title(String value) { RealmStore.writeField(this, "title", value); }
    default String realmGet$entryDate() { return RealmStore.readField(this, "entryDate"); }
    default void realmSet$entryDate(String value) { RealmStore.writeField(this, "entryDate", value); }
    default java.util.Date realmGet$entryDateLocalSearch() { return RealmStore.readField(this, "entryDateLocalSearch"); }
    default void realmSet$entryDateLocalSearch(java.util.Date value) { RealmStore.writeField(this, "entryDateLocalSearch", value); }
    default String realmGet$sender() { return RealmStore.readField(this, "sender"); }
    default void realmSet$sender(String value) { RealmStore.writeField(this, "sender", value); }
    default int realmGet$type() { return RealmStore.readField(this, "type"); }
    default void realmSet$type(int value) { RealmStore.writeField(this, "type", value); }
    default Integer realmGet$position() { return RealmStore.readField(this, "position"); }
    default void realmSet$position(Integer value) { RealmStore.writeField(this, "position", value); }
    default Boolean realmGet$enableDetail() { return RealmStore.readField(this, "enableDetail"); }
    default void realmSet$enableDetail(Boolean value) { RealmStore.writeField(this, "enableDetail", value); }
    default String realmGet$idEvent() { return RealmStore.readField(this, "idEvent"); }
    default void realmSet$idEvent(String value) { RealmStore.writeField(this, "idEvent", value); }
    default br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event realmGet$event() { return RealmStore.readField(this, "event"); }
    default void realmSet$event(br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event value) { RealmStore.writeField(this, "event", value); }
    default br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.interactions.FeedInteractions realmGet$interactions() { return RealmStore.readField(this, "interactions"); }
    default void realmSet$interactions(br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.interactions.FeedInteractions value) { RealmStore.writeField(this, "interactions", value); }
    default Boolean realmGet$isUnread() { return RealmStore.readField(this, "isUnread"); }
    default void realmSet$isUnread(Boolean value) { RealmStore.writeField(this, "isUnread", value); }
    default String realmGet$sendStatus() { return RealmStore.readField(this, "sendStatus"); }
    default void realmSet$sendStatus(String value) { RealmStore.writeField(this, "sendStatus", value); }
    default Boolean realmGet$approved() { return RealmStore.readField(this, "approved"); }
    default void realmSet$approved(Boolean value) { RealmStore.writeField(this, "approved", value); }
    default String realmGet$statusApproved() { return RealmStore.readField(this, "statusApproved"); }
    default void realmSet$statusApproved(String value) { RealmStore.writeField(this, "statusApproved", value); }
    default br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attachments.FileDescriptor realmGet$videoDescriptor() { return RealmStore.readField(this, "videoDescriptor"); }
    default void realmSet$videoDescriptor(br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attachments.FileDescriptor value) { RealmStore.writeField(this, "videoDescriptor", value); }
    default String realmGet$updateDate() { return RealmStore.readField(this, "updateDate"); }
    default void realmSet$updateDate(String value) { RealmStore.writeField(this, "updateDate", value); }
    default Boolean realmGet$sentToAllUsers() { return RealmStore.readField(this, "sentToAllUsers"); }
    default void realmSet$sentToAllUsers(Boolean value) { RealmStore.writeField(this, "sentToAllUsers", value); }
    default String realmGet$htmlDescription() { return RealmStore.readField(this, "htmlDescription"); }
    default void realmSet$htmlDescription(String value) { RealmStore.writeField(this, "htmlDescription", value); }
    default Boolean realmGet$useHtml() { return RealmStore.readField(this, "useHtml"); }
    default void realmSet$useHtml(Boolean value) { RealmStore.writeField(this, "useHtml", value); }
    default java.util.Date realmGet$expirationDate() { return RealmStore.readField(this, "expirationDate"); }
    default void realmSet$expirationDate(java.util.Date value) { RealmStore.writeField(this, "expirationDate", value); }
    default Boolean realmGet$isPendency() { return RealmStore.readField(this, "isPendency"); }
    default void realmSet$isPendency(Boolean value) { RealmStore.writeField(this, "isPendency", value); }
    default Boolean realmGet$isMarked() { return RealmStore.readField(this, "isMarked"); }
    default void realmSet$isMarked(Boolean value) { RealmStore.writeField(this, "isMarked", value); }
    default Boolean realmGet$isFiled() { return RealmStore.readField(this, "isFiled"); }
    default void realmSet$isFiled(Boolean value) { RealmStore.writeField(this, "isFiled", value); }
    default String realmGet$userSessionToken() { return RealmStore.readField(this, "userSessionToken"); }
    default void realmSet$userSessionToken(String value) { RealmStore.writeField(this, "userSessionToken", value); }
}
