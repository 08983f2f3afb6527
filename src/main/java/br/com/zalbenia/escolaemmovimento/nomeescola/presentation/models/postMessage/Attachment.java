/*
 * Describes one message attachment. id, type and description come from Gson under the keys id,
 * tipoDescritivo and descricao. uri, name and size carry no Gson annotation and are set only
 * through the constructor. copy returns a new Attachment with the same fields and another id, and
 * isImage checks the type string.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage;

import android.net.Uri;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Attachment {

    @Expose
    @SerializedName("id")
    public int id;

    @Expose
    @SerializedName("tipoDescritivo")
    public String type;

    @Expose
    @SerializedName("descricao")
    public String description;

    public Uri uri;

    public String name;

    public long size;

    public Attachment(int id, String type, String description, Uri uri, String name, long size) {
        this.id = id;
        this.type = type;
        this.description = description;
        this.uri = uri;
        this.name = name;
        this.size = size;
    }

    /**
     * The Integer is unboxed to int for the constructor, so passing null throws
     * NullPointerException.
     */
    public Attachment copy(Integer id) {
        return new Attachment(id, type, description, uri, name, size);
    }

    public Uri getUri() {
        return uri;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    /**
     * The constant goes first in the comparison, so a null type gives false instead of throwing.
     */
    public Boolean isImage() {
        return "IMAGEM".equals(type);
    }
}
