/*
 * Plain holder for a server URL and its description. Gson fills it from the keys url and
 * descricao, and Parceler's @Parcel wrapper carries it between components.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.permission;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ServerURLS {

    @com.google.gson.annotations.Expose
    @SerializedName(value = "url")
    public String url;

    @com.google.gson.annotations.Expose
    @SerializedName(value = "descricao")
    public String description;
}
