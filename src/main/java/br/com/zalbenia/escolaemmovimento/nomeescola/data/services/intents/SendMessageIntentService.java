/*
 * Posts a message with attachments in the background and reports the outcome by local broadcast.
 * onHandleIntent unwraps a NewsToPostRequest from the intent. With no attachments it sends at
 * once; otherwise uploadAttachments starts one upload per attachment. Each upload success stores a
 * copy of the attachment under the id the server returned, and when the stored count equals the
 * request's attachment count, the request is sent with those copies. The service is sendMessage's
 * callback: success broadcasts status 0, while a send failure or any upload error broadcasts -1
 * with the exception.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

import javax.inject.Inject;

import br.com.zalbenia.escolaemmovimento.nomeescola.common.DefaultApplication;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FileUploadService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.MessageService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.postMessage.NewsToPostRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.e.PublicUrlItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage.Attachment;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class SendMessageIntentService extends IntentService implements Callback<BaseResponse> {

    /**
     * Shared between onHandleIntent and the upload callbacks, which read its attachment count and
     * replace its list.
     */
    private NewsToPostRequest newsRequest;
    /**
     * Uploaded attachment copies keyed by server id; null until the first upload of a batch
     * succeeds.
     */
    private SparseArray<Attachment> attachmentsById;

    @Inject
    public MessageService postService;

    @Inject
    public FileUploadService attachmentUploader;

    private Context appContext;

    public SendMessageIntentService() {
        super(SendMessageIntentService.class.getSimpleName());
    }

    @Override
    public void onSuccess(BaseResponse response) {
        timber.log.Timber.i("send Message: Success");
        broadcastStatus(0, null);
    }

    @Override
    public void onError(Exception exception) {
        timber.log.Timber.e("send Message: Error");
        // Both services are refreshed after a send error; success leaves them as they are.
        releaseServices();
        broadcastStatus(-1, exception);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Refreshes both services when the user removes the app's task.
        releaseServices();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        appContext = getApplicationContext();
        ((DefaultApplication) appContext).getAppComponent().inject(this);
    }

    protected void onHandleIntent(Intent intent) {
        timber.log.Timber.i("Send Message");

        // A null intent sends nothing and broadcasts nothing.
        if (intent == null) {
            return;
        }

        // Expects a Parceler-wrapped request under EXTRA_NEWS_TO_POST, so the extras bundle must
        // be present.
        newsRequest = Parcels.unwrap(intent.getExtras().getParcelable("EXTRA_NEWS_TO_POST"));

        if (newsRequest.getAttachments().size() > 0) {
            uploadAttachments(newsRequest.getAttachments());
        } else {
            postService.sendMessage(newsRequest, this);
        }
    }

    private void uploadAttachments(List<Attachment> attachments) {
        // Reset so that a new batch does not count copies left over from an earlier message.
        attachmentsById = null;

        for (final Attachment attachment : attachments) {
            // Each upload reports on two callbacks: the first callback's success is ignored, and
            // only the PublicUrlItem from the second advances the batch.
            attachmentUploader.uploadFile(
                appContext,
                attachment.getUri(),
                attachment.isImage(),
                new Callback<String>() {
                @Override
                public void onSuccess(String result) {
                    //NoOP
                }

                @Override
                public void onError(Exception exception) {
                    // An error from either callback refreshes the uploader and broadcasts -1, but
                    // the other uploads are not cancelled here.
                    reportError(exception);
                }
            }, new Callback<PublicUrlItem>() {
                @Override
                public void onSuccess(PublicUrlItem result) {
                    onAttachmentUploaded(result, attachment);
                }

                @Override
                public void onError(Exception exception) {
                    reportError(exception);
                }
            });
        }
    }

    private Boolean onAttachmentUploaded(PublicUrlItem result, Attachment attachment) {
        Boolean pending = true;

        if (attachmentsById == null) {
            attachmentsById = new SparseArray<>();
        }

        // Entries with the same id overwrite each other, so the message is sent only once every
        // upload has returned a distinct id.
        attachmentsById.put(result.getId(), attachment.copy(result.getId()));

        // Example: with three attachments, the third distinct id makes the size 3, which equals 3,
        // so the list is replaced and the message is sent; the first two calls return true.
        if (attachmentsById.size() == newsRequest.getAttachments().size()) {
            pending = false;

            newsRequest.setAttachments(collectAttachments());
            postService.sendMessage(newsRequest, this);
        }

        return pending;
    }

    private List<Attachment> collectAttachments() {
        List<Attachment> attachments = new ArrayList<>();

        // SparseArray keeps its keys sorted, so the list comes out in ascending id order, which
        // may differ from the original attachment order.
        for (int i=0; i < attachmentsById.size(); i++) {
            attachments.add(attachmentsById.valueAt(i));
        }

        return attachments;
    }

    private void reportError(Exception exception) {
        // Only the uploader is refreshed here; the message service is left alone.
        this.attachmentUploader.refresh();
        broadcastStatus(-1, exception);
    }

    private void releaseServices() {
        this.postService.refresh();
        this.attachmentUploader.refresh();
    }

    private void broadcastStatus(Integer status, Exception exception) {
        Intent localIntent = new Intent("SendMessageIntentService.BROADCAST_ACTION").putExtra("SendMessageIntentService.STATUS_REQUEST", status);
        // The exception travels as a Serializable extra and is null on success.
        localIntent.putExtra("EXTRA_EXCEPTION", exception);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(localIntent);
    }
}
