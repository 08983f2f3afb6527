/*
 * Talks to the attendance endpoints through a Retrofit-created API and keeps a per-user local copy
 * of supports, comments and notifications in sync with the server. Each call subscribes on the IO
 * scheduler and observes on the Android main thread. Responses without errors are first written
 * through the support or message repositories and only then passed to notifyResult. Per-user
 * timestamps in the session preferences drive incremental fetches: a supports timestamp, a read
 * timestamp and one timestamp per requisition. Listing supports takes two server calls: the first
 * prunes stale local supports and finds allowed ids not yet stored, and the second fetches them.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import android.content.Context;
import android.util.Log;

import br.com.zalbenia.escolaemmovimento.nomeescola.constants.AppConstants;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.Repository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.RepositoryCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.SupportRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AttendanceService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FileUploadService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.e.PublicUrlItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance.ChannelRef;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance.ChannelRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance.ChannelsResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance.CommentsResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance.IdRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance.MessageReadRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance.MessageRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance.StandardAnswersResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance.StandardMessageRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance.SupportAnswerRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance.SupportResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance.TimestampedRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.channel.DeliverChannel;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.message.Message;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support.Request;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage.Attachment;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.OrderedRealmCollection;
import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Serviço para as requisições relacionadas a módulo de atendimento.
 *
 */

public class AttendanceServiceImpl extends BaseService implements AttendanceService {

    //region Fields

    private SessionManager preferences;
    /**
     * Passed to the attachment uploader on every upload; the constructor also uses it to obtain
     * the shared session preferences.
     */
    private Context context;
    /**
     * Each operation calls create(AttendanceRetrofitApi.class) on this instance instead of caching
     * one API proxy.
     */
    private final Retrofit serviceFactory;
    private final SupportRepository supportDao;
    /**
     * Stores Message records under a user key: both the comments fetched per requisition and the
     * notifications built from supports.
     */
    private final Repository<Message> recordDao;
    private final FileUploadService attachmentUploader;

    //endregion

    //region Constructors

    public AttendanceServiceImpl(Retrofit serviceFactory,
                                 Context context,
                                 SupportRepository supportsRepository,
                                 Repository<Message> recordDao,
                                 FileUploadService attachmentUploader) {
        this.serviceFactory = serviceFactory;
        this.context = context;
        // The preference helper comes from the session singleton, so every timestamp read and
        // written here is shared with other users of SessionManager.
        this.preferences = SessionManager.getInstance(context);
        this.supportDao = supportsRepository;
        this.recordDao = recordDao;
        this.attachmentUploader = attachmentUploader;
    }

    //endregion

    //region not public utility methods

    private <T extends CommentsResponse> Disposable saveRequisitionResponse(final int requisicaoId,
                                                                            Single<T> single,
                                                                            final String userKey,
                                                                            final Callback<T> callback) {

        // Stamps each returned comment with the requisition id in its position, then persists the
        // comments under the user key. The callback only hears success after the repository save
        // succeeds. A response flagged with errors skips both the timestamp write and the save.
        return single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<T, Single<T>>() {
                    @Override
                    public Single<T> apply(T response) {
                        List<Message> comments = response.getComments();
                        if (comments != null) {
                            for (final Message comment : comments) {
                                // The position links each stored comment to its requisition; a
                                // null comment list is passed on untouched.
                                comment.setPosition(requisicaoId);
                            }
                        }
                        return Single.just(response);
                    }
                }).toObservable().subscribeWith(new DisposableObserver<T>() {
                    @Override
                    public void onNext(final T response) {
                        if (!response.hasErrors()) {

                            // Stores the response timestamp under this requisition's key; the next
                            // fetchComments for the same id reads it back through lookupText.
                            saveRequisitionValue(userKey, requisicaoId, response.getTimestamp());

                            // notifyResult runs inside the repository callback, so callers see the
                            // result only after the comments are stored.
                            recordDao.saveListWithKey(response.getComments(), userKey, new RepositoryCallback() {

                                @Override
                                public void onSuccess() {
                                    notifyResult(response, callback);
                                }

                                @Override
                                public void onError(Throwable error) {
                                    callback.onError(new Exception(error));
                                }
                            });
                        } else {
                            // Server-side errors are turned into the callback's exception by
                            // toResult instead of being persisted.
                            callback.onError(toResult(response));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or mapping failures are wrapped in a new Exception carrying the
                        // original throwable as its cause.
                        callback.onError(new Exception(e));
                    }


                    @Override
                    public void onComplete() {

                    }
                });
    }

    private <T extends SupportResponse> Disposable handleResponse(Single<T> single, final String key, final Callback<T> callback) {

        // Used for the first phase of a supports listing. When the response has no errors, local
        // supports whose ids are missing from the response's allowed ids are removed before the
        // callback runs. Every callback call is null-guarded here.
        return single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable().subscribeWith(new DisposableObserver<T>() {
                    @Override
                    public void onNext(final T response) {
                        if (response.hasErrors()) {
                            if (callback != null) {
                                callback.onError(toResult(response));
                            }
                        } else {
                            // The callback is invoked only after stale-support removal reports
                            // success, so the callback's follow-up logic runs against the pruned
                            // store.
                            removeStaleSupports(response.getSupports(), response.getAllowedIds(), key, new RepositoryCallback() {
                                @Override
                                public void onSuccess() {
                                    notifyResult(response, callback);
                                }

                                @Override
                                public void onError(Throwable error) {
                                    if (callback != null) {
                                        callback.onError(new Exception(error));
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onError(new Exception(e));
                        }
                    }


                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Channels that share a category produce the same key, so they group under that category.
     * Channels without a category get their own key. The two prefixes keep ids from colliding:
     * category 3 gives "CAT_ID_3", while channel 3 with no category gives "CHANNEL_ID_3".
     */
    private String channelKey(DeliverChannel canal) {
        String template;
        if (canal.getCategory() != null) {
            template = "CAT_ID_%d";
            return String.format(Locale.getDefault(), template, canal.getCategory().getId());
        } else {
            template = "CHANNEL_ID_%d";
            return String.format(Locale.getDefault(), template, canal.getId());
        }
    }

    private List<Integer> findUnsavedIds(List<Request> supports, List<Integer> allowedIds) {
        // Returns each allowed id that has no stored support; the supports argument does not take
        // part. Example: stored ids {2,3} and allowed ids [2,3,4] give [4].
        OrderedRealmCollection<Request> savedSupports = this.supportDao.queryAll();

        List<Integer> unsavedIds = new ArrayList<>();
        boolean notSaved;
        // Nested scan over allowed and stored supports, so cost grows with the product of the two
        // sizes; an empty allowed list returns an empty list.
        for (Integer allowedId : allowedIds) {
            notSaved = true;
            for (Request saved : savedSupports) {
                if (saved.getId() == allowedId) {
                    notSaved = false;
                    break;
                }
            }
            if (notSaved) {
                unsavedIds.add(allowedId);
            }
        }

        return unsavedIds;
    }

    private void sendStandardMessage(User user, Message comment, Callback<CommentsResponse> callback) {

        // A null user returns without calling the callback, so the caller receives neither success
        // nor error.
        if (user == null) {
            return;
        }

        AttendanceRetrofitApi api = serviceFactory.create(AttendanceRetrofitApi.class);
        StandardMessageRequest request = new StandardMessageRequest(user, comment);
        // The disposable goes into the shared disposables() collection instead of being returned.
        // The comment's position doubles as the requisition id for timestamp storage.
        disposables().add(saveRequisitionResponse(comment.getPosition(), api.postStandardMessage(request), user.getUserInternalKey(), callback));
    }

    private void saveNotification(Request support, String userKey) {
        // Saved with a null repository callback, so the notification write completes independently
        // and its failure is not reported.
        Message message = support.buildNotification();
        this.recordDao.saveAsyncWithKey(message, userKey, null);
    }

    private void saveSupport(Request support, String key, RepositoryCallback repositoryCallback) {

        // A null support returns before touching repositoryCallback, so the caller's callback is
        // never reached in that case.
        if (support == null) {
            return;
        }

        // The requester flag is copied from the increment-badge value before both the notification
        // and the support are stored, so both reflect it.
        support.setRequesterFlag(support.getIncrementBadge());
        saveNotification(support, key);
        this.supportDao.saveAsyncWithKey(support, key, repositoryCallback);
    }

    private void saveSupports(List<Request> supports, String key, RepositoryCallback callback) {

        // A null list is reported as an error with a message-less Exception; unlike saveSupport,
        // the callback here must be non-null.
        if (supports == null) {
            callback.onError(new Exception());
            return;
        }

        // A notification is queued for every support before the list itself is saved.
        for (Request support : supports) {
            support.setRequesterFlag(support.getIncrementBadge());
            saveNotification(support, key);
        }

        // The caller's callback follows the list save only; the notification writes queued above
        // are not awaited.
        supportDao.saveListWithKey(supports, key, callback);
    }

    private void removeStaleSupports(List<Request> supports, List<Integer> allowedIds, String key, final RepositoryCallback callback) {
        // Collects the ids of stored supports that no longer appear in allowedIds and hands them
        // to syncSupportByIds. Example: stored {1,2,3} and allowed [2,3,4] give staleIds [1]. An
        // empty allowedIds marks every stored support stale.
        OrderedRealmCollection<Request> savedSupports = this.supportDao.queryAll();

        List<Integer> staleIds = new ArrayList<>();
        boolean isStale;

        for (Request saved : savedSupports) {
            isStale = true;
            for (Integer integer : allowedIds) {
                if (saved.getId() == integer) {
                    isStale = false;
                    break;
                }
            }
            if (isStale) {
                staleIds.add(saved.getId());
            }
        }

        // With nothing stale, the callback succeeds immediately without a repository call.
        if (staleIds.size() > 0) {
            supportDao.syncSupportByIds(staleIds, key, callback);
        } else {
            callback.onSuccess();
        }
    }

    private <T extends SupportResponse> Disposable handleSyncResponse(Single<T> allowedSupports, final String key, final Callback<T> callback) {

        // Second-phase handler: it persists the returned supports with their notifications. After
        // that save succeeds, it writes the response timestamp as both the supports timestamp and
        // the read timestamp, and only then notifies the callback.
        return allowedSupports
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable().subscribeWith(new DisposableObserver<T>() {

                    @Override
                    public void onNext(final T attendanceResponse) {
                        if (attendanceResponse.hasErrors()) {
                            if (callback != null) {
                                callback.onError(toResult(attendanceResponse));
                            }
                        } else {
                            saveSupports(attendanceResponse.getSupports(), key, new RepositoryCallback() {
                                @Override
                                public void onSuccess() {
                                    // Both timestamps move forward only after the save succeeds,
                                    // so a failed save leaves the next incremental fetch starting
                                    // from the old timestamp.
                                    saveTimestamp(key, attendanceResponse.getTimestamp());
                                    saveReadTimestamp(key, attendanceResponse.getTimestamp());
                                    notifyResult(attendanceResponse, callback);
                                }

                                @Override
                                public void onError(Throwable error) {
                                    if (callback != null) {
                                        callback.onError(new Exception(error));
                                    }
                                }
                            });

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onError(new Exception(e));
                        }
                    }


                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void sendRequestMessage(User user, Request support, Callback<SupportResponse> callback) {
        // An update is posted and then processed like a sync response, so the returned supports
        // are stored and the timestamps advanced.
        AttendanceRetrofitApi api = serviceFactory.create(AttendanceRetrofitApi.class);
        Single<SupportResponse> single = api.postMessage(new MessageRequest(user, support));
        disposables().add(
                handleSyncResponse(single, user.getUserInternalKey(), callback)
        );
    }

    private void saveReadTimestamp(String key, String timestamp) {
        Log.d("saveTimestampRead", timestamp);
        // The read timestamp lives in a separate per-user preference file from the supports
        // timestamp, under READ_TIMESTAMP_KEY.
        preferences.putStringPreference(preferences.replaceUserName(AppConstants.ATTENDANCE_READ_PREFERENCES, key), AppConstants.READ_TIMESTAMP_KEY, timestamp);
    }

    //endregion

    //region AttendanceService Impl

    @Override
    public Disposable fetchStandardAnswers(ChannelRequest request, final Callback<StandardAnswersResponse> callback) {
        Retrofit serviceFactory = this.serviceFactory;
        AttendanceRetrofitApi api = serviceFactory.create(AttendanceRetrofitApi.class);
        // Standard answers are passed straight to notifyResult with no local storage and no
        // hasErrors check here. The disposable is returned for the caller to manage.
        return api.getStandardAnswers(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
                .subscribeWith(new DisposableObserver<StandardAnswersResponse>() {
                    @Override
                    public void onNext(StandardAnswersResponse standardAnswersResponse) {
                        notifyResult(standardAnswersResponse, callback);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new Exception(e));
                    }


                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public Disposable fetchChannels(ChannelRef request, final Callback<ChannelsResponse> callback) {
        Retrofit serviceFactory = this.serviceFactory;
        AttendanceRetrofitApi api = serviceFactory.create(AttendanceRetrofitApi.class);

        // Regroups the flat channel list into parents. A categorised channel maps to its category,
        // and an uncategorised channel maps to itself. Each channel is then attached as a child of
        // its parent.
        return api.getChannels(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<ChannelsResponse, Single<ChannelsResponse>>() {
                    @Override
                    public Single<ChannelsResponse> apply(ChannelsResponse channelsResponse) {
                        // Sorting first means children are added to each parent in sorted order.
                        Collections.sort(channelsResponse.getChannels());

                        Map<String, DeliverChannel> channelMap = new HashMap<>();

                        for (DeliverChannel channel : channelsResponse.getChannels()) {
                            // When several channels share a category key, the last category object
                            // put wins. Example: channels 5 and 7 in category 2 leave one entry
                            // under "CAT_ID_2".
                            channelMap.put(channelKey(channel), channel.getCategory() != null ? channel.getCategory() : channel);
                        }

                        // The list is built from the map's values before children are attached,
                        // but it holds the same parent objects, so the additions below show up in
                        // it.
                        List<DeliverChannel> channelsList = new ArrayList<>(channelMap.values());

                        // Each channel's key is computed before its category is cleared, so every
                        // channel still finds its own parent. Clearing the category leaves the
                        // children without a back-reference.
                        for (DeliverChannel channel : channelsResponse.getChannels()) {
                            DeliverChannel parent = channelMap.get(channelKey(channel));
                            if (parent != null) {
                                parent.addChannel(channel);
                                channel.setCategory(null);
                            }
                        }

                        // The response now carries only the parents, replacing the flat list.
                        channelsResponse.setChannels(channelsList);

                        // HashMap values come out in no defined order, so the grouped list is
                        // sorted again after being set on the response.
                        Collections.sort(channelsList);

                        return Single.just(channelsResponse);
                    }
                }).toObservable().subscribeWith(new DisposableObserver<ChannelsResponse>() {
                    @Override
                    public void onNext(ChannelsResponse channelsResponse) {
                        notifyResult(channelsResponse, callback);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new Exception(e));
                    }


                    @Override
                    public void onComplete() {

                    }
                });


    }

    @Override
    public Disposable fetchRequest(IdRequest request, final String key, final Callback<SupportResponse> callback) {
        AttendanceRetrofitApi api = serviceFactory.create(AttendanceRetrofitApi.class);
        // Fetches one support and stores it, with its notification, under the given key before
        // reporting success; errors in the response skip the save.
        return api.getRequest(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
                .subscribeWith(new DisposableObserver<SupportResponse>() {
                    @Override
                    public void onNext(final SupportResponse response) {
                        if (!response.hasErrors()) {
                            Request support = response.getSupport();
                            saveSupport(support, key, new RepositoryCallback() {
                                @Override
                                public void onSuccess() {
                                    notifyResult(response, callback);
                                }

                                @Override
                                public void onError(Throwable error) {
                                    callback.onError(new Exception(error));
                                }
                            });


                        } else {
                            callback.onError(toResult(response));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new Exception(e));
                    }


                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public Disposable fetchComments(User user, Request support, Callback<CommentsResponse> callback) {
        int idRequisition = support.getId();
        String userKey = user.getUserInternalKey();
        Retrofit serviceFactory = this.serviceFactory;
        AttendanceRetrofitApi api = serviceFactory.create(AttendanceRetrofitApi.class);
        // The request carries the timestamp stored for this requisition, read via lookupText, so
        // the server can return only newer comments.
        TimestampedRequest request = new TimestampedRequest(user.getToken(), lookupText(userKey, idRequisition), idRequisition);
        Single<CommentsResponse> single = api.getComments(request);
        // The disposable is returned to the caller rather than added to disposables().
        return saveRequisitionResponse(idRequisition, single, userKey, callback);
    }

    @Override
    public Disposable fetchRequestsByStatus(final User user, Integer status, final Callback<SupportResponse> callback) {
        final AttendanceRetrofitApi api = serviceFactory.create(AttendanceRetrofitApi.class);

        // The first call filters by status only, with no timestamp or ids; its response supplies
        // the allowed ids.
        Single<SupportResponse> singleResponse = api.getSupports(new MessageReadRequest(user.getToken(), null, status, null));

        // This inner callback runs only after stale supports have been pruned by handleResponse.
        return handleResponse(singleResponse, user.getUserInternalKey(), new Callback<SupportResponse>() {
            @Override
            public void onSuccess(SupportResponse attendanceResponse) {

                // Allowed ids with no local record are requested explicitly in the second call.
                List<Integer> unsavedIds = findUnsavedIds(attendanceResponse.getSupports(), attendanceResponse.getAllowedIds());

                // The second call sends the saved supports timestamp plus the missing ids and no
                // status, so it covers both newer changes and unseen supports.
                MessageReadRequest request =
                        new MessageReadRequest(user.getToken(), getSavedTimestamp(user.getUserInternalKey()),
                                null, unsavedIds);

                Single<SupportResponse> responses = api.getSupports(request);

                // The disposable returned here is neither returned nor added to disposables().
                handleSyncResponse(responses, user.getUserInternalKey(), callback);
            }

            @Override
            public void onError(Exception error) {
                if(callback != null) {
                    callback.onError(error);
                }

            }
        });
    }

    @Override
    public Disposable fetchRequestsByText(final User  user, final String key, final Callback<SupportResponse> callback) {
        final AttendanceRetrofitApi api = serviceFactory.create(AttendanceRetrofitApi.class);

        // Unlike the status variant, the first call already carries the saved supports timestamp.
        // The given key is used for both preferences and storage instead of the user's internal
        // key.
        Single<SupportResponse> singleResponse = api.getSupports(new MessageReadRequest(user.getToken(), getSavedTimestamp(key), null, null));

        // Same two-phase flow as fetchRequestsByStatus: prune stale supports, request the missing
        // allowed ids, then persist through handleSyncResponse.
        return handleResponse(singleResponse, key, new Callback<SupportResponse>() {
            @Override
            public void onSuccess(SupportResponse attendanceResponse) {

                List<Integer> unsavedIds = findUnsavedIds(attendanceResponse.getSupports(), attendanceResponse.getAllowedIds());

                MessageReadRequest request =
                        new MessageReadRequest(user.getToken(), getSavedTimestamp(key),
                                null, unsavedIds);

                Single<SupportResponse> responses = api.getSupports(request);

                handleSyncResponse(responses, key, callback);
            }

            @Override
            public void onError(Exception error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    //endregion

    //region Normal set up

    public String getSavedTimestamp(String key) {
        // Reads the per-user supports timestamp, which saveTimestamp writes after each successful
        // sync.
        return preferences.getStringPreference(preferences.replaceUserName(AppConstants.ATTENDANCE_PREFERENCES, key), AppConstants.SUPPORTS_TIMESTAMP_KEY);
    }

    @Override
    public String lookupText(String key, int id) {
        // The "{requisitionID}" placeholder in the key template is replaced with the id; for id 42
        // the key contains "42" in its place. This matches the key that saveRequisitionValue
        // writes.
        String requisitionID = AppConstants.REQUISITION_TIMESTAMP_KEY.replace("{requisitionID}", Integer.toString(id));
        return preferences.getStringPreference(preferences.replaceUserName(AppConstants.ATTENDANCE_PREFERENCES, key), requisitionID);
    }

    @Override
    public void refresh() {
        // The uploader is refreshed together with the base service so that both are reset
        // together.
        super.refresh();
        this.attachmentUploader.refresh();
    }


    //endregion

    //region Public Methods

    public void sendAnswer(SupportAnswerRequest answer, String key, Callback<SupportResponse> callback) {
        AttendanceRetrofitApi api = serviceFactory.create(AttendanceRetrofitApi.class);
        Single<SupportResponse> single = api.postAnswer(answer);
        disposables().add(
                handleSyncResponse(single, key, callback)
        );
    }

    @Override
    public void createRequest(final User user, final Request support, Message answer,
                              Attachment file, String timestamp, final Callback<SupportResponse> callback) {
        final String key = user.getUserInternalKey();

        // The request is built before any upload, so the attachment id can be added later with
        // withAttachmentId.
        final SupportAnswerRequest request = new SupportAnswerRequest(user, support, answer, timestamp);

        if (file != null) {
            // The String callback's success is ignored, and only its error is forwarded. The send
            // starts from the PublicUrlItem callback once the uploaded file's id is known.
            this.attachmentUploader.uploadFile(context, file.getUri(), file.isImage(), new Callback<String>() {
                @Override
                public void onSuccess(String data) {
                }

                @Override
                public void onError(Exception error) {
                    callback.onError(error);
                }

            }, new Callback<PublicUrlItem>() {
                @Override
                public void onSuccess(PublicUrlItem item) {
                    // The answer is sent only after the upload reports a PublicUrlItem, carrying
                    // that item's id as the attachment.
                    sendAnswer(request.withAttachmentId(item.getId()), key, callback);
                }

                @Override
                public void onError(Exception error) {
                    callback.onError(error);
                }
            });
        } else {
            // With no file the answer is sent at once; sendAnswer tracks the disposable in
            // disposables().
            sendAnswer(request, key, callback);
        }
    }

    @Override
    public void addComment(User user, Attachment file, Message answer, final Callback<CommentsResponse> callback) {
        if (file != null) {
                // Same two-callback upload pattern as createRequest; the message is posted only
                // from the PublicUrlItem callback.
                this.attachmentUploader.uploadFile(context, file.getUri(), file.isImage(), new Callback<String>() {
                    @Override
                    public void onSuccess(String s) {
                    }

                    @Override
                    public void onError(Exception e) {
                        callback.onError(e);
                    }

                }, new Callback<PublicUrlItem>() {
                    @Override
                    public void onSuccess(PublicUrlItem fileId) {
                        answer.setReplyToId(fileId.getId());
                        sendStandardMessage(user, answer, callback);
                    }

                    @Override
                    public void onError(Exception error) {
                        callback.onError(error);
                    }
                });
        } else {
            // Without a file the comment is sent directly, still through saveRequisitionResponse,
            // so the comments and requisition timestamp are stored.
            sendStandardMessage(user, answer, callback);
        }
    }

    @Override
    public void updateRequest(final User user, Attachment file, final Request support, final Callback<SupportResponse> callback) {
        if (file != null) {
            // The support message is sent only after the upload returns its PublicUrlItem; upload
            // errors from either callback go straight to the caller.
            this.attachmentUploader.uploadFile(context, file.getUri(), file.isImage(), new Callback<String>() {
                @Override
                public void onSuccess(String s) {
                }

                @Override
                public void onError(Exception e) {
                    callback.onError(e);
                }
            }, new Callback<PublicUrlItem>() {
                @Override
                public void onSuccess(PublicUrlItem fileId) {
                    support.setUnreadCount(fileId.getId());
                    sendRequestMessage(user, support, callback);
                }

                @Override
                public void onError(Exception error) {
                    callback.onError(error);
                }
            });
        } else {
            // Without a file the support is posted immediately and the reply is handled by
            // handleSyncResponse.
            sendRequestMessage(user, support, callback);
        }
    }


    //endregion

    //region save utility methods

    public void saveRequisitionValue(String key, int id, String timestamp) {
        // Counterpart of lookupText: it writes the timestamp under the same per-requisition key in
        // the per-user attendance preferences.
        String requisitionID = AppConstants.REQUISITION_TIMESTAMP_KEY.replace("{requisitionID}", Integer.toString(id));
        preferences.putStringPreference(preferences.replaceUserName(AppConstants.ATTENDANCE_PREFERENCES, key), requisitionID, timestamp);
    }

    public void saveTimestamp(String key, String timestamp) {
        Log.d("saveTimestamp", timestamp);
        // Called after a successful sync; getSavedTimestamp reads this value to build the next
        // incremental supports request.
        preferences.putStringPreference(preferences.replaceUserName(AppConstants.ATTENDANCE_PREFERENCES, key), AppConstants.SUPPORTS_TIMESTAMP_KEY, timestamp);
    }

    //endregion

}
