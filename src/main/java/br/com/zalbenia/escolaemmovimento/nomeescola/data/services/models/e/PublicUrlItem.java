/*
 * Response model carrying urlPublica and id from the server. Both fields are public, but only id
 * has a getter.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.e;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PublicUrlItem extends BaseResponse {
    /**
     * Read directly from the public field, since no getter exists for it.
     */
    @Expose
    @SerializedName("urlPublica")
    public String publicUrl;
    
    @Expose
    @SerializedName("id")
    public Integer id;
    
    public Integer getId() {
        return id;
    }
}
