package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.broadcastReceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents.gpsTracker.ManageGpsStackIntentService;

import g.a.a_2;

public class ManageGpsStackBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        a_2.b("Background Task");
        context.startService(new Intent(context, ManageGpsStackIntentService.class));
    }
}
