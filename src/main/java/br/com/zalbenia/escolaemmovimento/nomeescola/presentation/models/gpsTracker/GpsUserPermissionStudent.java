/*
 * Plain student model whose public fields Gson fills from the keys shown.
 * GpsUserPermissionStudent$$Parcelable reads and writes these fields directly, so a new field must
 * be added to both.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class GpsUserPermissionStudent {

    @SerializedName("id")
    @Expose
    public Integer id;

    @SerializedName("nomeAbreviado")
    @Expose
    public String shortName;

    @SerializedName("nome")
    @Expose
    public String name;

    @SerializedName("urlFotoPublica")
    @Expose
    public String imageUrl;

}
