/*
 * Single message as returned by the service, filled by Gson from the keys in each annotation and
 * exposed read-only through getters, since the class declares no setters.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageResponse {

    //region Fields

    @SerializedName("idMensagem")
    @Expose
    private int messageId;

    @SerializedName("tipo")
    @Expose
    private int type;

    @SerializedName("tipoNome")
    @Expose
    private String typeName;

    @SerializedName("sumario")
    @Expose
    private String summary;

    @SerializedName("corpoMensagem")
    @Expose
    private String body;

    @SerializedName("remetente")
    @Expose
    private String sender;

    @SerializedName("data")
    @Expose
    private String date;

    @SerializedName("possuiAnexo")
    @Expose
    private boolean hasAttachment;

    @SerializedName("urlImagem")
    @Expose
    private String imageUrl;

    /**
     * Returned as held, so a caller sees the same list Gson created.
     */
    @SerializedName("tags")
    @Expose
    private List<String> tags;

    /**
     * Bound to the key "maracada" exactly as written; only that key sets flagged.
     */
    @SerializedName("maracada")
    @Expose
    private boolean flagged;

    @SerializedName("arquivada")
    @Expose
    private boolean archived;

    //endregion

    public boolean isFlagged() {
        return flagged;
    }

    public boolean isArchived() {
        return archived;
    }

    public int getMessageId() {
        return messageId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getSummary() {
        return summary;
    }

    public String getBody() {
        return body;
    }

    public String getSender() {
        return sender;
    }

    public String getDate() {
        return date;
    }

    public boolean hasAttachment() {
        return hasAttachment;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getTags() {
        return tags;
    }

    public int getType() {
        return type;
    }
}
