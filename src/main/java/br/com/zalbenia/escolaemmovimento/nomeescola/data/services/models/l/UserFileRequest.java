/*
 * Request body that pairs a user id with a file id and sends no token, while also holding the file
 * URL on the client side.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.l;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class UserFileRequest extends BaseRequest {

    @Expose
    @SerializedName("idUsuario")
    private final Integer userId;

    @Expose
    @SerializedName("idArquivo")
    private final Integer fileId;

    private final String fileUrl;

    public UserFileRequest(Integer userId, Integer fileId, String fileUrl) {
        super(null);
        this.userId = userId;
        this.fileId = fileId;
        this.fileUrl = fileUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
