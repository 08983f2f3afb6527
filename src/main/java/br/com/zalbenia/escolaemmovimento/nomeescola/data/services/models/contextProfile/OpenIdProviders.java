/*
 * Describes one OpenID sign-in provider as sent by the server. Gson fills the public fields from
 * keys such as "texto", "url" and "ordem". The @Parcel annotation lets Parceler pass instances
 * between Android components through OpenIdProviders$$Parcelable, which relies on the no-argument
 * constructor and the setters.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.contextProfile;

import org.parceler.Parcel;

@Parcel
public class OpenIdProviders {
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("abrirNaWebView")
    public Boolean openInternal;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("imagemUrl")
    public String imageUrl;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("texto")
    public String text;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("url")
    public String url;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("tipoProvedor")
    public String providerType;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("ordem")
    public Integer order;



    public OpenIdProviders(){

    }

    /**
     * Builds a separate instance from imageUrl, order, providerType, url and text. Strings and
     * Integer are immutable, so reassigning the copy's fields never changes this instance.
     */
    public OpenIdProviders copy(){
        OpenIdProviders newOpenId = new OpenIdProviders();
        newOpenId.setImageUrl(this.getImageUrl());
        newOpenId.setOrder(this.getOrder());
        newOpenId.setProviderType(this.getProviderType());
        newOpenId.setUrl(this.getUrl());
        newOpenId.setText(this.getText());
        return newOpenId;
    }


    public String getImageUrl() {
        return imageUrl;
    }

    public Boolean getOpenInternal() {
        return openInternal;
    }

    public Integer getOrder() {
        return order;
    }

    public String getProviderType() {
        return providerType;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setOpenInternal(Boolean openInternal) {
        this.openInternal = openInternal;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setProviderType(String providerType) {
        this.providerType = providerType;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
