/*
 * Holds the interaction state attached to a feed message: channel and request ids, like and reply
 * permissions, whether the user liked, commented or replied, a like count and a button label. Gson
 * fills it from JSON through the SerializedName keys, Realm persists it as a RealmObject, and
 * @Parcel lets it be parcelled. Every public getter and setter goes through a realmGet$ or
 * realmSet$ accessor, and in this class those accessors read and write the fields directly. The
 * Boolean getters return false instead of null, while the Integer and String getters pass null
 * through unchanged.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.interactions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.br_com_zalbenia_escolaemmovimento_nomeescola_presentation_models_news_interactions_FeedInteractionsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

/**
 * The no-argument constructor is the one the parcel reader uses before calling the public setters.
 */
@Parcel
public class FeedInteractions extends RealmObject implements br_com_zalbenia_escolaemmovimento_nomeescola_presentation_models_news_interactions_FeedInteractionsRealmProxyInterface
{
    /**
     * Each field's JSON key comes from SerializedName. Expose only matters when Gson is configured
     * to honor it.
     */
    @Expose
    @SerializedName("idCanal")
    private Integer idSupportChannel;

    @Expose
    @SerializedName("idAtendente")
    private Integer idAttendantSupportChannel;

    @Expose
    @SerializedName("permiteCurtir")
    private Boolean allowLikeMessage;

    @Expose
    @SerializedName("permiteResponder")
    private Boolean allowAnswerMessage;

    @Expose
    @SerializedName("respondeu")
    private Boolean sentReply;

    @Expose
    @SerializedName("comentou")
    private Boolean sentComment;

    @Expose
    @SerializedName("curtiu")
    private Boolean sentLike;

    @Expose
    @SerializedName("qtdeCurtidas")
    private  Integer amountLikes;

    @Expose
    @SerializedName("idSolicitacao")
    private Integer idSupport;

    @Expose
    @SerializedName("textoBotaoResponder")
    private String answerBtnMessage;

    @Expose
    @SerializedName("permiteMarcar")
    private Boolean allowMarkMessage;

    /**
     * Only a subclass that implements RealmObjectProxy takes this branch; it injects its object
     * context before any field is used.
     */
    public FeedInteractions() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The parameters are in a different order from the fields and from the parcel order, so match
     * the arguments by name. The values go straight through realmSet$, so a null Boolean is stored
     * as null rather than false.
     */
    public FeedInteractions(Integer supportChannelID, Integer attendantToChannelID,
                            Boolean allowLikeMessage, Boolean allowAnswerMessage, Boolean sentReply,
                            Boolean sentComment, Boolean sentLike, Integer amountLikes,  Integer idSupport, String answerBtnMessage, Boolean allowMarkMessage)
    {
        // The context is injected before the first realmSet$ call so that those writes go through
        // an initialized proxy.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$idSupportChannel(supportChannelID);
        realmSet$idAttendantSupportChannel(attendantToChannelID);
        realmSet$allowLikeMessage(allowLikeMessage);
        realmSet$allowAnswerMessage(allowAnswerMessage);
        realmSet$sentReply(sentReply);
        realmSet$sentComment(sentComment);
        realmSet$sentLike(sentLike);
        realmSet$amountLikes(amountLikes);
        realmSet$idSupport(idSupport);
        realmSet$answerBtnMessage(answerBtnMessage);
        realmSet$allowMarkMessage(allowMarkMessage);
    }

    public Integer getIdSupportChannel()
    {
        return realmGet$idSupportChannel();
    }

    public void setIdSupportChannel(Integer supportChannelID)
    {
        realmSet$idSupportChannel(supportChannelID);
    }

    public Integer getIdAttendantSupportChannel()
    {
        return realmGet$idAttendantSupportChannel();
    }

    public void setIdAttendantSupportChannel(Integer attendantToChannelID)
    {
        realmSet$idAttendantSupportChannel(attendantToChannelID);
    }

    /**
     * A null stored value is reported as false. Callers can therefore test the result without a
     * null check, but they cannot tell an unset flag from false.
     */
    public Boolean getAllowLikeMessage()
    {
        if(realmGet$allowLikeMessage() == null)
            return false;
        return realmGet$allowLikeMessage();
    }

    public void setAllowLikeMessage(Boolean allowLikeMessage)
    {
        realmSet$allowLikeMessage(allowLikeMessage);
    }

    public Boolean getAllowAnswerMessage()
    {
        if(realmGet$allowAnswerMessage() == null)
            return false;
        return realmGet$allowAnswerMessage();
    }

    public void setAllowAnswerMessage(Boolean allowAnswerMessage)
    {
        realmSet$allowAnswerMessage(allowAnswerMessage);
    }

    public Boolean getSentReply()
    {
        if(realmGet$sentReply() == null)
            return false;
        return realmGet$sentReply();
    }

    public void setSentReply(Boolean sentReply)
    {
        realmSet$sentReply(sentReply);
    }

    public Boolean getSentComment()
    {
        if(realmGet$sentComment() == null)
            return false;
        return realmGet$sentComment();
    }

    public void setSentComment(Boolean sentComment)
    {
        realmSet$sentComment(sentComment);
    }

    public Boolean getSentLike()
    {
        if(realmGet$sentLike() == null)
            return false;
        return realmGet$sentLike();
    }

    public void setSentLike(Boolean sentLike)
    {
        realmSet$sentLike(sentLike);
    }

    /**
     * Unlike the flags, the count, the ids and the button text are returned as stored and may be
     * null.
     */
    public Integer getAmountLikes()
    {
        return realmGet$amountLikes();
    }

    public void setAmountLikes(Integer amountLikes)
    {
        realmSet$amountLikes(amountLikes);
    }

    public Integer getIdSupport()
    {
        return realmGet$idSupport();
    }

    public void setIdSupport(Integer idSupport)
    {
        realmSet$idSupport(idSupport);
    }

    public String getAnswerBtnMessage()
    {
        return realmGet$answerBtnMessage();
    }

    public void setAnswerBtnMessage(String answerBtnMessage)
    {
        realmSet$answerBtnMessage(answerBtnMessage);
    }

    public Boolean getAllowMarkMessage()
    {
        if(realmGet$allowMarkMessage() == null)
            return false;
        return realmGet$allowMarkMessage();
    }

    public void setAllowMarkMessage(Boolean allowMarkMessage)
    {
        realmSet$allowMarkMessage(allowMarkMessage);
    }

    /**
     * The public accessors call these methods rather than touching the fields directly, so an
     * override here changes every read and write of the matching property. The base versions are
     * plain field access.
     */
    @Override
    public Integer realmGet$idSupportChannel() {
        return idSupportChannel;
    }

    /**
     * This stores the value exactly as given, including null. Null is turned into false only when
     * a Boolean is read through its public getter.
     */
    @Override
    public void realmSet$idSupportChannel(Integer idSupportChannel) {
        this.idSupportChannel = idSupportChannel;
    }

    @Override
    public Integer realmGet$idAttendantSupportChannel() {
        return idAttendantSupportChannel;
    }

    @Override
    public void realmSet$idAttendantSupportChannel(Integer idAttendantSupportChannel) {
        this.idAttendantSupportChannel = idAttendantSupportChannel;
    }

    @Override
    public Boolean realmGet$allowLikeMessage() {
        return allowLikeMessage;
    }

    @Override
    public void realmSet$allowLikeMessage(Boolean allowLikeMessage) {
        this.allowLikeMessage = allowLikeMessage;
    }

    @Override
    public Boolean realmGet$allowAnswerMessage() {
        return allowAnswerMessage;
    }

    @Override
    public void realmSet$allowAnswerMessage(Boolean allowAnswerMessage) {
        this.allowAnswerMessage = allowAnswerMessage;
    }

    @Override
    public Boolean realmGet$sentReply() {
        return sentReply;
    }

    @Override
    public void realmSet$sentReply(Boolean sentReply) {
        this.sentReply = sentReply;
    }

    @Override
    public Boolean realmGet$sentComment() {
        return sentComment;
    }

    @Override
    public void realmSet$sentComment(Boolean sentComment) {
        this.sentComment = sentComment;
    }

    @Override
    public Boolean realmGet$sentLike() {
        return sentLike;
    }

    @Override
    public void realmSet$sentLike(Boolean sentLike) {
        this.sentLike = sentLike;
    }

    @Override
    public Integer realmGet$amountLikes() {
        return amountLikes;
    }

    @Override
    public void realmSet$amountLikes(Integer amountLikes) {
        this.amountLikes = amountLikes;
    }

    @Override
    public Integer realmGet$idSupport() {
        return idSupport;
    }

    @Override
    public void realmSet$idSupport(Integer idSupport) {
        this.idSupport = idSupport;
    }

    @Override
    public String realmGet$answerBtnMessage() {
        return answerBtnMessage;
    }

    @Override
    public void realmSet$answerBtnMessage(String answerBtnMessage) {
        this.answerBtnMessage = answerBtnMessage;
    }

    @Override
    public Boolean realmGet$allowMarkMessage() {
        return allowMarkMessage;
    }

    @Override
    public void realmSet$allowMarkMessage(Boolean allowMarkMessage) {
        this.allowMarkMessage = allowMarkMessage;
    }
}
