/*
 * Response body whose "turmas" array Gson fills into a list of Team objects, on top of what
 * BaseResponse carries.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.k;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Team;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TeamListModel extends BaseResponse {

    @Expose
    @SerializedName("turmas")
    private List<Team> teams;

    /**
     * Stores an empty list in place of a missing or null "turmas", so callers can iterate without
     * a null check and later calls return that same list.
     */
    public List<Team> getTeams() {
        if (teams == null) teams = new ArrayList<>();
        return teams;
    }
}
