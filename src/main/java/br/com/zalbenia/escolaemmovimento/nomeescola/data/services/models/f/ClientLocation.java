/*
 * Request body describing a position reading: latitude, longitude, a Float confianca, a modal
 * string and a proprioUsuario flag. It also carries a list of GpsDistance entries under clientes.
 * Callers build it with the no-arg constructor and setters, and Gson writes the fields under the
 * listed keys. All fields are public as well, so they can also be set directly.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsDistance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ClientLocation extends BaseRequest{
    
    @SerializedName("confianca")
    @Expose
    public Float confianca;
    
    @SerializedName("modal")
    @Expose
    public String modal;
    
    @SerializedName("latitude")
    @Expose
    public Double latitude;
    
    @SerializedName("longitude")
    @Expose
    public Double longitude;
    
    @SerializedName("proprioUsuario")
    @Expose
    public Boolean proprioUsuario;
    
    /**
     * Starts null; getClientes creates the list on first access, and setClientes may replace it,
     * including with null.
     */
    @SerializedName("clientes")
    @Expose
    public List<GpsDistance> clientes;
    
    /**
     * Passes null to BaseRequest and leaves every field null until set.
     */
    public ClientLocation() {
        super(null);
    }
    
    /**
     * Creates and keeps an empty list when none is set, so a caller can add entries through this
     * getter without calling setClientes first. If no method touches the list before
     * serialization, the field stays null.
     */
    public List<GpsDistance> getClientes() {
        if(clientes == null)
            clientes = new ArrayList<GpsDistance>();
        return clientes;
    }
    
    public void setProprioUsuario(Boolean proprioUsuario) {
        this.proprioUsuario = proprioUsuario;
    }
    
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }
    
    public void setConfianca(Float confianca) {
        this.confianca = confianca;
    }
    
    public void setModal(String modal) {
        this.modal = modal;
    }
    
    public void setClientes(List<GpsDistance> clientes) {
        this.clientes = clientes;
    }
    
    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
