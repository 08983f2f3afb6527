/*
 * Holds interaction records under the "interacoes" JSON key; the only access here is the setter
 * that replaces the whole list.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.interaction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InteractionList {

    @SerializedName("interacoes")
    @Expose
    private List<InteractionRecord> interactions;

    public void setInteractions(List<InteractionRecord> interactions) {
        this.interactions = interactions;
    }

}
