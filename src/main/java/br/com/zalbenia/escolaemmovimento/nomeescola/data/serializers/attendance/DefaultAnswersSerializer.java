/*
 * Wraps a list of Answer items in the envelope the parsers expect: "status" set to 0 and a
 * "respostasPadroes" array of objects holding id and resposta. BaseParser.isStatusOk therefore
 * accepts the result. An empty list gives an empty array, and a null list throws
 * NullPointerException.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.serializers.attendance;

import java.util.List;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.json2.BaseJsonBuilder;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.answers.Answer;

import org.json.JSONArray;
import org.json.JSONObject;

public class DefaultAnswersSerializer extends BaseJsonBuilder {

    public static JSONObject toDefaultAnswersJson(List<Answer> answers) throws Exception {
        JSONArray array = new JSONArray();
        JSONObject obj = new JSONObject();
        for (Answer answer : answers) {
            JSONObject ansObj = new JSONObject();
            ansObj.put("id", answer.getId());
            ansObj.put("resposta", answer.getResponse());
            array.put(ansObj);
        }
        obj.put("status", 0);
        obj.put("respostasPadroes", array);
        return obj;
    }
}
