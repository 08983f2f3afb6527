/*
 * Gson response base with a status and a server message read from mensagemRetorno.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("mensagemRetorno")
    private String message;

    public BaseResponse() {
    }

    public BaseResponse(String status, String message) {
        this.status = status;
        this.message = message;
    }

    public boolean hasErrors() {
        // Only the exact string "0" counts as success; a null status, e.g. from an absent field,
        // counts as an error.
        return !"0".equals(status);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
