package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.content;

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
    @Expose
    @SerializedName("arquivos")
    private RealmList<SelectableItem> files;
    private String description;

    public Attachment2() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getUrlValue() {
        return this.k();
    }

    public Float getLatitudeValue() {
        return this.l();
    }

    public Float getLongitudeValue() {
        return this.m();
    }

    public String getContentValue() {
        return this.j();
    }

    public String getTypeValue() {
        return this.n();
    }

    public boolean isImage() {
        if (AppUtils.isNullOrEmpty(k()))  {
            return false;
        }

        String link = k().toLowerCase();

        return link.contains(".jpg") || link.contains(".jpeg") || link.contains(".png");
    }

    public boolean isPdf() {
        if (AppUtils.isNullOrEmpty(k())) {
            return false;
        }

        String link = k().toLowerCase();

        return link.contains(".pdf");
    }

	public FileDescriptor toFileDescriptor () {
		FileDescriptor file = new FileDescriptor(getUrlValue());
		file.setDescription(getContentValue());

		if (this.n().equalsIgnoreCase("ANEXO")) {
			String fileName = getContentValue();
			String fileExtension = null;

			if (!AppUtils.isNullOrEmpty(fileName)) {
				fileName = fileName.replace("..", ".");
				int lastIndexOfDot = fileName.lastIndexOf(".");

				if (lastIndexOfDot >= 0) {
					fileExtension = fileName.substring(lastIndexOfDot);
					fileName = fileName.replace(fileExtension, "");
				}
			}

			file.setFileExtension(fileExtension);
			file.setFileName(fileName);
			file.setFileType("ARQUIVO");
			file.setDescription(getContentValue());
		} else if (this.n().equalsIgnoreCase("LINK")) {
			file.setFileType("LINK");
		} else if (this.n().equalsIgnoreCase("TELEFONE")) {
			file.setFileType("PHONE_NUMBER");
		}

		return file;
	}

    @Override
    public void setUserSessionKey(String userSessionKey) {
        this.d(userSessionKey);
    }

    // Realm field accessors

    @Override
    public Integer i() {
        return id;
    }

    @Override
    public void a(Integer id) {
        this.id = id;
    }

    @Override
    public String j() {
        return content;
    }

    @Override
    public void a(String content) {
        this.content = content;
    }

    @Override
    public String k() {
        return url;
    }

    @Override
    public void b(String url) {
        this.url = url;
    }

    @Override
    public Float l() {
        return latitude;
    }

    @Override
    public void a(Float latitude) {
        this.latitude = latitude;
    }

    @Override
    public Float m() {
        return longitude;
    }

    @Override
    public void b(Float longitude) {
        this.longitude = longitude;
    }

    @Override
    public String n() {
        return type;
    }

    @Override
    public void c(String type) {
        this.type = type;
    }

    @Override
    public Integer o() {
        return order;
    }

    @Override
    public void b(Integer order) {
        this.order = order;
    }

    @Override
    public RealmList p() {
        return files;
    }

    @Override
    public void a(RealmList files) {
        this.files = files;
    }

    @Override
    public String q() {
        return description;
    }

    @Override
    public void d(String description) {
        this.description = description;
    }
}
