/*
 * Request body for an activity call on a message, serialized by Gson under the keys named in each
 * annotation. The session key travels through the base request. The four-argument constructor
 * fills type, app version and message id, while student id and date-time come only from setters,
 * and the filters list starts null with nothing here assigning it.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.detail;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivityRequest extends BaseRequest {

    //region Fields

    @SerializedName("idAluno")
    @Expose
    private String studentId;

    @SerializedName("dataHora")
    @Expose
    private String dateTime;

    @SerializedName("filtrosIdsTiposAtividades")
    @Expose
    private List<String> filters = null;

    @SerializedName("tipo")
    @Expose
    private Integer type;

    @SerializedName("versaoApp")
    @Expose
    private String appVersion;

    @SerializedName("idMensagem")
    @Expose
    private Integer messageId;

    //endregion

    public ActivityRequest(){
        // Leaves every field unset and hands the base request a null session key.
        super(null);
    }


    public ActivityRequest(String sessionKey, int activity, String appVersion,Integer messageId) {
        super(sessionKey);
        this.type = activity;
        this.appVersion = appVersion;
        this.messageId = messageId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer activity) {
        this.type = activity;
    }

    public void setDateTime(String dataHora) {
        this.dateTime = dataHora;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

}
