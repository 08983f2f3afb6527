package br.com.zalbenia.escolaemmovimento.nomeescola.data.teamreceivers;

import b.d.b.g_2;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Team;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage.Receiver;

import io.b.d.e_2;

final class TeamReceiverMapper<T, R> implements e_2<T, R> {
    public static final TeamReceiverMapper INSTANCE = new TeamReceiverMapper();

    public final Receiver toReceiver(Team team) {
        g_2.b(team, "team");
        return Receiver.teamToRecipient(team);
    }

    @Override
    public Object apply(Object value) {
        return toReceiver((Team) value);
    }
}
