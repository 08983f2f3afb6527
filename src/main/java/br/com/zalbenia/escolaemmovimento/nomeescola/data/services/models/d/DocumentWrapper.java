/*
 * Response model whose JSON carries a single documento object, read back as a Folder through the
 * getter.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.d;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.content.Folder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocumentWrapper extends BaseResponse {
    @SerializedName("documento")
    @Expose
    private Folder documento;
    
    public DocumentWrapper() {
        // Pre-filled with an empty Folder so a response with no documento key still yields a
        // non-null object. The getter adds no fallback of its own.
        this.documento = new Folder();
    }
    
    public Folder getDocumento() {
        return documento;
    }
}
