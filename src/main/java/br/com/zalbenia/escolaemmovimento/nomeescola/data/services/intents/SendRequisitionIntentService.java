/*
 * Sends one attendance request per client of a delivery channel and reports the result as a local
 * broadcast. onHandleIntent copies the channel, attachment, description, user and ids from the
 * extras into fields shared by the whole chain, then calls sendNextClient, which builds a Request,
 * takes the first client off the channel's list and calls updateRequest. Each success starts the
 * next send; an empty list after a send broadcasts status 0, and any error calls refresh and
 * broadcasts -1.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import br.com.zalbenia.escolaemmovimento.nomeescola.common.DefaultApplication;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AttendanceService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.e.PublicUrlItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance.SupportResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.channel.DeliverChannel;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support.ReqClient;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support.Request;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage.Attachment;

import org.parceler.Parcels;

import java.util.List;

/**
 * Intent Service for sending attendance requisitions, one per client of the channel, and
 * broadcasting the result to the receivers of this application.
 *
 */
public class SendRequisitionIntentService extends IntentService {
    /**
     * Set by the inject call in onCreate; used for every request and for refresh when the chain is
     * cancelled or fails.
     */
    public AttendanceService requisitionService;
    private Context context;

    private DeliverChannel channel;
    private Attachment attachment;
    private String description;
    private User user;
    /**
     * True once the chain has sent at least one client; lets an empty list end with a success
     * broadcast instead of a client-less request.
     */
    private boolean hasPendingClients;
    private Integer attendantId;
    private Integer feedId;

    /**
     * Default constructor
     */
    public SendRequisitionIntentService() {
        super(SendRequisitionIntentService.class.getSimpleName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.context = getApplicationContext();
        this.hasPendingClients = false;
        ((DefaultApplication) context).getAppComponent().inject(this);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);

        cancelRequisition();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if(intent == null || intent.getExtras() == null) return;

        this.channel = Parcels.unwrap(intent.getExtras().getParcelable("EXTRA_DELIVER_CHANNEL"));
        this.attachment = Parcels.unwrap(intent.getExtras().getParcelable("EXTRA_ATTACHMENT"));
        this.description = intent.getExtras().getString("EXTRA_DESCRIPTION");
        this.user = Parcels.unwrap(intent.getExtras().getParcelable("EXTRA_USER"));
        // getInt gives 0 when an id extra is absent, so a missing attendant or feed id goes out as
        // 0, not null.
        this.attendantId = intent.getExtras().getInt("EXTRA_ATTENDANT_ID");
        this.feedId = intent.getExtras().getInt("EXTRA_FEED_ID");
        // Reset per intent so a previous chain's flag cannot end this one before its first send.
        this.hasPendingClients = false;

        sendNextClient(null, null);
    }

    /**
     * This method iterates through the clients and make a call to the API to send the requisition.
     *
     * @param publicUrlItem item whose id is added to the request (optional)
     */
    private void sendNextClient(final PublicUrlItem publicUrlItem,
                                final SupportResponse requisitionResponse) {

        List<ReqClient> clients = channel.getClients();

        Request request = new Request();
        request.setDescription(this.description);
        request.setChannel(channel);
        request.setMessageId(feedId);
        request.setAttendantId(attendantId);
        // Only set when an item is passed; onHandleIntent starts with null, and each later call
        // passes on the same value.
        if(publicUrlItem != null){
            request.setUnreadCount(publicUrlItem.getId());
        }

        // Example with clients A and B: call one sends A and leaves [B]; its success sends B and
        // leaves []; that success calls again, the list is empty with the flag set, so onSuccess
        // broadcasts B's response. With no clients at all the flag stays false and one request
        // goes out with no client.
        if(clients != null && channel.getClients().size() > 0) {
            //clients are sent one by one, remember to continue with the next one
            this.hasPendingClients = true;

            ReqClient firstClient = clients.get(0);
            request.setClient(firstClient);
            // Removing the sent client is what moves the next call on; this edits the list
            // getClients returned.
            clients.remove(0);
        }else if(hasPendingClients){
            onSuccess(requisitionResponse);
            return;
        }

        requisitionService.updateRequest(user, attachment, request, new Callback<SupportResponse>() {
            @Override
            public void onSuccess(SupportResponse response) {
                if(hasPendingClients) {
                    sendNextClient(publicUrlItem, response);
                }else{
                    SendRequisitionIntentService.this.onSuccess(response);

                }
            }

            @Override
            public void onError(Exception ex) {
                SendRequisitionIntentService.this.onRequisitionError(ex);
            }
        });
    }

    /**
     * Include a new status on the broadcast about the background process
     */
    private void broadcastResult(SupportResponse response, Integer status, Exception ex) {
        // Status 0 means success and -1 failure; the exception extra is null on success.
        Intent localIntent = new Intent("SendRequisitionIntentService.BROADCAST_ACTION").
                putExtra("SendRequisitionIntentService.STATUS_REQUEST", status);
        localIntent.putExtra("EXTRA_EXCEPTION", ex);

        // Broadcasts the Intent to receivers in this application.
        LocalBroadcastManager.getInstance(this).sendBroadcast(localIntent);
    }

    public void onSuccess(SupportResponse response) {
        timber.log.Timber.i("send Message: Success");
        broadcastResult(response, Integer.valueOf(0), null);
    }

    /**
     * A failure at any client stops the chain, so the remaining clients are not sent.
     */
    public void onRequisitionError(Exception ex) {
        timber.log.Timber.i("send Message: Error");
        cancelRequisition();
        broadcastResult(null, Integer.valueOf(-1), ex);
    }

    private void cancelRequisition() {
        requisitionService.refresh();
    }
}
