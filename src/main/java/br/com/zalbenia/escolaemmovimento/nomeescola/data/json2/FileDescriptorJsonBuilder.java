/*
 * Converts one attachment descriptor into JSON, used for the arquivos arrays of events and feed
 * entries.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.json2;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attachments.FileDescriptor;

import org.json.JSONException;
import org.json.JSONObject;

public class FileDescriptorJsonBuilder extends BaseJsonBuilder {

    /**
     * A null getter result leaves its key out, because org.json's put removes a key when given
     * null.
     */
    public static JSONObject buildFileDescriptor(FileDescriptor fileDescriptor) throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("descricao", fileDescriptor.getDescription());
        jsonObject.put("urlArquivo", fileDescriptor.getFileUrl());
        jsonObject.put("tipoArquivo", fileDescriptor.getFileType());
        jsonObject.put("extensaoArquivo", fileDescriptor.getFileExtension());
        jsonObject.put("nome", fileDescriptor.getFileName());

        return jsonObject;
    }
}
