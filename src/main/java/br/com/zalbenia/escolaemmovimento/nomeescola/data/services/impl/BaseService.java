/*
 * Gives the service classes shared handling of server errors, delivery of results and a container
 * for subscriptions. Subclasses pass each response to notifyResult or notifyResultWithData. These
 * check hasErrors and either hand the response on or wrap it in a ResourceException, whose message
 * id comes from errorMessageId. Subscriptions go into a lazily created CompositeDisposable.
 * refresh disposes of it, and the next call to disposables builds a new one.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import android.text.TextUtils;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.ResourceException;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ResultCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AppService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseService implements AppService {

   /**
    * Read it only through disposables(), which creates it on first use and replaces it after
    * refresh.
    */
   private CompositeDisposable disposables;

   // Maps the response status to a string resource; null when the response already carries a message.
   public <T extends BaseResponse> Integer errorMessageId(T response) {
      if (!AppUtils.isNullOrEmpty(response.getMessage())) {
         return null;
      }

      String status = response.getStatus();

      if (!TextUtils.isEmpty(status)) {
         // String.matches tests the whole string against the pattern, so each branch acts as an
         // exact comparison: "-1" matches only "-1", never "-10".
         if (status.matches("Erro")) {
            return R.string.error;
         } else if (status.matches("-1")) {
            return R.string.commom_error;
         } else if (status.matches("1")) {
            return R.string.no_permission_error;
         } else if (status.matches("2")) {
            return R.string.validation_error;
         } else if (status.matches("555")) {
            return R.string.error_message_empty_token;
         } else if (status.matches("ERROR_DUPLICATED_USER")) {
            return R.string.add_user_error_message;
         }
      }
      // An empty status or an unmapped status falls through to null, so the exception carries no
      // resource id.
      return null;
   }

   public <T extends BaseResponse> ResourceException toResult(T response) {
      // Carries the raw status and the server message together with the id, which is null when the
      // server sent a message or the status is unmapped.
      return new ResourceException(response.getStatus(), response.getMessage(), errorMessageId(response));
   }

   @Override
   public void refresh() {
      // Cancels every subscription that subclasses added.
      disposables().dispose();
   }

   protected <T extends BaseResponse> void notifyResult(T response, Callback<T> callback) {
      // With a null callback the result is dropped without notice.
      if (callback == null) {
         return;
      }

      // The response must be non-null, because hasErrors is called on it directly.
      if (response.hasErrors()) {
         callback.onError(toResult(response));
      } else {
         callback.onSuccess(response);
      }
   }

   protected <T extends BaseResponse, Q extends BaseRequest> void notifyResultWithData(
           T response, Q data, ResultCallback<T, Q> callback
   ) {
      if (callback == null) {
         return;
      }

      if (response.hasErrors()) {
         callback.onError(toResult(response));
      } else {
         // Hands back the request that produced this response along with it.
         callback.onResult(response, data);
      }
   }

   // A disposed container can't take new disposables, so a fresh one replaces it.
   public CompositeDisposable disposables() {
      if (disposables == null || disposables.isDisposed()) {
         disposables = new CompositeDisposable();
      }
      return disposables;
   }

}
