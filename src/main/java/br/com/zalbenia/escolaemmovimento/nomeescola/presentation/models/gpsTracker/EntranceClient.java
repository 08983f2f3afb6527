/*
 * Extends Client with a class name, a grade name and an optional link back to its Entrance, and
 * shows that entrance's unit name as the selection description when one is available.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker;

import android.text.TextUtils;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Client;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class EntranceClient extends Client {
    @Expose
    @SerializedName("serie")
    public String teamGradeName;
    @Expose
    @SerializedName("turma")
    public String teamName;
    /**
     * This field carries no JSON annotations and is set in code; it is carried in parcels as a
     * keyed back-reference.
     */
    public Entrance entrance;

    /**
     * The superclass description is used when there is no entrance, no unit, or the unit name is
     * null or empty.
     */
    @Override
    public String getDescription_SelItem() {
        if (getEntrance() != null && getEntrance().getEntranceUnit() != null) {
            String description = getEntrance().getEntranceUnit().getName();
            if (!TextUtils.isEmpty(description)) {
                return description;
            }
        }

        return super.getDescription_SelItem();
    }

    public Entrance getEntrance() {
        return entrance;
    }

    @Override
    public String getId_SelItem() {
        // Returns the id field unchanged, with no number conversion as Entrance needs.
        return id;
    }

    public String getTeamGradeName() {
        return teamGradeName != null ? teamGradeName : null;
    }

    public String getTeamName() {
        return this.teamName;
    }

    public void setEntrance(Entrance entrance) {
        this.entrance = entrance;
    }

    public void setTeamGradeName(String teamGradeName) {
        this.teamGradeName = teamGradeName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }
}
