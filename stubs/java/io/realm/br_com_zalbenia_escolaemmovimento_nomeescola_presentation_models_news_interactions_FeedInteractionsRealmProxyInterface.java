// Stand-in for the proxy interface Realm's annotation processor generates for FeedInteractions: a realmGet$/realmSet$ pair per stored field, which by default reads or writes that field.
package io.realm;

/**
 * The accessors here are default methods that pass the field name to RealmStore, unlike Realm's
 * generated interface, where they are abstract and the FeedInteractions model class and its proxy
 * implement them.
 */
public interface br_com_zalbenia_escolaemmovimento_nomeescola_presentation_models_news_interactions_FeedInteractionsRealmProxyInterface {
    default Integer realmGet$idSupportChannel() { return RealmStore.readField(this, "idSupportChannel"); }
    default void realmSet$idSupportChannel(Integer value) { RealmStore.writeField(this, "idSupportChannel", value); }
    default Integer realmGet$idAttendantSupportChannel() { return RealmStore.readField(this, "idAttendantSupportChannel"); }
    default void realmSet$idAttendantSupportChannel(Integer value) { RealmStore.writeField(this, "idAttendantSupportChannel", value); }
    default Boolean realmGet$allowLikeMessage() { return RealmStore.readField(this, "allowLikeMessage"); }
    default void realmSet$allowLikeMessage(Boolean value) { RealmStore.writeField(this, "allowLikeMessage", value); }
    default Boolean realmGet$allowAnswerMessage() { return RealmStore.readField(this, "allowAnswerMessage"); }
    default void realmSet$allowAnswerMessage(Boolean value) { RealmStore.writeField(this, "allowAnswerMessage", value); }
    default Boolean realmGet$sentReply() { return RealmStore.readField(this, "sentReply"); }
    default void realmSet$sentReply(Boolean value) { RealmStore.writeField(this, "sentReply", value); }
    default Boolean realmGet$sentComment() { return RealmStore.readField(this, "sentComment"); }
    default void realmSet$sentComment(Boolean value) { RealmStore.writeField(this, "sentComment", value); }
    default Boolean realmGet$sentLike() { return RealmStore.readField(this, "sentLike"); }
    default void realmSet$sentLike(Boolean value) { RealmStore.writeField(this, "sentLike", value); }
    default Integer realmGet$amountLikes() { return RealmStore.readField(this, "amountLikes"); }
    default void realmSet$amountLikes(Integer value) { RealmStore.writeField(this, "amountLikes", value); }
    default Integer realmGet$idSupport() { return RealmStore.readField(this, "idSupport"); }
    default void realmSet$idSupport(Integer value) { RealmStore.writeField(this, "idSupport", value); }
    default String realmGet$answerBtnMessage() { return RealmStore.readField(this, "answerBtnMessage"); }
    default void realmSet$answerBtnMessage(String value) { RealmStore.writeField(this, "answerBtnMessage", value); }
    default Boolean realmGet$allowMarkMessage() { return RealmStore.readField(this, "allowMarkMessage"); }
    default void realmSet$allowMarkMessage(Boolean value) { RealmStore.writeField(this, "allowMarkMessage", value); }
}
