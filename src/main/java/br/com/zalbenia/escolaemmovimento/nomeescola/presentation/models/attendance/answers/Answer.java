/*
 * Holds one answer as Gson maps it from JSON, the numeric "id" and the text under "resposta", with
 * plain accessors and no checks, so either value may stay unset (0 or null).
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.answers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Answer {
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("resposta")
    private String response;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getResponse() {
        return response;
    }
}
