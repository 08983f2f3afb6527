/*
 * Turns a list of teams into an Observable that emits each team in list order, serving as the
 * flatMap step in TeamReceiversPresenter.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.teamreceivers;

import kotlin.jvm.internal.Intrinsics;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Team;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.List;

final class TeamListMapper<T, R> implements Function {
    public static final TeamListMapper INSTANCE = new TeamListMapper();

    public final Observable<Team> toTeams(List<Team> teams) {
        Intrinsics.checkParameterIsNotNull(teams, "teams");
        return Observable.fromIterable(teams);
    }

    @Override
    public Object apply(Object value) {
        // Casts the item to a List; a null list fails the not-null check, and an empty list gives
        // an Observable that completes with no items.
        return toTeams((List) value);
    }
}
