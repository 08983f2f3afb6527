/*
 * Holds one news feed entry, which Gson fills from server JSON, Realm stores and Parceler packs
 * into a Parcel. Each JSON field accepts its listed primary key or its alternate keys. Every
 * stored field is read and written through a realmGet$/realmSet$ pair, and the public getters and
 * setters call those pairs; the exceptions are listFiles and cameFromFilter, which are used
 * directly. Several getters turn a null Boolean into false, so callers see false rather than null.
 * compareTo sorts entries newest first by their last-change text, and copy builds a new instance
 * from the current values.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed;

import android.text.TextUtils;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.detail.MessageResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.SessionKeyHolder;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attachments.FileDescriptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.interactions.FeedInteractions;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DateUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.br_com_zalbenia_escolaemmovimento_nomeescola_presentation_models_news_feed_FeedEntryRealmProxyInterface;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.parceler.Parcel;

/**
 * Implements Realm's proxy accessor interface by hand, so every persisted field has its own
 * realmGet$/realmSet$ method; a new persisted field needs both methods and a wrapper pair to
 * behave like the others. Comparable orders by date, newest first, not by id.
 */
@Parcel
public class FeedEntry extends RealmObject implements SessionKeyHolder, NewsItem, br_com_zalbenia_escolaemmovimento_nomeescola_presentation_models_news_feed_FeedEntryRealmProxyInterface, Comparable<FeedEntry> {

    /**
     * Boxed Integer constant for a type value; compare it to getType() with equals, since == on
     * two Integer objects compares references.
     */
    public static final Integer TYPE_SURVEY = 28;

    /**
     * Gson reads any one of the listed keys into this field but writes only the primary name, so
     * output always uses "idMensagem".
     */
    @Expose
    @SerializedName(value = "idMensagem", alternate = {"id"})
    private int id;

    @Expose
    @SerializedName(value = "idAluno")
    private String idStudent;

    private String answer;

    /**
     * The text checked by isValidTypeAnswer; only three codes there count as valid.
     */
    @Expose
    @SerializedName(value = "possiveisRespostas", alternate = {"tipoResposta"})
    private String typeAnswer;

    /**
     * isUrlImageNull treats both an empty value and the literal text "null" here as having no
     * image.
     */
    @Expose
    @SerializedName(value = "openImagemUrl", alternate = {"imagemUrl", "urlFoto"})
    private String imageUrl;

    private Boolean directDownload;

    /**
     * Has no realm accessors and is read and written as a plain field; getListFiles replaces null
     * with a new empty list.
     */
    @Expose
    @SerializedName("arquivos")
    private List<FileDescriptor> listFiles;

    @Expose
    @SerializedName(value = "temAnexo")
    private Boolean hasAttach;

    @Expose
    @SerializedName(value = "corpoMensagem", alternate = {"corpo", "descricao"})
    private String description;

    @Expose
    @SerializedName(value = "sumario", alternate = "titulo")
    private String title;

    /**
     * Date and time as text; compareTo parses the part up to the seconds and reads any fraction
     * after the last '.' through getMillis.
     */
    @Expose
    @SerializedName(value = "data")
    private String entryDate;

    /**
     * The no-argument constructor sets this to the moment of creation; the MessageResponse
     * constructor leaves it null.
     */
    @Expose
    @SerializedName(value = "entryDateLocalSearch")
    private Date entryDateLocalSearch;

    @Expose
    @SerializedName(value = "remetente", alternate = {"nomeRemetente"})
    private String sender;

    @Expose
    @SerializedName(value = "tipo", alternate = {"idTipoMensagem"})
    private int type;

    private Integer position;

    /**
     * Defaults to true only in the no-argument constructor; getEnableDetail reports null as false.
     */
    private Boolean enableDetail;

    @Expose
    @SerializedName("idEvento")
    private String idEvent;

    @Expose
    @SerializedName(value = "evento")
    private Event event;

    @Expose
    @SerializedName("interacoes")
    private FeedInteractions interactions;

    private Boolean isUnread;

    /**
     * A plain public field with no realm accessor; only the MessageResponse constructor sets it to
     * true, and copy does not carry it over.
     */
    public boolean cameFromFilter;

    @Expose
    @SerializedName("descricaoStatus")
    private String sendStatus;
    /**
     * isApproved does not read this flag; it decides from statusApproved alone.
     */
    private Boolean approved;

    @Expose
    @SerializedName("status")
    private String statusApproved;

    @Expose
    @SerializedName(value = "video")
    private FileDescriptor videoDescriptor;

    /**
     * When non-empty, compareTo sorts by this value instead of entryDate.
     */
    @Expose
    @SerializedName(value = "dataAlteracao")
    private String updateDate;

    @Expose
    @SerializedName(value = "todosUsuarios")
    private Boolean sentToAllUsers;

    @Expose
    @SerializedName(value = "corpoMensagemHtml")
    private String htmlDescription;

    @Expose
    @SerializedName(value = "html")
    private Boolean useHtml;

    /**
     * A null value means the answer never expires; see isAnswerDateExpired.
     */
    @Expose
    @SerializedName(value="dataExpiracao")
    private Date expirationDate;

    @Expose
    @SerializedName(value = "isPendency")
    private Boolean isPendency;

    @Expose
    @SerializedName(value = "isMarked")
    private Boolean isMarked;

    @Expose
    @SerializedName(value = "isFiled")
    private Boolean isFiled;


    /**
     * Exposed through getUserSessionKey and setUserSessionKey, which implement SessionKeyHolder.
     */
    private String userSessionToken;

    /**
     * Sets the defaults an entry relies on: details enabled, the filed, marked and pending flags
     * false, and the local search date set to now; all other fields start null, 0 or false.
     */
    public FeedEntry() {
        this.cameFromFilter = false;
        this.realmSet$enableDetail(true);
        this.realmSet$isFiled(false);
        this.realmSet$isMarked(false);
        this.realmSet$isPendency(false);

        Date date = new Date();
        realmSet$entryDateLocalSearch(date);
    }

    /**
     * Maps a message detail response onto the feed fields. It does not call the no-argument
     * constructor, so enableDetail, isPendency and entryDateLocalSearch stay null and
     * getEnableDetail returns false. The last line overrides the false set at the start, so these
     * entries always have cameFromFilter true.
     */
    public FeedEntry(MessageResponse messageResponse) {
        this.cameFromFilter = false;
        realmSet$type(messageResponse.getType());
        realmSet$id(messageResponse.getMessageId());
        realmSet$title(messageResponse.getSummary());
        realmSet$imageUrl(messageResponse.getImageUrl());
        realmSet$hasAttach(messageResponse.hasAttachment());
        realmSet$description(messageResponse.getBody());
        realmSet$sender(messageResponse.getSender());
        realmSet$entryDate(messageResponse.getDate());
        realmSet$isMarked(messageResponse.isFlagged());
        realmSet$isFiled(messageResponse.isArchived());

        cameFromFilter = true;
    }


    /**
     * Turns any exception from DateUtils.parseDate into null, which compareTo reads as an entry
     * with no usable date.
     */
    private Date getDate(String lastDate) {
        try {
            return DateUtils.parseDate(lastDate, "yyyy-MM-dd'T'HH:mm:ss");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Uses updateDate when it has text and otherwise falls back to entryDate, so an edited entry
     * sorts by its edit time.
     */
    private String getLastDate(FeedEntry entry) {
        return TextUtils.isEmpty(entry.getUpdateDate()) ? entry.getEntryDate() : entry.getUpdateDate();
    }

    /**
     * Reads up to three digits after the last '.' as milliseconds. Appending "0000" first pads a
     * short fraction, so "10:00:00.5" becomes "10:00:00.50000" and the three digits after the dot
     * give 500, while ".12" gives 120. Empty text, no dot, or a dot at index 0 all give 0. A
     * non-digit in those three places makes Integer.parseInt throw NumberFormatException, and
     * compareTo does not catch it.
     */
    private Integer getMillis(String entryDate){
        if(TextUtils.isEmpty(entryDate)) return 0;

        int idex = entryDate.lastIndexOf(".");
        if(idex>0)
            return Integer.parseInt(String.format("%s0000", entryDate).substring(idex+1, idex+1+3));
        return 0;
    }

    /**
     * Compares the other entry's date with this entry's, which reverses the order so later entries
     * come first. If the two times are equal to the second, the milliseconds decide, also
     * reversed. For example, with this entry at 10:00:00.5 and the other at 10:00:00.25, mn=250
     * and mm=500, so the result is negative and this entry sorts first. If either date fails to
     * parse, the result is 0.
     */
    @Override
    public int compareTo(FeedEntry another) {
        Date current = getDate(getLastDate(this));
        Date compare = getDate(getLastDate(another));
        if(current!=null && compare!=null) {
            int v = compare.compareTo(current);
            if(v == 0){ //Compara os milissegundos
                Integer mm= getMillis(getLastDate(this));
                Integer mn = getMillis(getLastDate(another));
                return  mn.compareTo(mm);
            }
            return v;
        }
        return 0;
    }


    /**
     * Copies field by field into a new instance made by the no-argument constructor. listFiles,
     * event, interactions and videoDescriptor are passed by reference, so the two objects share
     * them. The copy's entryDateLocalSearch is the moment of copying and its cameFromFilter is
     * false. Because getUseHtml is used, a null useHtml becomes false in the copy. statusApproved
     * goes through realmSet$ because it has no public setter.
     */
    @Override
    public NewsItem copy() {
        FeedEntry copy = new FeedEntry();
        copy.setId(realmGet$id());
        copy.setIdStudent(realmGet$idStudent());
        copy.setAnswer(realmGet$answer());
        copy.setTypeAnswer(realmGet$typeAnswer());
        copy.setImageUrl(realmGet$imageUrl());
        copy.setDirectDownload(realmGet$directDownload());
        copy.setListFiles(listFiles);
        copy.setHasAttach(realmGet$hasAttach());
        copy.setDescription(realmGet$description());
        copy.setTitle(realmGet$title());
        copy.setEntryDate(realmGet$entryDate());
        copy.setSender(realmGet$sender());
        copy.setType(realmGet$type());
        copy.setPosition(realmGet$position());
        copy.setEnableDetail(realmGet$enableDetail());
        copy.setIdEvent(realmGet$idEvent());
        copy.setEvent(realmGet$event());
        copy.setIsUnread(realmGet$isUnread());
        copy.setSendStatus(realmGet$sendStatus());
        copy.setApproved(realmGet$approved());
        copy.setUpdateDate(realmGet$updateDate());
        copy.setSentToAllUsers(realmGet$sentToAllUsers());
        copy.setInteractions(getInteractions());
        copy.setVideoDescriptor(getVideoDescriptor());
        copy.setHtmlDescription(getHtmlDescription());
        copy.setUseHtml(getUseHtml());
        copy.realmSet$statusApproved(realmGet$statusApproved());
        copy.setExpirationDate(realmGet$expirationDate());
        copy.setPendency(realmGet$isPendency());
        copy.setIsMarked(realmGet$isMarked());
        copy.setIsFiled(realmGet$isFiled());
        copy.setUserSessionKey(realmGet$userSessionToken());
        return copy;
    }

    @Override
    public String getAnswer() {
        return realmGet$answer();
    }

    /**
     * Returns an empty string instead of null, so text views and string operations can use the
     * result directly.
     */
    public String getDescription() {
        if (realmGet$description() == null) {
            return "";
        }
        return realmGet$description();
    }

    public Boolean getEnableDetail() {
        if (realmGet$enableDetail() == null) {
            return false;
        }
        return realmGet$enableDetail();
    }

    public String getEntryDate() {
        return realmGet$entryDate();
    }

    public Date getEntryDateLocalSearch() {
        return realmGet$entryDateLocalSearch();
    }

    @Override
    public Event getEvent() {
        return realmGet$event();
    }

    public Date getExpirationDate() {
        return realmGet$expirationDate();
    }

    @Override
    public Boolean getHasAttach() {
        if (realmGet$hasAttach() == null) {
            return false;
        }
        return realmGet$hasAttach();
    }

    public String getHtmlDescription() {
        return realmGet$htmlDescription();
    }

    @Override
    public int getId() {
        return realmGet$id();
    }

    public String getIdEvent() {
        return realmGet$idEvent();
    }

    public String getIdStudent() {
        return realmGet$idStudent();
    }

    @Override
    public String getImageUrl() {
        return realmGet$imageUrl();
    }

    public FeedInteractions getInteractions() {
        return realmGet$interactions();
    }

    public Boolean getIsFiled() {
        return realmGet$isFiled();
    }

    public Boolean getIsMarked() {
        return realmGet$isMarked();
    }

    public Boolean getIsUnread() {
        if (realmGet$isUnread() == null) {
            return false;
        }
        return realmGet$isUnread();
    }

    /**
     * Stores the list it creates, so items added to the returned list stay in this entry; the copy
     * method reads the field directly and can still pass null along.
     */
    @Override
    public List<FileDescriptor> getListFiles() {
        if(listFiles == null) listFiles = new ArrayList<>();
        return listFiles;
    }

    public Boolean getPendency() {
        return realmGet$isPendency();
    }

    public Integer getPosition() {
        return realmGet$position();
    }

    public String getSendStatus() {
        return realmGet$sendStatus();
    }

    public String getSender() {
        return realmGet$sender();
    }

    public Boolean getSentToAllUsers() {
        if (realmGet$sentToAllUsers() == null) {
            return false;
        }
        return realmGet$sentToAllUsers();
    }

    public String getTitle() {
        return realmGet$title();
    }

    @Override
    public Integer getType() {
        return realmGet$type();
    }

    @Override
    public String getTypeAnswer() {
        return realmGet$typeAnswer();
    }

    public String getUpdateDate() {
        return realmGet$updateDate();
    }

    public Boolean getUseHtml() {
        if (realmGet$useHtml() == null) {
            return false;
        }
        return realmGet$useHtml();
    }

    public String getUserSessionKey() {
        return realmGet$userSessionToken();
    }

    public FileDescriptor getVideoDescriptor() {
        return realmGet$videoDescriptor();
    }

    /**
     * True only when an expiration date exists and lies strictly before the current device time;
     * an entry expiring exactly now is not yet expired.
     */
    @Override
    public Boolean isAnswerDateExpired() {
        Date now = Calendar.getInstance().getTime();
        if (realmGet$expirationDate() == null) {
            return false;
        } else if (realmGet$expirationDate().compareTo(now) < 0) {
            return true;
        }
        return false;
    }

    /**
     * True when statusApproved has text other than exactly "REPROVADA". The comparison is
     * case-sensitive, so "reprovada" counts as approved, and null or empty counts as not approved.
     */
    public Boolean isApproved() {
        return !TextUtils.isEmpty(realmGet$statusApproved()) && !realmGet$statusApproved().equals("REPROVADA");
    }

    public Boolean isDirectDownload() {
        if (realmGet$directDownload() == null) {
            return false;
        }
        return realmGet$directDownload();
    }

    /**
     * Counts a value as missing when AppUtils.isNullOrEmpty accepts it or when its lower-case form
     * matches the whole word "null". "NULL" therefore counts as missing, but "nullable" does not.
     */
    public Boolean isFieldNull(String field){
        if(AppUtils.isNullOrEmpty(field) || field.toLowerCase().matches("null"))
            return true;
        return false;
    }

    /**
     * Only entries of type 29 can report a missing video descriptor; every other type returns
     * false.
     */
    public boolean isMissingVideoDescriptor() {
        return getType() == 29 && getVideoDescriptor() == null;
    }

    public boolean isUrlImageNull() {
        return isFieldNull(getImageUrl());
    }

    /**
     * Accepts "EC", "ANSWER_TYPE_SURVEY" or "SN" in any letter case; any other value, or an empty
     * one, is invalid.
     */
    @Override
    public Boolean isValidTypeAnswer(){
        return AppUtils.isNotEmpty(getTypeAnswer())
                && (getTypeAnswer().equalsIgnoreCase("EC") || getTypeAnswer().equalsIgnoreCase("ANSWER_TYPE_SURVEY")
                || getTypeAnswer().equalsIgnoreCase("SN"));
    }

    /**
     * The realmGet$ methods below return the fields as they are, with no null handling; use the
     * public getters where null should become a default.
     */
    @Override
    public String realmGet$answer() {
        return answer;
    }

    @Override
    public Boolean realmGet$approved() {
        return approved;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public Boolean realmGet$directDownload() {
        return directDownload;
    }

    @Override
    public Boolean realmGet$enableDetail() {
        return enableDetail;
    }

    @Override
    public String realmGet$entryDate() {
        return entryDate;
    }

    @Override
    public Date realmGet$entryDateLocalSearch() {
        return entryDateLocalSearch;
    }

    @Override
    public Event realmGet$event() {
        return event;
    }

    @Override
    public Date realmGet$expirationDate() {
        return expirationDate;
    }

    @Override
    public Boolean realmGet$hasAttach() {
        return hasAttach;
    }

    @Override
    public String realmGet$htmlDescription() {
        return htmlDescription;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$idEvent() {
        return idEvent;
    }

    @Override
    public String realmGet$idStudent() {
        return idStudent;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public FeedInteractions realmGet$interactions() {
        return interactions;
    }

    @Override
    public Boolean realmGet$isFiled() {
        return isFiled;
    }

    @Override
    public Boolean realmGet$isMarked() {
        return isMarked;
    }

    @Override
    public Boolean realmGet$isPendency() {
        return isPendency;
    }

    @Override
    public Boolean realmGet$isUnread() {
        return isUnread;
    }

    @Override
    public Integer realmGet$position() {
        return position;
    }

    @Override
    public String realmGet$sendStatus() {
        return sendStatus;
    }

    @Override
    public String realmGet$sender() {
        return sender;
    }

    @Override
    public Boolean realmGet$sentToAllUsers() {
        return sentToAllUsers;
    }

    @Override
    public String realmGet$statusApproved() {
        return statusApproved;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$typeAnswer() {
        return typeAnswer;
    }

    @Override
    public String realmGet$updateDate() {
        return updateDate;
    }

    @Override
    public Boolean realmGet$useHtml() {
        return useHtml;
    }

    @Override
    public String realmGet$userSessionToken() {
        return userSessionToken;
    }

    @Override
    public FileDescriptor realmGet$videoDescriptor() {
        return videoDescriptor;
    }

    /**
     * The realmSet$ methods below assign the argument as it is; the public setters further down
     * simply call them.
     */
    @Override
    public void realmSet$answer(String answer) {
        this.answer = answer;
    }

    @Override
    public void realmSet$approved(Boolean approved) {
        this.approved = approved;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$directDownload(Boolean directDownload) {
        this.directDownload = directDownload;
    }

    @Override
    public void realmSet$enableDetail(Boolean enableDetail) {
        this.enableDetail = enableDetail;
    }

    @Override
    public void realmSet$entryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    @Override
    public void realmSet$entryDateLocalSearch(Date entryDateLocalSearch) {
        this.entryDateLocalSearch = entryDateLocalSearch;
    }

    @Override
    public void realmSet$event(Event event) {
        this.event = event;
    }

    @Override
    public void realmSet$expirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    @Override
    public void realmSet$hasAttach(Boolean hasAttach) {
        this.hasAttach = hasAttach;
    }

    @Override
    public void realmSet$htmlDescription(String htmlDescription) {
        this.htmlDescription = htmlDescription;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$idEvent(String idEvent) {
        this.idEvent = idEvent;
    }

    @Override
    public void realmSet$idStudent(String idStudent) {
        this.idStudent = idStudent;
    }

    @Override
    public void realmSet$imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void realmSet$interactions(FeedInteractions interactions) {
        this.interactions = interactions;
    }

    @Override
    public void realmSet$isFiled(Boolean isFiled) {
        this.isFiled = isFiled;
    }

    @Override
    public void realmSet$isMarked(Boolean isMarked) {
        this.isMarked = isMarked;
    }

    @Override
    public void realmSet$isPendency(Boolean isPendency) {
        this.isPendency = isPendency;
    }

    @Override
    public void realmSet$isUnread(Boolean isUnread) {
        this.isUnread = isUnread;
    }

    @Override
    public void realmSet$position(Integer position) {
        this.position = position;
    }

    @Override
    public void realmSet$sendStatus(String sendStatus) {
        this.sendStatus = sendStatus;
    }

    @Override
    public void realmSet$sender(String sender) {
        this.sender = sender;
    }

    @Override
    public void realmSet$sentToAllUsers(Boolean sentToAllUsers) {
        this.sentToAllUsers = sentToAllUsers;
    }

    @Override
    public void realmSet$statusApproved(String statusApproved) {
        this.statusApproved = statusApproved;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    @Override
    public void realmSet$typeAnswer(String typeAnswer) {
        this.typeAnswer = typeAnswer;
    }

    @Override
    public void realmSet$updateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public void realmSet$useHtml(Boolean useHtml) {
        this.useHtml = useHtml;
    }

    @Override
    public void realmSet$userSessionToken(String userSessionToken) {
        this.userSessionToken = userSessionToken;
    }

    @Override
    public void realmSet$videoDescriptor(FileDescriptor videoDescriptor) {
        this.videoDescriptor = videoDescriptor;
    }

    @Override
    public void setAnswer(String answer) {
        realmSet$answer(answer);
    }

    public void setApproved(Boolean approved) {
        realmSet$approved(approved);
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public void setDirectDownload(Boolean directDownload) {
        realmSet$directDownload(directDownload);
    }

    public void setEnableDetail(Boolean enableDetail) {
        realmSet$enableDetail(enableDetail);
    }

    public void setEntryDate(String entryDate) {
        realmSet$entryDate(entryDate);
    }

    public void setEntryDateLocalSearch(Date entryDateLocalSearch) {
        realmSet$entryDateLocalSearch(entryDateLocalSearch);
    }

    public void setEvent(Event event) {
        realmSet$event(event);
    }

    public void setExpirationDate(Date expirationDate) {
        realmSet$expirationDate(expirationDate);
    }

    public void setHasAttach(Boolean hasAttach) {
        realmSet$hasAttach(hasAttach);
    }

    public void setHtmlDescription(String htmlDescription) {
        realmSet$htmlDescription(htmlDescription);
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setIdEvent(String idEvent) {
        realmSet$idEvent(idEvent);
    }

    public void setIdStudent(String idStudent) {
        realmSet$idStudent(idStudent);
    }

    public void setImageUrl(String imageUrl) {
        realmSet$imageUrl(imageUrl);
    }

    public void setInteractions(FeedInteractions interactions) {
        realmSet$interactions(interactions);
    }

    public void setIsFiled(Boolean isFiled) {
        realmSet$isFiled(isFiled);
    }

    public void setIsMarked(Boolean isMarked) {
        realmSet$isMarked(isMarked);
    }

    public void setIsUnread(Boolean isUnread) {
        realmSet$isUnread(isUnread);
    }

    @Override
    public void setListFiles(List<FileDescriptor> listFiles) {
        this.listFiles = listFiles;
    }

    public void setPendency(Boolean isPendency) {
        realmSet$isPendency(isPendency);
    }

    public void setPosition(Integer position) {
        realmSet$position(position);
    }

    public void setSendStatus(String sendStatus) {
        realmSet$sendStatus(sendStatus);
    }

    public void setSender(String sender) {
        realmSet$sender(sender);
    }

    public void setSentToAllUsers(Boolean sentToAllUsers) {
        realmSet$sentToAllUsers(sentToAllUsers);
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    /**
     * Takes an Integer but stores an int, so passing null throws NullPointerException when it is
     * unboxed.
     */
    public void setType(Integer type) {
        realmSet$type(type);
    }

    public void setTypeAnswer(String typeAnswer) {
        realmSet$typeAnswer(typeAnswer);
    }

    public void setUpdateDate(String updateDate) {
        realmSet$updateDate(updateDate);
    }

    public void setUseHtml(Boolean useHtml) {
        realmSet$useHtml(useHtml);
    }

    /**
     * Stores the session key in the userSessionToken field; copy carries this value over to the
     * new entry.
     */
    @Override
    public void setUserSessionKey(String key) {
        realmSet$userSessionToken(key);
    }

    public void setVideoDescriptor(FileDescriptor videoDescriptor) {
        realmSet$videoDescriptor(videoDescriptor);
    }

    /**
     * HTML is shown only when the flag is true and the HTML body has text; otherwise callers fall
     * back to the plain description.
     */
    public boolean showHtml(){
        return getUseHtml() && AppUtils.isNotEmpty(getHtmlDescription());
    }
}
