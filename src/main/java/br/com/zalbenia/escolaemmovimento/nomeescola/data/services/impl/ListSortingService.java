/*
 * Requests the attachments of a message through Retrofit and sorts them before they reach the
 * caller. The sort runs in a map step on the io scheduler, before observeOn, so the main thread
 * only delivers the finished list. Results go through BaseService.notifyResult, which reports
 * server-side errors as a ResourceException. The subscription is added to the shared container so
 * that refresh can cancel it.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import java.util.Collections;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AttachmentService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.message.MessageAttachments;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.message.MessageWithId;

import retrofit2.Retrofit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class ListSortingService extends BaseService implements AttachmentService {

   private final Retrofit retrofit;

   public ListSortingService(Retrofit retrofit) {
      this.retrofit = retrofit;
   }

   @Override
   public void fetchAttachments(MessageWithId messageWithId, final Callback<MessageAttachments> callback) {
      final Disposable disposable = retrofit.create(AttachmentRetrofitApi.class).fetchAttachments(messageWithId)
              .subscribeOn(Schedulers.io())
              .map(new Function<MessageAttachments, MessageAttachments>() {
                 @Override
                 public MessageAttachments apply(MessageAttachments attachments) throws Exception {
                    // Sorts the attachment list in place by its elements' natural ordering. A null
                    // response passes through unchanged.
                    if (attachments != null) {
                       Collections.sort(attachments.getAttachments());
                    }
                    return attachments;
                 }
              })
              .observeOn(AndroidSchedulers.mainThread())
              .share()
              .subscribeWith(new DisposableObserver<MessageAttachments>() {
                 @Override
                 public void onNext(final MessageAttachments attachments) {
                    notifyResult(attachments, callback);
                 }

                 @Override
                 public void onError(final Throwable e) {
                    // Transport or mapping failures are wrapped in a plain Exception. The callback
                    // must be non-null here.
                    callback.onError(new Exception(e));
                 }

                 @Override
                 public void onComplete() {
                 }
              });

      // Lets refresh() cancel a fetch that is still pending.
      disposables().add(disposable);
   }
}
