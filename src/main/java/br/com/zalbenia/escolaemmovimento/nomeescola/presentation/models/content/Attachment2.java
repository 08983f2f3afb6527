/*
 * Models one attached content item that Gson fills from JSON keys such as "url", "conteudo" and
 * "tipo", and that Realm persists through the realmGet$/realmSet$ accessor pairs at the bottom.
 * The public helpers read fields only through those accessors, so they see managed values when the
 * object is a Realm proxy. isImage and isPdf classify the item by its URL, and toFileDescriptor
 * turns it into a FileDescriptor. As a SessionKeyHolder it accepts a session key, which it keeps
 * in the description field.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.content;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.SelectableItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.SessionKeyHolder;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attachments.FileDescriptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.br_com_zalbenia_escolaemmovimento_nomeescola_presentation_models_content_Attachment2RealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Attachment2 extends RealmObject implements SessionKeyHolder, br_com_zalbenia_escolaemmovimento_nomeescola_presentation_models_content_Attachment2RealmProxyInterface {
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("conteudo")
    private String content;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("latitude")
    private Float latitude;
    @Expose
    @SerializedName("longitude")
    private Float longitude;
    @Expose
    @SerializedName("tipo")
    private String type;
    @Expose
    @SerializedName("ordem")
    private Integer order;
    /**
     * Nested JSON array "arquivos", held as a Realm list of SelectableItem.
     */
    @Expose
    @SerializedName("arquivos")
    private RealmList<SelectableItem> files;
    private String description;

    /**
     * On a Realm proxy the object context is injected before any accessor runs; a plain new
     * instance skips this and starts with every field null.
     */
    public Attachment2() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getUrlValue() {
        return this.realmGet$url();
    }

    public Float getLatitudeValue() {
        return this.realmGet$latitude();
    }

    public Float getLongitudeValue() {
        return this.realmGet$longitude();
    }

    public String getContentValue() {
        return this.realmGet$content();
    }

    public String getTypeValue() {
        return this.realmGet$type();
    }

    public boolean isImage() {
        if (AppUtils.isNullOrEmpty(realmGet$url()))  {
            return false;
        }

        String link = realmGet$url().toLowerCase();

        return link.contains(".jpg") || link.contains(".jpeg") || link.contains(".png");
    }

    /**
     * Same substring test as isImage with ".pdf" only, so "Aula.PDF" and "x.pdf?dl=1" both match.
     */
    public boolean isPdf() {
        if (AppUtils.isNullOrEmpty(realmGet$url())) {
            return false;
        }

        String link = realmGet$url().toLowerCase();

        return link.contains(".pdf");
    }

	/**
	 * Always sets the URL, and the content as description; the case-insensitive tipo then picks
	 * the file type: ANEXO gives ARQUIVO plus a split name and extension, LINK gives LINK,
	 * TELEFONE gives PHONE_NUMBER, and any other value or null leaves the type unset.
	 */
	public FileDescriptor toFileDescriptor () {
		FileDescriptor file = new FileDescriptor(getUrlValue());
		file.setDescription(getContentValue());

		if ("ANEXO".equalsIgnoreCase(this.realmGet$type())) {
			String fileName = getContentValue();
			String fileExtension = null;

			if (!AppUtils.isNullOrEmpty(fileName)) {
				// Double dots collapse before the split, so "relatorio..pdf" becomes
				// "relatorio.pdf", giving extension ".pdf" with its dot and name "relatorio".
				fileName = fileName.replace("..", ".");
				int lastIndexOfDot = fileName.lastIndexOf(".");

				// Without any dot the extension stays null and the whole content is the file name.
				if (lastIndexOfDot >= 0) {
					fileExtension = fileName.substring(lastIndexOfDot);
					fileName = fileName.replace(fileExtension, "");
				}
			}

			file.setFileExtension(fileExtension);
			file.setFileName(fileName);
			file.setFileType("ARQUIVO");
			file.setDescription(getContentValue());
		} else if ("LINK".equalsIgnoreCase(this.realmGet$type())) {
			file.setFileType("LINK");
		} else if ("TELEFONE".equalsIgnoreCase(this.realmGet$type())) {
			file.setFileType("PHONE_NUMBER");
		}

		return file;
	}

    @Override
    public void setUserSessionKey(String userSessionKey) {
        this.realmSet$description(userSessionKey);
    }

    // Realm field accessors

    @Override
    public Integer realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(Integer id) {
        this.id = id;
    }

    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public void realmSet$content(String content) {
        this.content = content;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }

    @Override
    public Float realmGet$latitude() {
        return latitude;
    }

    @Override
    public void realmSet$latitude(Float latitude) {
        this.latitude = latitude;
    }

    @Override
    public Float realmGet$longitude() {
        return longitude;
    }

    @Override
    public void realmSet$longitude(Float longitude) {
        this.longitude = longitude;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public Integer realmGet$order() {
        return order;
    }

    @Override
    public void realmSet$order(Integer order) {
        this.order = order;
    }

    @Override
    public RealmList realmGet$files() {
        return files;
    }

    @Override
    public void realmSet$files(RealmList files) {
        this.files = files;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }
}
