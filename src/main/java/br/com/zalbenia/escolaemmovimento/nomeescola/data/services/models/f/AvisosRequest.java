/*
 * Immutable request body sending a list of notice ids together with one action string under
 * idsAvisos and acao. Values are set once in the constructor.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AvisosRequest extends BaseRequest {
    
    @Expose
    @SerializedName("idsAvisos")
    private final List<Integer> idsAvisos;
    
    @Expose
    @SerializedName("acao")
    private final String acao;
    
    public AvisosRequest(List<Integer> idsAvisos, String acao) {
        // Calls BaseRequest with null, as the other request models here do.
        super(null);
        // Stores the caller's list reference as is, so changes the caller makes before
        // serialization appear in the JSON.
        this.idsAvisos = idsAvisos;
        this.acao = acao;
    }
    
}
