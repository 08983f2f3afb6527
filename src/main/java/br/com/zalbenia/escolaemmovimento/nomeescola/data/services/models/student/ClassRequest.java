/*
 * Request body that sends a class id as a string under "idTurma" together with the token handled
 * by the base request; the id is set only by the constructor.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.student;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClassRequest extends BaseRequest {
    @SerializedName("idTurma")
    @Expose
    private String classId;

    public ClassRequest(String token, String classId) {
        super(token);
        this.classId = classId;
    }
}
