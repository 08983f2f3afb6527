/*
 * Wraps the list of message receivers that Gson serialises under the internal_recypients key; the
 * list reference cannot change after construction.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.receivers;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage.Receiver;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class ReceiverList {

    @Expose
    @SerializedName("internal_recypients")
    private final List<Receiver> recipients;

    public ReceiverList(List<? extends Receiver> recipients) {
        // Keeps the caller's list itself without copying, so later changes to that list show
        // through getRecipients.
        this.recipients = (List)recipients;
    }

    // Default-argument constructor: bit 0 of the mask selects an empty list.
    public ReceiverList(List recipients, int defaultMask, Object defaultConstructorMarker) {
        this((defaultMask & 1) != 0 ? (List)(new ArrayList()) : recipients);
    }

    /**
     * Passes mask 1, so the null argument is ignored and the list starts as a new empty ArrayList.
     */
    public ReceiverList() {
        this(null, 1, null);
    }

    public final List<Receiver> getRecipients() {
        return this.recipients;
    }
}
