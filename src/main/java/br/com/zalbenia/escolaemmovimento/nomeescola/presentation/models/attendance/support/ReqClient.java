/*
 * Holds a client of a support request, stored in Realm and filled by Gson from the keys "id",
 * "nome", "sexo", "openUrlFoto" and "turma". @Parcel lets ReqClient$$Parcelable carry it between
 * components. As a SelectableItem it feeds selection lists through the _SelItem methods: the title
 * comes from the name, the description from the team, and the id and image are passed straight
 * through.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.SelectableItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.SessionKeyHolder;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Team;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import java.util.Locale;

import org.parceler.Parcel;

@Parcel
public class ReqClient extends RealmObject implements SessionKeyHolder, SelectableItem {

    @SerializedName("id")
    @Expose
    public String id;

    @SerializedName("nome")
    @Expose
    public String name;

    @SerializedName("sexo")
    @Expose
    public String gender;

    @SerializedName("openUrlFoto")
    @Expose
    public String imageUrl;

    @SerializedName("turma")
    @Expose
    public Team team;

    // Selection state is UI-only and not persisted
    @Ignore
    public boolean selected;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getId() {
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

    /**
     * The stored name is kept as set. Only the returned value is title-cased through
     * AppUtils.toTitleCase.
     */
    public String getName() {
        return AppUtils.toTitleCase(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public Team getTeam() {
        return team;
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    /**
     * This always returns null, and setUserSessionKey stores nothing, so a session key never
     * survives on a client.
     */
    public String getUserSessionKey() {
        return null;
    }

    @Override
    public void setUserSessionKey(String userSessionKey) {

    }

    @Override
    public boolean isSelected_SelItem() {
        return selected;
    }

    @Override
    public void setSelected_SelItem(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String getId_SelItem() {
        return getId();
    }

    @Override
    public String getImageUrl_SelItem() {
        return getImageUrl();
    }

    @Override
    public String getDescription_SelItem() {
        // With a team whose grade is not empty the result is "name - grade", so team "Turma A"
        // with grade "5" gives "Turma A - 5". A team with an empty grade gives the team name
        // alone, and no team gives "".
        if (getTeam() != null) {
            if (AppUtils.isNotEmpty(getTeam().getGrade()))
                return String.format(Locale.getDefault(), "%s - %s", getTeam().getName(), getTeam().getGrade());
            else
                return getTeam().getName();
        }
        return "";
    }

    @Override
    public String getTitle_SelItem() {
        return getName();
    }
}
