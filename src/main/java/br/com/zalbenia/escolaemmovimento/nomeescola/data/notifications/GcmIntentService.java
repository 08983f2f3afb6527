/*
 * Turns a Firebase push data payload into a device notification for the signed-in user.
 * onMessageReceived reads the payload map and checks it with isValidMessage. It then looks up the
 * current user through the SessionManager singleton. Only when both checks pass does it pass the
 * cover text, the body text, and that user's permissions URL and permissions to
 * NotificationHelper.sendPushMessage. A message that arrives while no user is stored is dropped
 * without any notification.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.notifications;

import android.text.TextUtils;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.NotificationHelper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class GcmIntentService extends FirebaseMessagingService {

    /**
     * Returns false for a null or empty map. Otherwise all three keys must map to values whose
     * toString is non-empty; tipoMensagem is required here even though onMessageReceived never
     * reads it.
     */
    private Boolean isValidMessage(Map map) {
        if (map != null && !map.isEmpty()) {
            String tipoMensagem = map.get("tipoMensagem") != null ? map.get("tipoMensagem").toString() : null;
            String mensagem = map.get("mensagem") != null ? map.get("mensagem").toString() : null;
            String mensagemCapa = map.get("mensagemCapa") != null ? map.get("mensagemCapa").toString() : null;

            return !(TextUtils.isEmpty(tipoMensagem) || TextUtils.isEmpty(mensagem) || TextUtils.isEmpty(mensagemCapa));
        }

        return false;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map valoresMensagem = remoteMessage.getData();
        SessionManager sessionManager = SessionManager.getInstance(this.getApplicationContext());
        User currentUser = sessionManager.getCurrentUser();

        if (isValidMessage(valoresMensagem) && currentUser != null) {
            String mensagemCapa = valoresMensagem.get("mensagemCapa") != null ? valoresMensagem.get("mensagemCapa").toString() : null;
            String mensagem = valoresMensagem.get("mensagem") != null ? valoresMensagem.get("mensagem").toString() : null;

            // mensagemCapa goes in as the first text argument and mensagem as the second, so
            // swapping them swaps what NotificationHelper receives.
            NotificationHelper.sendPushMessage(this.getApplicationContext(), mensagemCapa, mensagem,
                    sessionManager.getPermissionsUrl(currentUser), sessionManager.getUserPermissions(currentUser));
        }
    }
}
