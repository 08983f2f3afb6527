/*
 * Describes a message to be posted: its title, body, recipients, attachments, scheduling and the
 * kind of answer expected. Gson serializes it under Portuguese keys, and Parceler's generated
 * wrapper makes it parcelable. With the defaults, a new instance is an announcement-type message
 * that asks for no answer, is addressed to both recipient groups and has empty receiver and
 * attachment lists. The fields are public so the wrapper can read and write them directly, and the
 * getters and setters give the same access.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.postMessage;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage.Attachment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage.Receiver;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class NewsToPostRequest extends BaseRequest {

    /**
     * Values that typeAnswer can hold.
     */
    public static final String TYPE_ANSWER_YES_NO = "PERGUNTAS_SIM_NAO";
    public static final String TYPE_AWARE = "ESTOU_CIENTE";
    public static final String TYPE_NO_ANSWERS = "SEM_RESPOSTA";

    /**
     * Values that typeRecipients can hold.
     */
    public static final String TYPE_RECEIVER_BOTH = "AMBOS";
    public static final String TYPE_RECEIVER_PARENT = "RESPONSAVEIS";
    public static final String TYPE_RECEIVER_STUDENT = "ALUNOS";

    /**
     * Nullable; the parcel wrapper encodes null separately from any number, so null and 0 stay
     * distinct.
     */
    @Expose
    @SerializedName("diasEsperandoEnvio")
    public Integer daysUntilSend;
    @Expose
    @SerializedName("link")
    public String link;
    @Expose
    @SerializedName("agendamento")
    public String schedulingDate;
    @Expose
    @SerializedName("sumario")
    public String title = null;
    @Expose
    @SerializedName("corpo")
    public String body = null;
    @Expose
    @SerializedName("destinatarios")
    public List<Receiver> receivers = new ArrayList<>();
    @Expose
    @SerializedName("tipoMensagem")
    public String typeMessage = "COMUNICADO";
    @Expose
    @SerializedName("tipoResposta")
    public String typeAnswer = TYPE_NO_ANSWERS;
    @Expose
    @SerializedName("diasEsperandoResposta")
    public Integer daysWaitingAnswer = null;
    @Expose
    @SerializedName("segmentoTipoDestinatario")
    public String typeRecipients = TYPE_RECEIVER_BOTH;
    @Expose
    @SerializedName("Anexos")
    public List<Attachment> attachments = new ArrayList<>();

    /**
     * The no-argument form passes an empty token, not null, to BaseRequest.
     */
    public NewsToPostRequest() {
        this("");
    }

    public NewsToPostRequest(String token) {
        super(token);
    }

    /**
     * Replaces a null list, for example after setAttachments(null) or a parcel that held null,
     * with an empty list stored back in the field, so the caller's additions persist. getReceivers
     * has no such step.
     */
    public List<Attachment> getAttachments() {
        if (attachments == null) attachments = new ArrayList<>();
        return attachments;
    }

    public String getBody() {
        return body;
    }

    public Integer getDaysUntilSend() {
        return daysUntilSend;
    }

    public Integer getDaysWaitingAnswer() {
        return daysWaitingAnswer;
    }

    public String getLink() {
        return link;
    }

    public List<Receiver> getReceivers() {
        return receivers;
    }

    public String getSchedulingDate() {
        return schedulingDate;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeAnswer() {
        return typeAnswer;
    }

    public String getTypeMessage() {
        return typeMessage;
    }

    public String getTypeRecipients() {
        return typeRecipients;
    }

    /**
     * True only for a positive count: null or 0 gives false, and 3 gives true.
     */
    public boolean hasDaysToExpire() {
        return daysWaitingAnswer != null && daysWaitingAnswer > 0;
    }

    /**
     * Stores the given list itself, so later changes made through either reference affect this
     * request.
     */
    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setDaysUntilSend(Integer daysUntilSend) {
        this.daysUntilSend = daysUntilSend;
    }

    public void setDaysWaitingAnswer(Integer daysWaitingAnswer) {
        this.daysWaitingAnswer = daysWaitingAnswer;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setReceivers(List<Receiver> receivers) {
        this.receivers = receivers;
    }

    public void setSchedulingDate(String schedulingDate) {
        this.schedulingDate = schedulingDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeAnswer(String typeAnswer) {
        this.typeAnswer = typeAnswer;
    }

    public void setTypeMessage(String typeMessage) {
        this.typeMessage = typeMessage;
    }

    public void setTypeRecipients(String typeRecipients) {
        this.typeRecipients = typeRecipients;
    }
}
