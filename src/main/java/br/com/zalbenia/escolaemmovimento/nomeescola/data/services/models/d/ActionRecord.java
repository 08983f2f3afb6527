/*
 * Request body that Gson writes under the keys acao, id and timestamp, filled through the setters
 * before it is sent. The timestamp setter changes its input before storing it, so the serialized
 * value can differ from what the caller passed.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.d;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class ActionRecord extends BaseRequest {
    
    @SerializedName("acao")
    @Expose
    private String acao;
    
    @SerializedName("id")
    @Expose
    private Integer id;
    
    @SerializedName("timestamp")
    @Expose
    private String timestamp;
    
    public ActionRecord() {
        // Calls the BaseRequest constructor with null; every field of this class stays null until
        // a setter runs.
        super(null);
    }
    
    public String getAcao() {
        return acao;
    }
    
    public void setId(Integer id) {
        this.id = id;
    }
    
    public void setTimestamp(String timestamp) {
        // Timestamps without a fractional part get ".000" appended
        if (AppUtils.isNotEmpty(timestamp) && !timestamp.contains(".")) {
            // For example "10:15:30" is stored as "10:15:30.000". Only a non-empty value with no
            // dot at all gets the suffix.
            this.timestamp = String.format(Locale.getDefault(), "%s.000", timestamp);
        } else {
            // Null, empty and values already containing a dot, such as "10:15:30.250", are stored
            // exactly as given.
            this.timestamp = timestamp;
        }
    }
    
    public void setAcao(String acao) {
        this.acao = acao;
    }
}
