/*
 * Holds one person's profile data as received from a JSON service through Gson, and Parceler's
 * @Parcel also makes it parcelable. Each @SerializedName gives the JSON key, and any alternate
 * keys are also accepted when reading. It serves as a SelectableItem for selection lists: the
 * *_SelItem methods build an id from the person's id plus the team id, and take the title and
 * description from the name and the team. Getters mostly return fields as stored, but getName,
 * getId and getTeam replace missing values, and setName and setShortName store title-cased text.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models;

import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Client implements SelectableItem, Comparable<Client> {

    /**
     * When reading JSON, any of the three keys fills this field; when writing, Gson uses the first
     * one.
     */
    @Expose
    @SerializedName(value = "foto", alternate = {"urlFotoPublica", "urlPublica"})
    public String imageUrl;
    @Expose
    @SerializedName("turmas")
    public String classDescription;
    @Expose
    @SerializedName("ciclos")
    public String cycleDescription;
    public Team team;
    @Expose
    @SerializedName("dataNascimento")
    public String birthDate;
    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("numeroDocumento")
    public String docNumber;
    public String lastMessage;
    public int nUnreadMessages;
    @Expose
    @SerializedName("series")
    public String seriesDescription;
    @Expose
    @SerializedName(value = "nome", alternate = "nomeCompleto")
    public String name;
    /**
     * Defaults to M when the JSON has no sexo key, since Gson builds the object with the no-arg
     * constructor and keeps initialized values for absent keys.
     */
    @Expose
    @SerializedName("sexo")
    public String gender = "M";
    public boolean hasChat;
    @Expose
    @SerializedName("registroAcademico")
    public String academicRegister;
    @Expose
    @SerializedName("nomeInstituicao")
    public String institutionName;
    @Expose
    @SerializedName("urlBarCodeQrCode")
    public String idCardQRCodeUrl;
    @Expose
    @SerializedName("dataValidadeIdentidadeEstudantil")
    public String dateIdCard;
    @Expose
    @SerializedName("tipoSanguineo")
    public String bloodType;
    @Expose
    @SerializedName("unidades")
    public String unitDescription;
    @Expose
    @SerializedName("registroIdentidadeEstudantil")
    public String regId;
    public boolean isSelected;
    public int customAvatar = 0;
    @Expose
    @SerializedName("nomeCurto")
    public String shortName;

    public Client() {
    }

    /**
     * Used by Client$$Parcelable.read; it stores id and name unchanged, without the title-casing
     * that setName applies.
     */
    public Client(String id, String name) {
        this();
        this.id = id;
        this.name = name;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getClassDescription() {
        return classDescription;
    }

    public void setClassDescription(String classDescription) {
        this.classDescription = classDescription;
    }

    public String getName() {
        // A null or empty name comes back as an empty string; any other name is title-cased on
        // every call, so the stored field keeps whatever case it arrived with from JSON or a
        // parcel.
        if (AppUtils.isNullOrEmpty(name)) return "";

        return  AppUtils.toTitleCase(this.name);
    }

    public void setName(String value) {
        // Stores the title-cased form, so a name set here and a name read from JSON may differ in
        // stored case.
        this.name = AppUtils.toTitleCase(value);
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getDocNumber() {
        return docNumber;
    }

    public void setDocNumber(String docNumber) {
        this.docNumber = docNumber;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public int compareTo(Client another) {
        // Returns 0 for any argument, so all clients compare equal and a stable sort by natural
        // order keeps their input order.
        return 0;
    }

    @Override
    public String getId_SelItem() {
        // Joins the client id with the team id; for example, id 12 and team id 3 give 123, and
        // with no team id the result is the client id alone.
        String teamId = !AppUtils.isNullOrEmpty(getTeam().getId()) ? getTeam().getId() : "";
        return String.format("%s%s", this.id, teamId);
    }

    @Override
    public String getTitle_SelItem() {
        // Uses getName, which already maps a missing name to an empty string.
        String teamName = this.getName();
        return AppUtils.isNullOrEmpty(teamName) ? "" : teamName;
    }

    @Override
    public String getDescription_SelItem() {
        // The item's description is the team's name, or an empty string when that name is missing.
        String teamDescription = this.getTeam().getName();
        return AppUtils.isNullOrEmpty(teamDescription) ? "" : teamDescription;
    }

    @Override
    public String getImageUrl_SelItem() {
        return this.getImageUrl();
    }

    @Override
    public void setSelected_SelItem(boolean value) {
        this.isSelected = value;
    }

    @Override
    public boolean isSelected_SelItem() {
        return this.isSelected;
    }

    public String getId() {
        // A missing id comes back as an empty string rather than null.
        if (AppUtils.isNullOrEmpty(id)) return "";
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCycleDescription() {
        return cycleDescription;
    }

    public void setCycleDescription(String cycleDescription) {
        this.cycleDescription = cycleDescription;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getnUnreadMessages() {
        return nUnreadMessages;
    }

    public void setnUnreadMessages(int nUnreadMessages) {
        this.nUnreadMessages = nUnreadMessages;
    }

    public String getSeriesDescription() {
        return seriesDescription;
    }

    public void setSeriesDescription(String seriesDescription) {
        this.seriesDescription = seriesDescription;
    }

    public boolean isHasChat() {
        return hasChat;
    }

    public void setHasChat(boolean hasChat) {
        this.hasChat = hasChat;
    }

    public String getAcademicRegister() {
        return academicRegister;
    }

    public void setAcademicRegister(String academicRegister) {
        this.academicRegister = academicRegister;
    }

    public String getIdCardQRCodeUrl() {
        return idCardQRCodeUrl;
    }

    public void setIdCardQRCodeUrl(String idCardQRCodeUrl) {
        this.idCardQRCodeUrl = idCardQRCodeUrl;
    }

    public String getDateIdCard() {
        return dateIdCard;
    }

    public void setDateIdCard(String dateIdCard) {
        this.dateIdCard = dateIdCard;
    }

    public String getBloodType() {
        return bloodType;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public int getCustomAvatar() {
        return customAvatar;
    }

    public void setCustomAvatar(int customAvatar) {
        this.customAvatar = customAvatar;
    }

    public String getUnitDescription() {
        return unitDescription;
    }

    public void setUnitDescription(String unitDescription) {
        this.unitDescription = unitDescription;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public Team getTeam() {
        // A null team is replaced by a fresh Team on each call, and that Team is not stored, so
        // changes made to the substitute are lost.
        return (team == null) ? new Team() : team;
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String value) {
        // Stored title-cased, as setName does.
        this.shortName = AppUtils.toTitleCase(value);
    }
}
