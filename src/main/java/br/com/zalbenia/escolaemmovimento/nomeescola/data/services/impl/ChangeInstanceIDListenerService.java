/*
 * When the instance token is refreshed, this queues a job for the periodic register service so the
 * new token is registered again.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import android.content.Intent;

public class ChangeInstanceIDListenerService extends com.google.firebase.iid.FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        Intent intent = new Intent(this, PeriodicalGCMRegisterService.class);

        // Iniciar o registro en el Gcm
        PeriodicalGCMRegisterService.enqueueRegister(this, intent);
    }
}
