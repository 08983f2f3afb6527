/*
 * Holds one event type, mapped to and from JSON by Gson and carried in a Parcel through a
 * Parceler-generated wrapper. That wrapper rebuilds instances through the seven-argument
 * constructor. id, name, color and userCanCreateCalendar use the JSON keys named in
 * @SerializedName. help, selected and supportPlace carry no Gson annotations.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class EventType {

    @Expose @SerializedName(value = "id") private String id;

    @Expose @SerializedName(value = "nome") private String name;

    @Expose @SerializedName(value = "cor") private String color;

    private String help;

    /**
     * These boxed flags default to false, but the full constructor and the setters accept null.
     */
    private Boolean selected = false;

    private Boolean supportPlace = false;

    @Expose @SerializedName(value = "usuarioPodeCriar") private Boolean userCanCreateCalendar = false;

    /**
     * Keeps the false defaults of the three flags, unlike the full constructor.
     */
    public EventType() {
        //empty
    }

    /**
     * The Parcelable wrapper calls this with values in written order, passing null Booleans
     * through unchanged.
     */
    public EventType(final String id, final String name, final String color, final String help, Boolean selected, Boolean supportPlace, Boolean userCanCreateCalendar) {
        this.id = id;
        this.name = name;
        this.color = color;
        this.help = help;
        this.selected = selected;
        this.supportPlace = supportPlace;
        this.userCanCreateCalendar = userCanCreateCalendar;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getHelp() {
        return help;
    }

    public void setHelp(String help) {
        this.help = help;
    }

    /**
     * Returns the boxed value, so unboxing it throws NullPointerException when it is null.
     */
    public Boolean isSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public Boolean getSupportPlace() {
        return supportPlace;
    }

    public void setSupportPlace(Boolean supportPlace) {
        this.supportPlace = supportPlace;
    }

    public Boolean getUserCanCreateCalendar() {
        return userCanCreateCalendar;
    }

    public void setUserCanCreateCalendar(Boolean userCanCreateCalendar) {
        this.userCanCreateCalendar = userCanCreateCalendar;
    }
}
