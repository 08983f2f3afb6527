/*
 * Gson response whose "conteudo" array is read into a list of message responses; getContent
 * returns that list as stored, so it is null when the key is absent.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.detail;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContentResponse extends BaseResponse {

    public List<MessageResponse> getContent() {
        return content;
    }
    @SerializedName("conteudo")
    @Expose
    private List<MessageResponse> content;
}
