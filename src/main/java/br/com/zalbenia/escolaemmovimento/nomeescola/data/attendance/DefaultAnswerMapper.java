/*
 * Parses the server's list of default answers. parseAnswers first checks the response status, then
 * walks the respostasPadroes array and hands each element to parseAnswer.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.attendance;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.ResourceException;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.json.BaseParser;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.answers.Answer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DefaultAnswerMapper extends BaseParser {

    /**
     * Builds an Answer from a single array element, reading only its id and response text.
     */
    public static Answer parseAnswer(JSONObject json) throws JSONException {
        Answer answer = new Answer();
        answer.setId(getIntOrZero(json, "id"));
        answer.setResponse(getStringOrEmpty(json, "resposta"));

        return answer;
    }

    /**
     * A failed status check turns the response itself into a thrown exception instead of a list.
     * An empty array gives an empty list. If the respostasPadroes key is missing, getJSONArray
     * throws JSONException.
     */
    public static List<Answer> parseAnswers(JSONObject json) throws JSONException, ResourceException {
        if (isStatusOk(json)) {
            JSONArray jAnswer = json.getJSONArray("respostasPadroes");

            ArrayList<Answer> answers = new ArrayList<>();
            for(int i = 0; i < jAnswer.length(); i++) {
                JSONObject jsonObject = jAnswer.getJSONObject(i);
                answers.add(parseAnswer(jsonObject));
            }

            return answers;
        }

        throw toServerException(json);
    }
}
