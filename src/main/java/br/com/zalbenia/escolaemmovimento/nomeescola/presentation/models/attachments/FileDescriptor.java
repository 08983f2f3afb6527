/*
 * Attachment model shared by Gson (JSON fields named through SerializedName), Parceler and Realm.
 * Every public getter and setter goes through a realmGet$/realmSet$ pair, which here just reads or
 * writes the field, so a Realm proxy subclass implementing the interface can supply the values
 * instead. On top of the raw data the class classifies the attachment. fileType ranks attachments
 * through getTypeOrder and compareTo, the extension decides isPDF and isImage, and the video
 * source plus the URL decide isVideo.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attachments;

import android.text.TextUtils;

import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.br_com_zalbenia_escolaemmovimento_nomeescola_presentation_models_attachments_FileDescriptorRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@Parcel
public class FileDescriptor extends RealmObject implements Comparable<FileDescriptor>, br_com_zalbenia_escolaemmovimento_nomeescola_presentation_models_attachments_FileDescriptorRealmProxyInterface {

    /**
     * FILE, LINK, VIDEO, WEBVIEW and DOC are the fileType values getTypeOrder recognises. The
     * match ignores case because getFileType upper-cases the value and the comparison uses
     * equalsIgnoreCase.
     */
    public static final String FILE = "ARQUIVO";
    public static final String LINK = "LINK";
    public static final String VIDEO = "VIDEO";
    public static final String VIDEO_SOURCE_YOUTUBE = "YOUTUBE";
    public static final String VIDEO_SOURCE_AMAZON = "AMAZON";
    public static final String WEBVIEW = "WEBVIEW";
    public static final String DOC = "DOCUMENTO";
    public static final String PHONE_NUMBER = "PHONE_NUMBER";

    /**
     * These fields are read and written directly only by the realmGet$/realmSet$ methods below;
     * the public accessors go through those methods instead.
     */
    @Expose
    @SerializedName("tipoDescritivo")
    public String fileType;

    @Expose
    @SerializedName("url")
    public String fileUrl;

    @Expose
    @SerializedName("extensaoArquivo")
    public String fileExtension;

    @Expose
    @SerializedName("nome")
    public String fileName;

    @Expose
    @SerializedName("descricao")
    public String description;

    @Expose
    @SerializedName("duracao")
    private String duration;

    @Expose
    @SerializedName("idDocumento")
    public Integer idDocument;

    @Expose
    @SerializedName("tipo")
    private Integer type;

    @Expose
    @SerializedName("icone")
    public String fontAwesomeIcon;

    @Expose
    @SerializedName("orientacao")
    public String orientation;

    @Expose
    @SerializedName("urlImagemIcone")
    public String urlIconImage;

    @Expose
    @SerializedName("urlMiniatura")
    private String urlThumbnail;

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("fonteVideo")
    private String videoSource;

    public FileDescriptor() {
        // Realm-managed proxies need their object context set up
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Shortcut for a plain file: only the URL is set and the type is forced to FILE, leaving name,
     * extension and the other fields null.
     */
    public FileDescriptor(String fileUrl) {
        this();
        setFileUrl(fileUrl);
        setFileType(FILE);
    }

    public FileDescriptor(String description, String fileUrl, String fileType, String fileExtension, String fileName) {
        this();
        setDescription(description);
        setFileUrl(fileUrl);
        setFileType(fileType);
        setFileExtension(fileExtension);
        setFileName(fileName);
    }

    /**
     * Orders by getTypeOrder ascending: WEBVIEW and unknown types first, then VIDEO, FILE, LINK
     * and DOC. For a VIDEO (1) against a LINK (3) it returns -2, so the video sorts first. Two
     * descriptors of the same type compare as 0 regardless of their other fields.
     */
    @Override
    public int compareTo(FileDescriptor another) {
        return this.getTypeOrder() - another.getTypeOrder();
    }

    /**
     * Uses contains rather than an ending check and needs the dot. An extension stored as ".PDF"
     * matches after lower-casing, while "pdf" without the dot does not.
     */
    public boolean isPDF() {

        if (AppUtils.isNullOrEmpty(getFileExtension())){
            return false;

        }
        return getFileExtension().toLowerCase().contains(".pdf");
    }

    /**
     * Follows the same substring rule as isPDF. All three extensions are listed because none
     * contains another: ".jpeg" does not contain ".jpg".
     */
    public boolean isImage() {

        if (AppUtils.isNullOrEmpty(getFileExtension())) {
            return false;
        }

        String extension = getFileExtension().toLowerCase();

        return extension.contains(".jpg")
                || extension.contains(".jpeg")
                || extension.contains(".png");

    }

    /**
     * Decided by the videoSource and the URL only, not by fileType. A descriptor whose type is
     * VIDEO but which has no videoSource is not a video here.
     */
    public boolean isVideo() {

        return AppUtils.isNotEmpty(getVideoSource()) && AppUtils.isNotEmpty(getFileUrl());
    }

    /**
     * The source comparison runs only after isVideo passes and ignores case, so "youtube" and
     * "YouTube" both match.
     */
    public boolean isYoutubeVideo() {
        return isVideo() && getVideoSource().equalsIgnoreCase(VIDEO_SOURCE_YOUTUBE);
    }


    /**
     * Getters return the realmGet$ value unchanged, except getFileType, which normalises it.
     */
    public String getDescription() {
        return realmGet$description();
    }

    public String getDuration() {
        return realmGet$duration();
    }

    public String getFileExtension() {
        return realmGet$fileExtension();
    }

    public String getFileName() {
        return realmGet$fileName();
    }

    /**
     * Never returns null: a null or empty stored type gives "", and anything else is upper-cased.
     * Callers such as getTypeOrder can therefore call string methods on the result without a null
     * check.
     */
    public String getFileType() {
        return TextUtils.isEmpty(realmGet$fileType())
                ? ""
                : realmGet$fileType().toUpperCase();
    }

    public String getFileUrl() {
        return realmGet$fileUrl();
    }

    public String getFontAwesomeIcon() {
        return realmGet$fontAwesomeIcon();
    }

    public Integer getId() {
        return realmGet$id();
    }

    public Integer getIdDocument() {
        return realmGet$idDocument();
    }

    public String getOrientation() {
        return realmGet$orientation();
    }

    public Integer getType() {
        return realmGet$type();
    }

    /**
     * Ranks are checked in a fixed order. Any unmatched value, including "" for a missing type,
     * returns 0, the same rank as WEBVIEW.
     */
    public int getTypeOrder() {
        String fileType = getFileType();
        if (fileType.equalsIgnoreCase(WEBVIEW)) return 0;
        if (fileType.equalsIgnoreCase(LINK)) return 3;
        if (fileType.equalsIgnoreCase(DOC)) return 4;
        if (fileType.equalsIgnoreCase(FILE)) return 2;
        if (fileType.equalsIgnoreCase(VIDEO)) return 1;
        return 0;
    }

    public String getUrlIconImage() {
        return realmGet$urlIconImage();
    }

    public String getUrlThumbnail() {
        return realmGet$urlThumbnail();
    }

    public String getVideoSource() {
        return realmGet$videoSource();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public void setDuration(String duration) {
        realmSet$duration(duration);
    }

    public void setFileExtension(String fileExtension) {
        realmSet$fileExtension(fileExtension);
    }

    public void setFileName(String fileName) {
        realmSet$fileName(fileName);
    }

    public void setFileType(String fileType) {
        realmSet$fileType(fileType);
    }

    public void setFileUrl(String fileUrl) {
        realmSet$fileUrl(fileUrl);
    }

    public void setFontAwesomeIcon(String fontAwesomeIcon) {
        realmSet$fontAwesomeIcon(fontAwesomeIcon);
    }

    public void setId(Integer id) {
        realmSet$id(id);
    }

    public void setIdDocument(Integer idDocument) {
        realmSet$idDocument(idDocument);
    }

    public void setOrientation(String orientation) {
        realmSet$orientation(orientation);
    }

    public void setType(Integer type) {
        realmSet$type(type);
    }

    public void setUrlIconImage(String urlIconImage) {
        realmSet$urlIconImage(urlIconImage);
    }

    public void setUrlThumbnail(String urlThumbnail) {
        realmSet$urlThumbnail(urlThumbnail);
    }

    public void setVideoSource(String videoSource) {
        realmSet$videoSource(videoSource);
    }

    /**
     * Field-backed implementations of the Realm proxy interface. Each one is a direct field read
     * or write with no conversion.
     */
    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$duration() {
        return duration;
    }

    @Override
    public String realmGet$fileExtension() {
        return fileExtension;
    }

    @Override
    public String realmGet$fileName() {
        return fileName;
    }

    @Override
    public String realmGet$fileType() {
        return fileType;
    }

    @Override
    public String realmGet$fileUrl() {
        return fileUrl;
    }

    @Override
    public String realmGet$fontAwesomeIcon() {
        return fontAwesomeIcon;
    }

    @Override
    public Integer realmGet$id() {
        return id;
    }

    @Override
    public Integer realmGet$idDocument() {
        return idDocument;
    }

    @Override
    public String realmGet$orientation() {
        return orientation;
    }

    @Override
    public Integer realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$urlIconImage() {
        return urlIconImage;
    }

    @Override
    public String realmGet$urlThumbnail() {
        return urlThumbnail;
    }

    @Override
    public String realmGet$videoSource() {
        return videoSource;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$duration(String duration) {
        this.duration = duration;
    }

    @Override
    public void realmSet$fileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    @Override
    public void realmSet$fileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public void realmSet$fileType(String fileType) {
        this.fileType = fileType;
    }

    @Override
    public void realmSet$fileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    @Override
    public void realmSet$fontAwesomeIcon(String fontAwesomeIcon) {
        this.fontAwesomeIcon = fontAwesomeIcon;
    }

    @Override
    public void realmSet$id(Integer id) {
        this.id = id;
    }

    @Override
    public void realmSet$idDocument(Integer idDocument) {
        this.idDocument = idDocument;
    }

    @Override
    public void realmSet$orientation(String orientation) {
        this.orientation = orientation;
    }

    @Override
    public void realmSet$type(Integer type) {
        this.type = type;
    }

    @Override
    public void realmSet$urlIconImage(String urlIconImage) {
        this.urlIconImage = urlIconImage;
    }

    @Override
    public void realmSet$urlThumbnail(String urlThumbnail) {
        this.urlThumbnail = urlThumbnail;
    }

    @Override
    public void realmSet$videoSource(String videoSource) {
        this.videoSource = videoSource;
    }
}
