/*
 * Response holding the file descriptors of a message's attachments under the "conteudo" key.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.message;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attachments.FileDescriptor;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MessageAttachments extends BaseResponse {
    @com.google.gson.annotations.Expose
    @SerializedName("conteudo")
    public List<FileDescriptor> attachments;

    public MessageAttachments(List<FileDescriptor> attachments) {
        this.attachments = attachments;
    }

    /**
     * Replaces a missing list with an empty one and stores it, so callers can iterate or add
     * without a null check and later calls return that same list.
     */
    public List<FileDescriptor> getAttachments(){
        if (attachments == null)
            attachments = new ArrayList<>();
        return attachments;
    }
}
