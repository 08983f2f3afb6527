/*
 * Serializes students, request clients and their classes into server JSON, using TeamJsonBuilder
 * for the nested turma object.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.json2;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Student;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support.ReqClient;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudentJsonBuilder extends BaseJsonBuilder {

    /**
     * A null client yields an empty JSONObject rather than null, so buildClients always adds an
     * object for every list entry.
     */
    public static JSONObject buildClient(ReqClient client) throws JSONException {
        JSONObject jsonObject = new JSONObject();

        if (client != null) {
            jsonObject.put("nome", client.getName());
            jsonObject.put("id", client.getId());
            jsonObject.put("openUrlFoto", client.getImageUrl());
            jsonObject.put("sexo", client.getGender());

            // The class is nested only when present, so turma is absent rather than null.
            if (client.getTeam() != null) {
                jsonObject.put("turma", TeamJsonBuilder.buildTeam(client.getTeam()));
            }
        }

        return jsonObject;
    }

    /**
     * The list must be non-null; each student becomes one object in alunos, and an empty list
     * gives an empty array.
     */
    public static JSONObject buildStudents(List<Student> students) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();

        for (Student student : students) {
            JSONObject studentJson = new JSONObject();
            studentJson.put("nome", student.getName());
            studentJson.put("id", student.getId());
            studentJson.put("idTurma", student.getIdClass());
            studentJson.put("sexo", student.getGender());
            studentJson.put("urlPublica", student.getImageUrl());
            studentJson.put("registroAcademico", student.getAcademicRecord());

            jsonArray.put(studentJson);
        }

        jsonObject.put("alunos", jsonArray);

        return jsonObject;
    }

    /**
     * A null list returns an empty array, so callers never receive null; null entries inside the
     * list become {}.
     */
    public static JSONArray buildClients(List<ReqClient> clients) throws JSONException {
        if (clients == null) {
            return new JSONArray();
        }

        JSONArray jsonArray = new JSONArray();
        for (ReqClient client : clients) {
            jsonArray.put(buildClient(client));
        }

        return jsonArray;
    }
}
