/*
 * Request body that sends one numeric id under the key "id" along with the token handled by the
 * base request; the id is fixed at construction.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IdRequest extends BaseRequest {
    @SerializedName("id")
    @Expose
    private Integer id;

    public IdRequest(String token, Integer id) {
        super(token);
        this.id = id;
    }
}
