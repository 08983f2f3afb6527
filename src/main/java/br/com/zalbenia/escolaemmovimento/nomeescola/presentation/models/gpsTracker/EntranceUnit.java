/*
 * Holds an entrance unit's id and name, which Gson fills from the JSON keys id and nome.
 * Parceler's @Parcel makes it parcelable, and its wrapper reads and writes the public fields
 * directly.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class EntranceUnit {
    @Expose
    @SerializedName("id")
    public Integer id;
    @Expose
    @SerializedName("nome")
    public String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
