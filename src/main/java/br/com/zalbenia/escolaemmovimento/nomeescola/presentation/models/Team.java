/*
 * Holds one school class received from JSON through Gson, stored by Realm and passed between
 * Android screens through its Parcel wrapper. Every field is read and written through a
 * realmGet$/realmSet$ pair, and the public getters and setters wrap those pairs. The getters for
 * grade, name, shift and unit turn null or empty into an empty string, and getSelected turns a
 * null flag into false. Teams sort by name ignoring case, and the selection flag can be flipped in
 * place.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models;

import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.br_com_zalbenia_escolaemmovimento_nomeescola_presentation_models_TeamRealmProxyInterface;

import org.parceler.Parcel;

@Parcel
public class Team extends RealmObject implements SessionKeyHolder, br_com_zalbenia_escolaemmovimento_nomeescola_presentation_models_TeamRealmProxyInterface, Comparable<Team>{

    /**
     * The serialized names map JSON keys to these fields; for example, the key "nome" fills name.
     */
    @Expose
    @SerializedName("id")
    public String id;

    @Expose
    @SerializedName("nome")
    public String name;

    @Expose
    @SerializedName("serie")
    public String grade;

    @Expose
    @SerializedName("imagemUrl")
    public String imageURL;

    @Expose
    @SerializedName("turno")
    public String schoolShift;

    @Expose
    @SerializedName("unidade")
    public String schoolUnit;

    public String userSessionToken;

    public Boolean selected;


    /**
     * Starts selected at false rather than null; this no-argument constructor is also the one the
     * Parcel reader calls.
     */
    public Team() {
        this.realmSet$selected(false);
    }

    public Team(String id, String name, String grade, String imageURL) {
        this.realmSet$selected(false);
        this.realmSet$id(id);
        this.realmSet$name(name);
        this.realmSet$grade(grade);
        this.realmSet$imageURL(imageURL);
    }

    /**
     * Flips through getSelected, so a null flag counts as false and becomes true.
     */
    public void changeSelection(){
        this.setSelected(!this.getSelected());
    }

    @Override
    public int compareTo(Team team) {
        // When either name is null or empty, the two teams count as equal, whatever the other name
        // is.
        if(AppUtils.isNullOrEmpty(this.realmGet$name()) || AppUtils.isNullOrEmpty(team.realmGet$name())){
            return 0;
        }

        // Upper-cases both names so that case does not decide the order: "ana" against "Bruno"
        // compares "ANA" with "BRUNO" and gives a negative result.
        return this.realmGet$name().toUpperCase().compareTo(team.getName().toUpperCase());
    }

    /**
     * Returns "" for a missing grade, otherwise the stored value passed through
     * AppUtils.toTitleCase; the stored grade itself is left unchanged.
     */
    public String getGrade() {
        if(AppUtils.isNullOrEmpty(this.realmGet$grade()))
            return "";

        return AppUtils.toTitleCase(this.realmGet$grade());
    }

    public String getId() {return this.realmGet$id();}

    public String getImageURL() { return this.realmGet$imageURL(); }

    public String getName() {
        if(AppUtils.isNullOrEmpty(this.realmGet$name()))
            return "";

        return this.realmGet$name();
    }

    public String getSchoolShift() {
        if(AppUtils.isNullOrEmpty(this.realmGet$schoolShift()))
            return "";

        return this.realmGet$schoolShift();
    }

    public String getSchoolUnit() {
        if(AppUtils.isNullOrEmpty(this.realmGet$schoolUnit()))
            return "";

        return this.realmGet$schoolUnit();
    }

    /**
     * Never returns null: an unset flag reads as false.
     */
    public Boolean getSelected() {
        if(this.realmGet$selected() == null)
            return false;

        return this.realmGet$selected();
    }

    /**
     * Returns the raw token, which may be null, unlike the defaulting getters above.
     */
    public String getUserSessionKey() {
        return this.realmGet$userSessionToken();
    }

    /**
     * These accessors read and write the public fields directly, and the public getters and
     * setters route through them.
     */
    @Override
    public String realmGet$grade() {
        return grade;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$imageURL() { return imageURL; }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$schoolShift() {
        return schoolShift;
    }

    @Override
    public String realmGet$schoolUnit() {
        return schoolUnit;
    }

    @Override
    public Boolean realmGet$selected() {
        return selected;
    }

    @Override
    public String realmGet$userSessionToken() {
        return userSessionToken;
    }

    @Override
    public void realmSet$grade(String grade) {
        this.grade = grade;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$imageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$schoolShift(String schoolShift) {
        this.schoolShift = schoolShift;
    }

    @Override
    public void realmSet$schoolUnit(String schoolUnit) {
        this.schoolUnit = schoolUnit;
    }

    @Override
    public void realmSet$selected(Boolean selected) {
        this.selected = selected;
    }

    @Override
    public void realmSet$userSessionToken(String userSessionToken) {
        this.userSessionToken = userSessionToken;
    }

    public void setGrade(String grade) {
        this.realmSet$grade(grade);
    }

    public void setId(String id) {
        this.realmSet$id(id);
    }

    public void setImageURL(String imageURL) {
        this.realmSet$imageURL(imageURL);
    }

    public void setName(String name) {
        this.realmSet$name(name);
    }

    public void setSchoolShift(String schoolShift) {
        this.realmSet$schoolShift(schoolShift);
    }

    public void setSchoolUnit(String schoolUnit) {
        this.realmSet$schoolUnit(schoolUnit);
    }

    public void setSelected(Boolean selected) {
        this.realmSet$selected(selected);
    }

    @Override
    public void setUserSessionKey(String userSessionToken) {
        this.realmSet$userSessionToken(userSessionToken);
    }
}
