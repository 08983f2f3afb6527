/*
 * Coordinates a feed entry's support-channel lookup and the recording of user interactions (app
 * open, like, archive, mark) for an attached view. Interaction records go to channelRepository,
 * then to pendingStore keyed by the first record's origin, and syncPending later sends what
 * pendingStore holds through syncService. Network calls join the inherited CompositeDisposable so
 * release and onComplete cancel them, and callbacks check view for null because results can arrive
 * after detach.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.presenter.feed;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.DateRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.FeedRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.RepositoryCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.SupportRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.presenter.DisposableHolder;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AttendanceService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FeedService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance.ChannelRef;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance.ChannelsResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance.SupportResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.interaction.InteractionList;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.interaction.InteractionRecord;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.channel.DeliverChannel;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support.Request;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.interactions.FeedInteractions;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FeedInteractionPresenter extends DisposableHolder implements FeedInteractionContract.Presenter {

    private final AttendanceService feedService;
    private final FeedRepository channelRepository;
    private final SupportRepository interactionDao;

    private FeedInteractionContract.View2 view;
    private final FeedService syncService;
    private final DateRepository pendingStore;
    /**
     * Last entry and user given to loadEntryState; feedCallback reads them, so they are set before
     * fetchRequestsByStatus runs with that callback.
     */
    private FeedEntry feedEntry;
    private User user;


    /**
     * Maps the channel response to one of three view states: an error when nothing can be
     * extracted (routed through onError), empty when the channel reports itself invalid, otherwise
     * the channel with no request and linkClosed false.
     */
    private final Callback<ChannelsResponse> channelCallback = new Callback<ChannelsResponse>() {
        @Override
        public void onSuccess(ChannelsResponse response) {
            if (view == null) return;
            DeliverChannel feedChannel = extractChannel(response);

            if (feedChannel == null || feedChannel.isInvalidChannel()) {
                if (feedChannel == null) {
                    onError(new Exception());
                } else {
                    view.showEmpty();
                }
            } else {
                view.showChannel(feedChannel, null, false);
            }
        }

        @Override
        public void onError(Exception e) {
            if (view != null) {
                view.showError(e);
            }
        }
    };


    /**
     * Re-runs loadEntryState for the remembered entry with linkClosed false, so a second pass that
     * still counts zero requests falls through to requestChannel instead of fetching again, which
     * ends the round trip.
     */
    private final Callback<SupportResponse> feedCallback = new Callback<SupportResponse>() {
        @Override
        public void onSuccess(SupportResponse response) {
            loadEntryState(feedEntry, user, false);
        }

        @Override
        public void onError(Exception e) {
            if (view != null) {
                view.showError(e);
            }
        }
    };

    /**
     * Shared reporter for repository saves and syncs; the Throwable is wrapped because
     * showSaveError takes an Exception.
     */
    private final RepositoryCallback syncCallback = new RepositoryCallback() {
        @Override
        public void onSuccess() {
            if (view != null) {
                view.onSuccess();
            }
        }

        @Override
        public void onError(Throwable throwable) {
            if (view != null) {
                view.showSaveError(new Exception(throwable));
            }
        }
    };


    public FeedInteractionPresenter(AttendanceService feedService,
                                    SupportRepository interactionDao, FeedService syncService,
                                    FeedRepository channelRepository, DateRepository pendingStore) {

        this.feedService = feedService;
        this.interactionDao = interactionDao;

        this.syncService = syncService;
        this.channelRepository = channelRepository;
        this.pendingStore = pendingStore;

    }

    /**
     * Takes the first channel, descends one level to its first nested channel when it has any, and
     * preselects the client when there is exactly one. Example: a first channel holding
     * sub-channels A and B yields A, and if A has one client that client is marked selected. A
     * null response or an empty channel list gives null.
     */
    private DeliverChannel extractChannel(ChannelsResponse response) {
        if (response == null || response.getChannels().size() <= 0) return null;

        DeliverChannel feedChannel = response.getChannels().get(0);

        if (feedChannel.getChannels() != null && feedChannel.getChannels().size() > 0) {
            feedChannel = feedChannel.getChannels().get(0);
        }

        if (feedChannel.getClients() != null && feedChannel.getClients().size() == 1) {
            feedChannel.getClients().get(0).setSelected_SelItem(true);
        }
        return feedChannel;
    }

    /**
     * Uses the user's token and the entry's support channel id; the result goes to channelCallback
     * and the subscription is tracked for disposal.
     */
    private void requestChannel(FeedInteractions interactions, User user) {
        getDisposables().add(feedService
                .fetchChannels(
                        new ChannelRef(user.getToken(), interactions.getIdSupportChannel()),
                        channelCallback));
    }

    /**
     * Saves to channelRepository first and copies the records to pendingStore only after that
     * succeeds, so the view's onSuccess comes from the pendingStore step; a failed first save
     * reaches the view as a save error.
     */
    private void persistInteractions(final List<InteractionRecord> records) {
        channelRepository.saveEntries(records,
                new RepositoryCallback() {
                    @Override
                    public void onSuccess() {
                        dispatchInteractions(records, true);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        syncCallback.onError(throwable);
                    }
                });
    }

    /**
     * Null or empty lists do nothing; the whole batch is keyed by the first record's origin. sync
     * decides whether syncCallback reports the outcome or it goes unreported.
     */
    private void dispatchInteractions(List<InteractionRecord> records, boolean sync) {
        if (records != null && records.size() > 0 ) {
            if(sync) {
                pendingStore.saveListWithKey(records, records.get(0).getOrigin(), syncCallback);
            } else {
                pendingStore.saveListWithKey(records, records.get(0).getOrigin(), null);
            }
        }
    }

    /**
     * Counts stored requests for the entry with flag false and with flag true, then branches.
     * Example: counts 1 and 2 show the stored request; a false-count of 3 shows linkClosed true; a
     * false-count of 0 with linkClosed true fetches requests and re-enters via feedCallback; 0
     * otherwise asks for a channel.
     */
    private void loadEntryState(FeedEntry feedEntry, User user, boolean linkClosed) {
        this.feedEntry = feedEntry;
        this.user = user;
        FeedEntry entry = feedEntry;
        FeedInteractions interactions = entry.getInteractions();

        Long countDeliver = interactionDao.countSupport(feedEntry.getId(),
                feedEntry.getUserSessionKey(), false);

        Long countDeleted = interactionDao.countSupport(feedEntry.getId(),
                feedEntry.getUserSessionKey(), true);

        if (countDeliver > 0) {
            // Runs before the view check, so the entry is removed from syncService even when no
            // view is attached.
            refreshEntry(feedEntry);

            if (view == null) return;

            if (countDeliver == 1 && countDeleted > 0) {
                Request support = interactionDao.findSupportByKey(feedEntry.getId(),
                        feedEntry.getUserSessionKey());

                view.showChannel(null, support, false);

            } else {
                view.showChannel(null, null, true);
            }

            // No callback here, so this refresh never reaches the view.
            getDisposables().add(feedService
                    .fetchRequestsByStatus(user, feedEntry.getId(),
                            null));

        } else {
            if (countDeliver == 0 && linkClosed) {
                getDisposables().add(feedService
                        .fetchRequestsByStatus(user, feedEntry.getId(),
                                feedCallback));

            } else {
                requestChannel(interactions, user);
            }
        }
    }

    /**
     * Sends all records as one InteractionList; the list must be non-empty because the first
     * record's timestamp is read. On success, sync true calls syncDate and false calls removeDate
     * on pendingStore with that timestamp, reported through syncCallback; on failure the view sees
     * a save error only when persists is true.
     */
    public void sendInteractions(List<InteractionRecord> records, final boolean sync, final boolean persists) {
        InteractionList request = new InteractionList();
        request.setInteractions(records);

        final Date timestamp = records.get(0).getTimestamp();
        getDisposables().add(syncService
                .sendInteraction(request, new Callback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (sync) {
                            pendingStore.syncDate(timestamp, syncCallback);
                        } else {
                            pendingStore.removeDate(timestamp, syncCallback);
                        }

                        timber.log.Timber.d("Save Interactions Success");
                    }

                    @Override
                    public void onError(Exception e) {
                        if (view != null) {
                            if (persists) view.showSaveError(e);
                        }
                        timber.log.Timber.d("Save Interactions Error");
                    }
                }));
    }

    /**
     * After this, callbacks still in flight find view null and show nothing; getDisposables will
     * hand out a fresh container if the presenter is reused.
     */
    @Override
    public void onComplete() {
        super.onComplete();
        pendingStore.clear();
        view = null;
    }

    @Override
    public void setView(FeedInteractionContract.View2 view) {
        this.view = view;
    }

    /**
     * Goes straight to pendingStore, skipping channelRepository, with syncCallback reporting the
     * save.
     */
    @Override
    public void logAppOpen(NewsItem newsItem, User mUser) {
        List<InteractionRecord> records = new ArrayList<>();
        records.add(new InteractionRecord(newsItem, mUser, "ABERTURA_APP", null));

        dispatchInteractions(records, true);
    }

    @Override
    public void refreshEntry(FeedEntry feedEntry) {
        syncService.removeFeedEntry(feedEntry);

        if (view != null) {
            view.onEntryUpdated();
        }
    }

    /**
     * The record carries the opposite of the entry's current sent-like state, so an entry already
     * liked produces a record with false; it then follows the persistInteractions path.
     */
    @Override
    public void toggleLike(FeedEntry feedEntry, User mUser) {
        FeedInteractions interactions = feedEntry.getInteractions();
        boolean like = !interactions.getSentLike();

        List<InteractionRecord> records = new ArrayList<>();
        records.add(new InteractionRecord(feedEntry, mUser, "CURTIDA_APP", like));

        persistInteractions(records);
    }

    @Override
    public void archive(FeedEntry feedEntry, User mUser, boolean archive) {
        List<InteractionRecord> records = new ArrayList<>();
        records.add(new InteractionRecord(feedEntry, mUser, "ARQUIVAMENTO_APP",
                archive));

        persistInteractions(records);
    }

    /**
     * Passes false as the fourth argument to unarchiveByKey; both callback methods are empty, so
     * neither outcome reaches the view.
     */
    @Override
    public void saveTag(String key, Integer requestType, Boolean read) {
        channelRepository.unarchiveByKey(key, requestType, read, false, new RepositoryCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    @Override
    public void markAttendance(FeedEntry feedEntry, User mUser, boolean attention) {
        List<InteractionRecord> records = new ArrayList<>();
        records.add(new InteractionRecord(feedEntry, mUser, "MARCACAO_APP",
                attention));

        persistInteractions(records);
    }

    /**
     * Same arguments as saveTag but through updateFlagsByKey, with the outcome likewise
     * unreported.
     */
    @Override
    public void removeTag(String key, Integer requestType, Boolean read) {
        channelRepository.updateFlagsByKey(key, requestType, read, false, new RepositoryCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * Sends everything pendingStore holds with sync and persists true, so success syncs the first
     * record's date and failure shows a save error; a null or empty result sends nothing, which
     * also keeps sendInteractions from reading an absent first record.
     */
    @Override
    public void syncPending() {
        List<InteractionRecord> records = pendingStore.queryAllDates();

        if (records != null && records.size() != 0) {
            sendInteractions(records, true, true);
        }
    }

    /**
     * With linkOpened true the channel is requested at once; otherwise loadEntryState runs with
     * linkClosed true, allowing one fetch-and-recheck round. An entry without interactions reports
     * an error through view, which must be attached here.
     */
    @Override
    public void openEntry(FeedEntry feedEntry, User user, boolean linkOpened) {
        FeedInteractions interactions = feedEntry.getInteractions();

        if (interactions != null) {
            if (linkOpened) {
                requestChannel(interactions, user);
            } else {
                loadEntryState(feedEntry, user, true);
            }
        } else {
            view.showError(new Exception());
        }
    }

    /**
     * Cancels tracked subscriptions but keeps the view and pendingStore contents; later calls get
     * a new container from getDisposables.
     */
    @Override
    public void release() {
        getDisposables().dispose();
    }
}
