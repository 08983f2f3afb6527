/*
 * Holds the JSON-mapped look of an identity card: the code reader type, the orientation, the
 * colors and the logo URLs. Beyond plain getters and setters, the only logic decides whether the
 * card is laid out horizontally. IdCardInfo$$Parcelable parcels it through the no-argument
 * constructor and the setters.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources;

import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class IdCardInfo {

    /**
     * These are the expected values of readerType (QR_CODE, BAR_CODE) and of orientationType
     * (VERTICAL, HORIZONTAL).
     */
    public static final String QR_CODE = "QR_CODE";
    public static final String BAR_CODE = "CODIGO_BARRAS";
    public static final String VERTICAL = "VERTICAL";
    public static final String HORIZONTAL = "HORIZONTAL";

    @SerializedName("corDeFundo")
    @Expose
    private String backgroundColor;

    @SerializedName("orientacao")
    @Expose
    private String orientationType;

    @SerializedName("tipoLeitor")
    @Expose
    private String readerType;

    @SerializedName("corTexto")
    @Expose
    private String textColor;

    @SerializedName("urlLogoFundo")
    @Expose
    private String urlBackgroundLogo;

    @SerializedName("urlLogo")
    @Expose
    private String urlLogo;

    /**
     * Needed by IdCardInfo$$Parcelable, which creates an empty instance and then fills it through
     * the setters.
     */
    public IdCardInfo() {
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getOrientationType() {
        return orientationType;
    }

    public String getReaderType() {
        return readerType;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getUrlBackgroundLogo() {
        return urlBackgroundLogo;
    }

    public String getUrlLogo() {
        return urlLogo;
    }


    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setOrientationType(String orientationType) {
        this.orientationType = orientationType;
    }

    public void setReaderType(String readerType) {
        this.readerType = readerType;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setUrlBackgroundLogo(String urlBackgroundLogo) {
        this.urlBackgroundLogo = urlBackgroundLogo;
    }

    public void setUrlLogo(String urlLogo) {
        this.urlLogo = urlLogo;
    }

    /**
     * Horizontal is the default. When AppUtils.isNullOrEmpty reports the orientation as missing,
     * the result is true, and "horizontal" in any case also gives true. "VERTICAL" or any other
     * text gives false. The missing check runs first, so equalsIgnoreCase is reached only for a
     * present value.
     */
    public boolean showHorizontalCard() {
        String orientation = getOrientationType();
        return (AppUtils.isNullOrEmpty(orientation) || (orientation.equalsIgnoreCase(HORIZONTAL)));
    }

}
