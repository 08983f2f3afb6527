/*
 * Converts one Team into a Receiver through Receiver.teamToRecipient, acting as the map step that
 * follows TeamListMapper in the teams pipeline.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.teamreceivers;

import kotlin.jvm.internal.Intrinsics;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Team;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage.Receiver;

import io.reactivex.functions.Function;

final class TeamReceiverMapper<T, R> implements Function<T, R> {
    public static final TeamReceiverMapper INSTANCE = new TeamReceiverMapper();

    public final Receiver toReceiver(Team team) {
        Intrinsics.checkParameterIsNotNull(team, "team");
        return Receiver.teamToRecipient(team);
    }

    @Override
    public Object apply(Object value) {
        // Casts the item to Team; a null team fails the not-null check, and that error reaches the
        // subscriber's onError.
        return toReceiver((Team) value);
    }
}
