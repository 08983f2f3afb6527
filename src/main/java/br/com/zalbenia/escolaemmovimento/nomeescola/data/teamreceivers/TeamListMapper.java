package br.com.zalbenia.escolaemmovimento.nomeescola.data.teamreceivers;

import b.d.b.g_2;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Team;

import io.b.d.e_2;
import io.b.h_2;

import java.util.List;

final class TeamListMapper<T, R> implements e_2 {
    public static final TeamListMapper INSTANCE = new TeamListMapper();

    public final h_2<Team> toTeams(List<Team> teams) {
        g_2.b(teams, "teams");
        return h_2.a(teams);
    }

    @Override
    public Object apply(Object value) {
        return toTeams((List) value);
    }
}
