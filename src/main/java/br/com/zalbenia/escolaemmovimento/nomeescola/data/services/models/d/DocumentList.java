/*
 * Response model that Gson fills from a JSON object holding a detalhes Folder, a timestamp string
 * and a documentos array of Folder. Callers read it through the getters. The document list getter
 * never returns null, so callers can iterate it without a check.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.d;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.content.Folder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DocumentList extends BaseResponse {
    
    @SerializedName("detalhes")
    @Expose
    private Folder detalhes;
    
    @SerializedName("timestamp")
    @Expose
    private String timestamp;
    
    @SerializedName("documentos")
    @Expose
    private List<Folder> documentos;
    
    public DocumentList() {
        // Gson runs this no-arg constructor before filling fields, so a response without
        // documentos keeps this empty list. A JSON null can still overwrite it, which the getter
        // handles.
        this.documentos = new ArrayList<>();
    }
    
    public String getTimestamp() {
        return timestamp;
    }
    
    public Folder getDetalhes() {
        return detalhes;
    }
    
    public List<Folder> getDocumentos() {
        // Replaces a null list with an empty one and keeps it. Later calls return that same
        // instance, so items added by a caller stay in this object.
        if (documentos == null)
            documentos = new ArrayList<>();
        return documentos;
    }
}
