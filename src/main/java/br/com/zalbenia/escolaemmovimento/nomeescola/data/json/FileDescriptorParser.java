/*
 * Turns the attachment arrays found in messages and events into FileDescriptor lists, one
 * descriptor per array element in array order, each mapped by parseFileDescriptor.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.json;

import android.text.TextUtils;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attachments.FileDescriptor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used for parsing FileDescriptor Json
 */
public class FileDescriptorParser extends BaseParser {

    /**
     * Every element must be a JSON object, because getJSONObject throws JSONException otherwise
     * and that stops the whole list.
     */
    public static List<FileDescriptor> parseFileDescriptors(JSONArray arr) throws JSONException {
        List<FileDescriptor> files = new ArrayList<>();
        for(int i = 0; i < arr.length(); i++) {
            files.add(parseFileDescriptor(arr.getJSONObject(i)));
        }
        return files;
    }

    public static FileDescriptor parseFileDescriptor(JSONObject obj) throws JSONException {
        FileDescriptor file = new FileDescriptor();

        file.setDescription(getStringOrEmpty(obj, "descricao"));

        // The open URL is preferred. urlArquivo is used only when openUrlArquivo is null or empty,
        // since TextUtils.isEmpty treats both alike.
        String fileUrl = getStringOrEmpty(obj, "openUrlArquivo");
        if (TextUtils.isEmpty(fileUrl)) {
            fileUrl = getStringOrEmpty(obj, "urlArquivo");
        }
        file.setFileUrl(fileUrl);

        file.setFileType(getStringOrEmpty(obj, "tipoArquivo"));
        file.setFileExtension(getStringOrEmpty(obj, "extensaoArquivo"));
        file.setFileName(getStringOrEmpty(obj, "nome"));

        return file;
    }
}
