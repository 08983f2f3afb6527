/*
 * Models an event news item in three forms: a Realm-persisted object, a Gson JSON target (the
 * field annotations map the server's keys), and a Parceler class (@Parcel). Most accessors go
 * through the realmGet$/realmSet$ pair for each field. Several getters substitute a default, and
 * some store that default back into the field: description, hasAttach, directDownload and
 * typeAnswer. Sorting has a side effect. Every compareTo call updates the class-wide
 * TIMESTAMP_REQUEST with DateUtils.max of the two events' lastUpdateDate and the previous value,
 * so sorting a batch leaves that shared date set from the whole batch.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attachments.FileDescriptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.SessionKeyHolder;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DateUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.br_com_zalbenia_escolaemmovimento_nomeescola_presentation_models_news_event_EventRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.parceler.Parcel;

@Parcel
public class Event extends RealmObject implements SessionKeyHolder, NewsItem, br_com_zalbenia_escolaemmovimento_nomeescola_presentation_models_news_event_EventRealmProxyInterface,
        Comparable<Event>
{
    /**
     * Status codes kept as strings, matching the String type of the status field.
     */
    public static final String EVENTO_APROVADO = "0";
    public static final String EVENTO_REPROVADO = "1";
    public static final String EVENTO_EM_ANALISE = "2";
    public static final String EVENTO_EXCLUIDO = "3";
    public static final String EVENTO_CRIADO = "4";
    public static final String EVENTO_EDITADO_OFF = "5";
    public static final String EVENTO_PREVINE_DUPLICACAO = "6";

    /**
     * Gson fills this from the JSON key "idMensagem"; Parceler writes it as a plain int.
     */
    @SerializedName("idMensagem")
    @Expose
    private int id;

    /**
     * Gson accepts "sumario" or "titulo" on input and writes "sumario" on output.
     */
    @SerializedName(value = "sumario", alternate = {"titulo"})
    @Expose
    private String title;

    /**
     * Three input keys are accepted. getDescription stores "" here when the value is null.
     */
    @SerializedName(value = "corpoMensagem", alternate = {"corpo", "descricao"})
    @Expose
    private String description;

    @SerializedName("dataInicial")
    @Expose
    private Date initialDate;

    @SerializedName("dataFinal")
    @Expose
    private Date finalDate;

    @SerializedName("local")
    @Expose
    private String place;

    @SerializedName("idAluno")
    @Expose
    private String idStudent;

    /**
     * Read and written directly rather than through a realmGet$/realmSet$ pair. getListFiles
     * lazily replaces null with an empty list.
     */
    @SerializedName("arquivos")
    @Expose
    private List<FileDescriptor> listFiles;

    /**
     * The constructor sets this to false, so a new Event starts as not all-day until JSON or a
     * setter says otherwise.
     */
    @SerializedName("diaTodo")
    @Expose
    private Boolean allDay;

    @SerializedName("isInformado")
    @Expose
    private Boolean isInformed;

    @SerializedName("isConvidado")
    @Expose
    private Boolean isGuest;

    /**
     * Two readers differ: isCreator returns the raw value, possibly null, while getIsCreator turns
     * null into false.
     */
    @SerializedName("isCriador")
    @Expose
    private Boolean isCreator;

    @SerializedName(value = "openImagemUrl", alternate = {"imagemUrl", "urlFoto"})
    @Expose
    private String imageUrl;

    //Verifica se realmente tem anexo
    @SerializedName("temAnexo")
    @Expose
    private Boolean hasAttach;

    //Verifica se é download direto
    private Boolean directDownload;

    /**
     * Carried through copy and Parcel like the other string fields.
     */
    @SerializedName("corEvento")
    @Expose
    private String color;

    /**
     * getTypeAnswer stores "SN" here when this is empty and the event is a guest event.
     */
    @SerializedName(value = "possiveisRespostas", alternate = {"tipoResposta"})
    @Expose
    private String typeAnswer;

    @SerializedName("isEditavel")
    @Expose
    private Boolean canEdit;

    @SerializedName("statusEvento")
    @Expose
    private String status;

    /**
     * Both events' values feed TIMESTAMP_REQUEST during compareTo.
     */
    @SerializedName("timestamp")
    @Expose
    private Date lastUpdateDate;

    //Meu id para fazer a ponte entre o evento do sistema para o evento do aplicativo
    @SerializedName("androidEventID")
    @Expose
    private Long androidEventID;

    @SerializedName("idTipoEvento")
    @Expose
    private String idEventType;

    /**
     * Carries no Gson annotations, unlike most fields above.
     */
    private String answer;

    /**
     * Exposed through getUserSessionKey and setUserSessionKey.
     */
    private String userSessionToken;

    /**
     * Like listFiles, this is read and written directly. It is set only through setGuestIds and is
     * not carried over by copy.
     */
    private Map<String, String> mGuestIds;

    /**
     * Static and shared by every Event in the process, not per instance. It stays null until
     * setTimestampRequest is first called.
     */
    private static Date TIMESTAMP_REQUEST;

    public static Date getTimestampRequest()
    {
        return TIMESTAMP_REQUEST;
    }

    /**
     * Combines this event's lastUpdateDate, the other's, and the current shared value through
     * DateUtils.max, then stores the result. The null check keeps a not-yet-set shared value out
     * of the call.
     */
    private void setTimestampRequest(Event event)
    {
        Date date = DateUtils.max(realmGet$lastUpdateDate(), event.getLastUpdateDate());

        if(TIMESTAMP_REQUEST != null)
        {
            date = DateUtils.max(date, TIMESTAMP_REQUEST);
        }

        setTimestampRequest(date);
    }

    public static void setTimestampRequest(Date timestampRequest)
    {
        TIMESTAMP_REQUEST = timestampRequest;
    }

    /**
     * When Realm hands out a proxy subclass, its object context is injected before any field is
     * touched. allDay is then defaulted to false.
     */
    public Event()
    {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }

        realmSet$allDay(false);
    }

    /**
     * Returns the stored flag, which may be null; getCanEdit maps null to false instead.
     */
    public Boolean canEdit()
    {
        return realmGet$canEdit();
    }

    /**
     * Orders events by initialDate ascending: an earlier start gives a negative result. If either
     * date is null the result is 0. Every call also updates the shared TIMESTAMP_REQUEST.
     */
    @Override
    public int compareTo(Event event)
    {
        setTimestampRequest(event);

        if (realmGet$initialDate() != null && event.getInitialDate() != null)
        {
            return realmGet$initialDate().compareTo(event.getInitialDate());
        }

        return 0;
    }

    /**
     * Builds a new Event field by field. androidEventID, isInformed, lastUpdateDate and the guest
     * map are not copied. The new androidEventID becomes 0 only if setAndroidEventID is called;
     * allDay is overwritten from this event.
     */
    @Override
    public NewsItem copy()
    {
        Event event = new Event();

        event.setId(realmGet$id());
        event.setIdStudent(realmGet$idStudent());
        event.setAnswer(realmGet$answer());
        event.setTypeAnswer(realmGet$typeAnswer());
        event.setImageUrl(realmGet$imageUrl());
        event.setDirectDownload(realmGet$directDownload());
        // Passes the same list object, so the copy and this event share one file list. The field
        // is used directly here, so the copy can get null.
        event.setListFiles(listFiles);
        event.setHasAttach(realmGet$hasAttach());
        event.setDescription(realmGet$description());
        event.setTitle(realmGet$title());
        event.setAllDay(realmGet$allDay());
        event.setFinalDate(realmGet$finalDate());
        event.setInitialDate(realmGet$initialDate());
        event.setPlace(realmGet$place());
        event.setColor(realmGet$color());
        event.setIdEventType(realmGet$idEventType());
        event.setIsGuest(realmGet$isGuest());
        event.setIsCreator(realmGet$isCreator());
        event.setCanEdit(realmGet$canEdit());
        event.setStatus(realmGet$status());
        event.setUserSessionKey(realmGet$userSessionToken());

        return event;
    }

    public Long getAndroidEventID()
    {
        return realmGet$androidEventID();
    }

    @Override
    public String getAnswer()
    {
        return realmGet$answer();
    }

    /**
     * Maps a null flag to false without changing the stored value.
     */
    public Boolean getCanEdit()
    {
        if (realmGet$canEdit() == null)
            return false;

        return realmGet$canEdit();
    }

    public String getColor()
    {
        return realmGet$color();
    }

    /**
     * Stores "" when the description is null, so after any call the field is never null.
     */
    public String getDescription()
    {
        if (realmGet$description() == null)
            realmSet$description("");

        return realmGet$description();
    }

    /**
     * Evento é  o próprio NewsItem.
     *
     * @return `this`
     */
    @Override
    public Event getEvent()
    {
        return this;
    }

    public Date getFinalDate()
    {
        return realmGet$finalDate();
    }

    public Map<String, String> getGuestIds()
    {
        return mGuestIds;
    }

    /**
     * Stores false when unset, unlike getCanEdit, which leaves the field null.
     */
    @Override
    public Boolean getHasAttach()
    {
        if (realmGet$hasAttach() == null)
        {
            realmSet$hasAttach(false);
        }

        return realmGet$hasAttach();
    }

    @Override
    public int getId()
    {
        return realmGet$id();
    }

    public String getIdEventType()
    {
        return realmGet$idEventType();
    }

    public String getIdStudent()
    {
        return realmGet$idStudent();
    }

    @Override
    public String getImageUrl()
    {
        return realmGet$imageUrl();
    }

    public Date getInitialDate()
    {
        return realmGet$initialDate();
    }

    public Boolean getIsCreator()
    {
        if (realmGet$isCreator() == null)
            return false;

        return realmGet$isCreator();
    }

    public Boolean getIsGuest()
    {
        if (realmGet$isGuest() == null)
            return false;

        return realmGet$isGuest();
    }

    public Boolean getIsInformed()
    {
        return realmGet$isInformed();
    }

    public Date getLastUpdateDate()
    {
        return realmGet$lastUpdateDate();
    }

    @Override
    public List<FileDescriptor> getListFiles()
    {
        if (listFiles == null)
            listFiles = new ArrayList<>();

        return listFiles;
    }

    public String getPlace()
    {
        return realmGet$place();
    }

    public String getStatus()
    {
        return realmGet$status();
    }

    public String getTitle()
    {
        return realmGet$title();
    }

    /**
     * Always 8, whatever was set. setType ignores its argument, so a parcel round trip keeps 8.
     */
    @Override
    public Integer getType()
    {
        return 8;
    }

    /**
     * Example: a guest event whose typeAnswer is null or empty gets "SN" stored and returned. A
     * non-guest event returns the stored value unchanged.
     */
    @Override
    public String getTypeAnswer()
    {
        if(AppUtils.isNullOrEmpty(realmGet$typeAnswer()) && isGuest())
        {
            realmSet$typeAnswer("SN");
        }

        return realmGet$typeAnswer();
    }

    public String getUserSessionKey()
    {
        return realmGet$userSessionToken();
    }

    public Boolean isAllDay()
    {
        return realmGet$allDay();
    }

    /**
     * A missing initialDate counts as expired. Otherwise the event is expired once the current
     * time reaches finalDate, or initialDate when no finalDate exists.
     */
    @Override
    public Boolean isAnswerDateExpired()
    {
        Date today = Calendar.getInstance().getTime();

        if (realmGet$initialDate() == null)
        {
            return true;
        }

        // Date.compareTo returns 0 for the exact same instant, so ">= 0" treats that moment as
        // already expired.
        return today.compareTo(realmGet$finalDate() != null ? realmGet$finalDate() : realmGet$initialDate()) >= 0;
    }

    /**
     * Raw flag, possibly null; isGuest and getIsGuest differ from this by mapping null to false.
     */
    public Boolean isCreator()
    {
        return realmGet$isCreator();
    }

    /**
     * Stores true when unset, so an event with no value is treated as a direct download.
     */
    public Boolean isDirectDownload()
    {
        if (realmGet$directDownload() == null)
            realmSet$directDownload(true);

        return realmGet$directDownload();
    }

    /**
     * After lower-casing, matches requires the whole string to be "null". For example, "NULL"
     * gives true and "nullable" gives false.
     */
    public Boolean isFieldNull(String field)
    {
        return AppUtils.isNullOrEmpty(field) || field.toLowerCase().matches("null");
    }

    public Boolean isGuest()
    {
        if (realmGet$isGuest() == null)
            return false;

        return realmGet$isGuest();
    }

    public boolean isUrlImageNull()
    {
        return isFieldNull(getImageUrl());
    }

    /**
     * Valid answer types are tied only to guest status; the typeAnswer value is not checked.
     */
    @Override
    public Boolean isValidTypeAnswer()
    {
        return isGuest();
    }

    /**
     * Each realmGet$/realmSet$ below reads or writes its field directly. These are the accessors
     * the Realm proxy interface declares, and the public getters and setters route through them.
     */
    @Override
    public Boolean realmGet$allDay()
    {
        return allDay;
    }

    @Override
    public Long realmGet$androidEventID()
    {
        return androidEventID;
    }

    @Override
    public String realmGet$answer()
    {
        return answer;
    }

    @Override
    public Boolean realmGet$canEdit()
    {
        return canEdit;
    }

    @Override
    public String realmGet$color()
    {
        return color;
    }

    @Override
    public String realmGet$description()
    {
        return description;
    }

    @Override
    public Boolean realmGet$directDownload()
    {
        return directDownload;
    }

    @Override
    public Date realmGet$finalDate()
    {
        return finalDate;
    }

    @Override
    public Boolean realmGet$hasAttach()
    {
        return hasAttach;
    }

    @Override
    public int realmGet$id()
    {
        return id;
    }

    @Override
    public String realmGet$idEventType()
    {
        return idEventType;
    }

    @Override
    public String realmGet$idStudent()
    {
        return idStudent;
    }

    @Override
    public String realmGet$imageUrl()
    {
        return imageUrl;
    }

    @Override
    public Date realmGet$initialDate()
    {
        return initialDate;
    }

    @Override
    public Boolean realmGet$isCreator()
    {
        return isCreator;
    }

    @Override
    public Boolean realmGet$isGuest()
    {
        return isGuest;
    }

    @Override
    public Boolean realmGet$isInformed()
    {
        return isInformed;
    }

    @Override
    public Date realmGet$lastUpdateDate()
    {
        return lastUpdateDate;
    }

    @Override
    public String realmGet$place()
    {
        return place;
    }

    @Override
    public String realmGet$status()
    {
        return status;
    }

    @Override
    public String realmGet$title()
    {
        return title;
    }

    @Override
    public String realmGet$typeAnswer()
    {
        return typeAnswer;
    }

    @Override
    public String realmGet$userSessionToken()
    {
        return userSessionToken;
    }

    @Override
    public void realmSet$allDay(Boolean allDay)
    {
        this.allDay = allDay;
    }

    @Override
    public void realmSet$androidEventID(Long androidEventID)
    {
        this.androidEventID = androidEventID;
    }

    @Override
    public void realmSet$answer(String answer)
    {
        this.answer = answer;
    }

    @Override
    public void realmSet$canEdit(Boolean canEdit)
    {
        this.canEdit = canEdit;
    }

    @Override
    public void realmSet$color(String color)
    {
        this.color = color;
    }

    @Override
    public void realmSet$description(String description)
    {
        this.description = description;
    }

    @Override
    public void realmSet$directDownload(Boolean directDownload)
    {
        this.directDownload = directDownload;
    }

    @Override
    public void realmSet$finalDate(Date finalDate)
    {
        this.finalDate = finalDate;
    }

    @Override
    public void realmSet$hasAttach(Boolean hasAttach)
    {
        this.hasAttach = hasAttach;
    }

    @Override
    public void realmSet$id(int id)
    {
        this.id = id;
    }

    @Override
    public void realmSet$idEventType(String idEventType)
    {
        this.idEventType = idEventType;
    }

    @Override
    public void realmSet$idStudent(String idStudent)
    {
        this.idStudent = idStudent;
    }

    @Override
    public void realmSet$imageUrl(String imageUrl)
    {
        this.imageUrl = imageUrl;
    }

    @Override
    public void realmSet$initialDate(Date initialDate)
    {
        this.initialDate = initialDate;
    }

    @Override
    public void realmSet$isCreator(Boolean isCreator)
    {
        this.isCreator = isCreator;
    }

    @Override
    public void realmSet$isGuest(Boolean isGuest)
    {
        this.isGuest = isGuest;
    }

    @Override
    public void realmSet$isInformed(Boolean isInformed)
    {
        this.isInformed = isInformed;
    }

    @Override
    public void realmSet$lastUpdateDate(Date lastUpdateDate)
    {
        this.lastUpdateDate = lastUpdateDate;
    }

    @Override
    public void realmSet$place(String place)
    {
        this.place = place;
    }

    @Override
    public void realmSet$status(String status)
    {
        this.status = status;
    }

    @Override
    public void realmSet$title(String title)
    {
        this.title = title;
    }

    @Override
    public void realmSet$typeAnswer(String typeAnswer)
    {
        this.typeAnswer = typeAnswer;
    }

    @Override
    public void realmSet$userSessionToken(String userSessionToken)
    {
        this.userSessionToken = userSessionToken;
    }

    public void setAllDay(Boolean allDay)
    {
        realmSet$allDay(allDay);
    }

    /**
     * A null id is stored as 0, so this setter never leaves the field null.
     */
    public void setAndroidEventID(Long androidEventID)
    {
        if (androidEventID == null)
            androidEventID = Long.valueOf("0");

        realmSet$androidEventID(androidEventID);
    }

    @Override
    public void setAnswer(String answer)
    {
        realmSet$answer(answer);
    }

    public void setCanEdit(Boolean canEdit)
    {
        realmSet$canEdit(canEdit);
    }

    public void setColor(String color)
    {
        realmSet$color(color);
    }

    public void setDescription(String description)
    {
        realmSet$description(description);
    }

    public void setDirectDownload(Boolean isDirectDownload)
    {
        realmSet$directDownload(isDirectDownload);
    }

    public void setFinalDate(Date finalDate)
    {
        realmSet$finalDate(finalDate);
    }

    public void setGuestIds(Map<String, String> guestIds)
    {
        mGuestIds = guestIds;
    }

    public void setHasAttach(Boolean hasAttach)
    {
        realmSet$hasAttach(hasAttach);
    }

    public void setId(int id)
    {
        realmSet$id(id);
    }

    public void setIdEventType(String idEventType)
    {
        realmSet$idEventType(idEventType);
    }

    public void setIdStudent(String idStudent)
    {
        realmSet$idStudent(idStudent);
    }

    public void setImageUrl(String imageUrl)
    {
        realmSet$imageUrl(imageUrl);
    }

    public void setInitialDate(Date initialDate)
    {
        realmSet$initialDate(initialDate);
    }

    public void setIsCreator(Boolean isCreator)
    {
        realmSet$isCreator(isCreator);
    }

    public void setIsGuest(Boolean isGuest)
    {
        realmSet$isGuest(isGuest);
    }

    public void setIsInformed(Boolean isInformed)
    {
        realmSet$isInformed(isInformed);
    }

    public void setLastUpdateDate(Date lastUpdateDate)
    {
        realmSet$lastUpdateDate(lastUpdateDate);
    }

    @Override
    public void setListFiles(List<FileDescriptor> listFiles)
    {
        this.listFiles = listFiles;
    }

    public void setPlace(String place)
    {
        realmSet$place(place);
    }

    public void setStatus(String status)
    {
        realmSet$status(status);
    }

    public void setTitle(String title)
    {
        realmSet$title(title);
    }

    /**
     * Accepts a type only to satisfy callers such as the Parcel reader; the value is dropped
     * because getType is fixed.
     */
    public void setType(Integer notUsed)
    {

    }

    public void setTypeAnswer(String typeAnswer)
    {
        realmSet$typeAnswer(typeAnswer);
    }

    /**
     * The session key is stored in the userSessionToken field.
     */
    @Override
    public void setUserSessionKey(String mUserSessionKey)
    {
        realmSet$userSessionToken(mUserSessionKey);
    }
}
