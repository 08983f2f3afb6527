/*
 * Link attachment model read from JSON with Gson and passed through Parcels with Parceler,
 * carrying a URL, a description and the client it belongs to.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attachments;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Client;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class LinkDescriptor {

    /**
     * Flat client data from the JSON, used only to build a Client when the cliente object itself
     * is absent.
     */
    @Expose
    @SerializedName("descricaoCliente")
    private String descriptionClient;

    @Expose
    @SerializedName("idCliente")
    private String idClient;

    @Expose
    @SerializedName("nomeCliente")
    private String nameClient;

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("descricao")
    private String description;

    @Expose
    @SerializedName("cliente")
    private Client client;

    public LinkDescriptor() {
    }

    /**
     * Used by the Parceler read path, which rebuilds the link from its url, description and
     * client.
     */
    public LinkDescriptor(String url, String description, Client client) {
        this.url = url;
        this.description = description;
        this.client = client;
    }

    /**
     * When no client is set, builds one from idClient and nameClient, with descriptionClient as
     * its last message, and caches it in the field so later calls return the same instance. This
     * runs even when all three flat values are null.
     */
    public Client getClient() {
        if (client == null) {
            client = new Client(idClient, nameClient);
            client.setLastMessage(descriptionClient);
        }
        return client;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public void setClient(Client client) {
        this.client = client;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
