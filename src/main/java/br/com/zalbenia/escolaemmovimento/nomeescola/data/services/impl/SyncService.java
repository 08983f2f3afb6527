/*
 * Fetches document content and folder counters from Retrofit endpoints on the io scheduler and
 * delivers results on the Android main thread, through BaseService notify helpers or the
 * callback's onError. Folder counters are incremental: the request carries the user's last sync
 * timestamp from SessionManager. A response without errors is saved to a Realm-backed group
 * repository, then the new timestamp is stored and the caller notified. The timestamp advances
 * only when that save succeeds and the response status is "0".
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import android.text.TextUtils;

import br.com.zalbenia.escolaemmovimento.nomeescola.constants.AppConstants;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.GroupRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.RepositoryCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm.DocumentRealmDataSource;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ResultCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.ContentService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.ContentService.ContentRetrofitApi;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.d.ActionRecord;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.d.DocumentList;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.d.DocumentWrapper;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.d.TokenBody;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.d.a.DocumentRecord;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.d.a.TokenTimestamp;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DateUtils;

import io.reactivex.Observable;

import java.util.Calendar;

public class SyncService extends BaseService implements ContentService {

    private final retrofit2.Retrofit apiClient;
    /**
     * Public and reassignable; fetchFolderCounters and the sync-date helpers read it on every
     * call.
     */
    public SessionManager preferences;
    /**
     * Created in the constructor rather than injected; holds the groups saved by
     * fetchFolderCounters under each user's internal key.
     */
    public GroupRepository database;

    public SyncService(SessionManager session, retrofit2.Retrofit apiClient) {
        this.apiClient = apiClient;
        this.preferences = session;
        this.database = new DocumentRealmDataSource();
    }

    /**
     * Get the last date that the user made a synchronism, or today's midnight when none is stored.
     */
    public String getLastSyncDate(User user) {
        String key = preferences.getUserKeyedPreference(AppConstants.SYNC_PREFERENCES_KEY, user);
        String timestamp = preferences.getStringPreference(key, AppConstants.SYNC_TIMESTAMP_KEY);

        // With no stored value, the default is today with only the hour and minute zeroed. Seconds
        // and milliseconds keep the current time, so a call at 14:37:12.345 gives a result ending
        // in "00:00:12.345". A formatting failure is ignored, and the empty or null stored value
        // is returned.
        if (TextUtils.isEmpty(timestamp)) {
            Calendar calendar = Calendar.getInstance();
            try {
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                timestamp = DateUtils.formatDate(calendar.getTime(),
                        "yyyy-MM-dd HH:mm:ss.SSS");
            } catch (Exception ignored) {

            }
        }
        return timestamp;
    }

    @Override
    public void fetchDocument(TokenBody attributes, final Callback<DocumentWrapper> callback) {
        // Relays the single DocumentWrapper unchanged; nothing is stored locally.
        Observable<DocumentWrapper> documentObservable = apiClient.create(ContentRetrofitApi.class)
                .fetchDocument(attributes);

        io.reactivex.disposables.Disposable disposable = documentObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .firstElement().subscribeWith(new io.reactivex.observers.DisposableMaybeObserver<DocumentWrapper>() {
                    @Override
                    public void onSuccess(DocumentWrapper documentWrapper) {
                        notifyResult(documentWrapper, callback);
                    }

                    @Override
                    public void onError(Throwable error) {
                        callback.onError(new Exception(error));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposables().add(disposable);
    }

    @Override
    public void fetchFolder(final ActionRecord attributes,
                           final ResultCallback<DocumentList, ActionRecord> callback) {

        Observable<DocumentList> actionObservable = apiClient.create(ContentRetrofitApi.class)
                .fetchFolder(attributes);

        io.reactivex.disposables.Disposable disposable = actionObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .firstElement().subscribeWith(new io.reactivex.observers.DisposableMaybeObserver<DocumentList>() {
                    @Override
                    public void onSuccess(DocumentList response) {
                        // notifyResultWithData receives both the response and the request
                        // attributes that produced it.
                        notifyResultWithData(response, attributes, callback);
                    }

                    @Override
                    public void onError(Throwable error) {
                        callback.onError(new Exception(error));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposables().add(disposable);
    }

    @Override
    public void fetchFolderCounters(final User user,
                              TokenTimestamp attributes,
                              final Callback<DocumentRecord> callback) {
        // Overwrites the timestamp on the caller's attributes object, so any value the caller set
        // is replaced by the stored sync date.
        attributes.setTimestamp(getLastSyncDate(user));
        Observable<DocumentRecord> documentObservable = apiClient.create(
                br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.ContentService
                        .ContentRetrofitApi.class).fetchFolderCounters(attributes);

        io.reactivex.disposables.Disposable disposable = documentObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .firstElement().subscribeWith(new io.reactivex.observers.DisposableMaybeObserver<DocumentRecord>() {
                    @Override
                    public void onSuccess(final DocumentRecord response) {
                        // A response with errors is forwarded without saving documents or
                        // advancing the sync date.
                        if (response.hasErrors()) {
                            notifyResult(response, callback);
                        } else {
                            database.saveAllGroupsByKey(response.getDocumentos(),
                                    user.getUserInternalKey(), new RepositoryCallback() {
                                        @Override
                                        public void onSuccess() {
                                            // The sync date is stored only after the repository
                                            // save succeeds. A failed save keeps the old
                                            // timestamp, so the next call requests the same range
                                            // again.
                                            saveSyncDate(user, response);
                                            notifyResult(response, callback);
                                        }

                                        @Override
                                        public void onError(Throwable t) {
                                            callback.onError(new Exception(t));
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        callback.onError(new Exception(error));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        disposables().add(disposable);
    }

    /**
     * Stores the response timestamp under the user's sync key only when the status is exactly "0".
     * Any other status leaves the previous date in place, and getLastSyncDate keeps returning it.
     */
    public void saveSyncDate(User user, DocumentRecord response) {
        String status = response.getStatus();
        if (status.equals("0")) {
            String key = preferences.getUserKeyedPreference(AppConstants.SYNC_PREFERENCES_KEY, user);
            preferences.putStringPreference(key, AppConstants.SYNC_TIMESTAMP_KEY, response.getTimestamp());
        }
    }
}
