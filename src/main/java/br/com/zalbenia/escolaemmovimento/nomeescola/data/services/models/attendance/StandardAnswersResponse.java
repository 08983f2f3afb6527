/*
 * Response that holds the default answers parsed from the "respostasPadroes" key.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.answers.Answer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StandardAnswersResponse extends BaseResponse {
    @SerializedName("respostasPadroes")
    @Expose
    private List<Answer> defaultAnswers;

    /**
     * Returns null, not an empty list, when the key is absent from the payload.
     */
    public List<Answer> getDefaultAnswers() {
        return defaultAnswers;
    }
}
