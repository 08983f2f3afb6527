/*
 * Drives the details screen for one news item: it turns the entry into a list of integer row
 * types, serves the object behind each row, and answers clicks by opening files, images, videos
 * and links or by passing like, reply, toggleMark and toggleFiled actions to the shared feed
 * presenter. attachView binds the view, registers this object as the feed presenter's reload
 * listener, then submits any answer and starts the attachment fetch. The entry, selectedFile and
 * the loading flags decide which rows exist, and the callbacks check for a null view, so results
 * arriving after detachView are dropped.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.details;

import android.util.Pair;
import android.view.View;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AttachmentService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.EventService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FeedService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.NewsRemoteService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.message.MessageAttachments;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.message.MessageWithId;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.detail.FeedResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attachments.FileDescriptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.PresenterHolder;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.mvp.FeedContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class FeedEntryDetailsPresenter extends PresenterHolder implements Callback<MessageAttachments>,
    FeedContract.OnRefreshListener, FeedDetailsContract.FeedDetailsPresenter {

    private final FeedContract.FeedView entryPresenter;
    /**
     * One integer per list row, rebuilt whole by buildViewTypes; null until the first build, which
     * getCount triggers on demand.
     */
    private List<Integer> viewTypes;
    private NewsItem entry;
    /**
     * Row index of the first attachment row; getItem subtracts it from a position to get the index
     * into the entry's file list.
     */
    private Integer attachmentOffset;
    private SessionManager answerFormatter;
    private NewsRemoteService answerService;
    private AttachmentService attachmentService;
    private FileDescriptor selectedFile;
    private final User user;
    private FeedDetailsContract.FeedDetailsView view;
    /**
     * needsAttachments stays true until a fetch succeeds, loadingAttachments is true while one is
     * in flight, and loadingVideo makes getCount report no rows during event and video reloads. A
     * remote answer send happens only while answerFailed is false; onAnswerUpdated sets it and
     * onAnswerError clears it.
     */
    private boolean answerFailed, needsAttachments, loadingVideo, loadingAttachments;
    private EventService eventService;
    private FeedService feedService;
    /**
     * Built once by getEventCallback and reused for later reloads; null before the first reload.
     */
    private Callback<FeedResponse> eventCallback;

    public FeedEntryDetailsPresenter(FeedService feedService,
                                     EventService eventService,
                                     NewsRemoteService answerService,
                                     AttachmentService attachmentService,
                                     SessionManager answerFormatter,
                                     NewsItem entry,
                                     FeedContract.FeedView presenter) {

        this.answerFormatter = answerFormatter;
        this.answerService = answerService;
        this.attachmentService = attachmentService;
        this.entryPresenter = presenter;
        this.eventService = eventService;
        this.feedService = feedService;
        // With no logged-in user this falls back to a new empty User, so later calls such as
        // user.getToken() do not run on a null user.
        User temp = answerFormatter.getCurrentUser();

        this.user = temp == null ? new User() : temp;
        this.entry = entry;
        loadingAttachments = false;
        answerFailed = false;
        loadingVideo = false;
        attachmentOffset = 0;
        needsAttachments = true;
        clear();
    }

    private void showImageGallery(View v, Pair data) throws Exception {
        if (view != null)
            view.showMenu((String[]) data.second, (Integer) data.first, v);
    }

    /**
     * The image list is built on the io scheduler and the menu shown on the main thread; the
     * subscription is added to getPresenter(), and the Throwable is wrapped because showLoadError
     * takes an Exception.
     */
    private void loadImageGallery(String selectedImage, View v) {
        Disposable subscription = Observable
            .fromCallable(() -> buildImageList(selectedImage))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(data -> showImageGallery(v, data),
                error -> showLoadError(new Exception(error)));
        getPresenter().add(subscription);
    }

    private void updateAnswer(String answer, String status) {
        if (view == null) return;
        entry.setAnswer(answer);
        view.showContent();
    }

    /**
     * Returns true when the descriptor is a video so callers know the click was handled. Needs a
     * non-null view; both callers check it first.
     */
    private boolean openVideo(FileDescriptor descriptor) {
        if (descriptor != null && descriptor.isVideo()) {
            if (descriptor.isYoutubeVideo()) view.saveFile(descriptor);
            else {
                //Local video
                view.shareFile(descriptor);
            }
            return true;
        }
        return false;
    }

    private void onEventLoaded(Event data) {
        if (view != null) {
            loadingVideo = false;
            view.setLoading(false);
            setEntry(data);
            buildViewTypes();
            view.showOptionsDialog();
        }
    }

    private void showLoadError(Exception error) {
        if (view != null) view.showWarning(error);
        else return;
    }

    private boolean openEntryVideo(NewsItem entry) {
        if (view == null) return false;

        if (entry instanceof FeedEntry) {
            return openVideo(((FeedEntry) entry).getVideoDescriptor());
        } else return false;
    }

    private void onAnswerError(Exception error) {
        if (view == null) return;

        answerFailed = false;
        refreshAnswerView();
        view.showError(error);
    }

    private void showMessage(String message) {
        if (view != null) view.showToast(message);
    }

    /**
     * Example: header H and files A (image), B (PDF), C (image) with C selected: the list is [H,
     * A] when C matches, so the index is 2, then C is added, giving (2, [H, A, C]). The index is
     * taken before the isImage check, so it is the slot the matching file would fill.
     */
    private Pair buildImageList(String selectedImageUrl) throws Exception {
        String[] images;
        List<String> picturesUrls = new ArrayList<>();
        int selectedImage = 0;
        if (AppUtils.isNotEmpty(entry.getImageUrl()))
            picturesUrls.add(entry.getImageUrl());

        if (entry.getListFiles().size() > 0) {
            for (FileDescriptor file : entry.getListFiles()) {
                if (selectedImageUrl.equalsIgnoreCase(file.getFileUrl())) selectedImage = picturesUrls.size();
                if (file.isImage()) {
                    picturesUrls.add(file.getFileUrl());
                }
            }
        }
        images = new String[picturesUrls.size()];
        picturesUrls.toArray(images);
        return new Pair(selectedImage, images);
    }

    private void showFeedError(Exception e) {
        if (view != null) {
            view.setLoading(false);
            view.showError2(e);
        }
    }

    private void onAnswerUpdated(String answerUrl) {
        if (view == null) return;
        answerFailed = true;
        refreshAnswerView();
    }

    /**
     * Lazily built so one callback object serves every reload. On success it keeps the current
     * entry when the response has no entries, but still clears loadingVideo and rebuilds the rows.
     */
    private Callback<FeedResponse> getEventCallback() {
        if (eventCallback == null) {

            eventCallback = new Callback<FeedResponse>() {
                @Override
                public void onSuccess(FeedResponse data) {
                    if (view != null) {
                        loadingVideo = false;
                        view.setLoading(false);
                        if (data.getEntries().size() > 0) setEntry(data.getEntries().get(0));
                        buildViewTypes();
                        view.showOptionsDialog();
                    }
                }

                @Override
                public void onError(Exception error) {
                    if (view != null) {
                        view.setLoading(false);
                        view.showError2(error);
                    }
                }
            };
        }
        return eventCallback;
    }

    /**
     * Example: a FeedEntry with HTML, two fetched files (a PDF and a WEBVIEW) and non-null
     * interactions gives [0, 5, 3, 7, 1] with attachmentOffset 2; before the fetch, with no file
     * selected, the files collapse to one 6 row: [0, 5, 6, 1]. attachmentOffset keeps its old
     * value when the entry has no attachments.
     */
    private void buildViewTypes() {
        List<Integer> types = new ArrayList<>();
        if (entry instanceof Event) types.add(2);
        if (entry instanceof FeedEntry) {
            types.add(0);
            if (((FeedEntry) entry).showHtml())
                types.add(5);
        }

        if (entry.getHasAttach() || entry.getListFiles().size() > 0) {
            attachmentOffset = types.size();
            // Per-file rows appear while a fetch runs, after one has finished, or when a file is
            // selected; otherwise a single 6 row stands for the unfetched files, and a click on it
            // calls loadAttachments.
            if (loadingAttachments || !needsAttachments || selectedFile != null) {
                for (FileDescriptor file : entry.getListFiles())
                    types.add(file.getFileType().equalsIgnoreCase("WEBVIEW") ? 7 : 3);
            } else
                types.add(6);
        }

        if (entry instanceof FeedEntry && ((FeedEntry) entry).getInteractions() != null) {
            types.add(1);
        }

        viewTypes = types;
    }

    private int getAttachmentOffset() {
        return attachmentOffset;
    }

    /**
     * Expects an attached view, since view is used without a check. refreshAnswerView runs before
     * the send so the view shows the answer stored for this user and entry.
     */
    private void submitAnswer() {
        if (canSubmitAnswer()) {
            view.hideProgress();
            refreshAnswerView();
            if (!answerFailed) saveAnswerRemotely();
        }
    }

    private void saveAnswerRemotely() {
        if (view == null) return;

        view.hideProgress();
        answerService.sendNews(user, entry,
            this::onAnswerUpdated,
            this::onAnswerError);
    }

    /**
     * The answer comes from answerFormatter for this user and entry and is copied onto the entry;
     * the boolean passed to the view says whether it is non-empty.
     */
    private void refreshAnswerView() {
        if (view == null) return;
        String answer = answerFormatter.getNewsUrl(user, entry);
        entry.setAnswer(answer);

        view.showInteractionMessage(answer, AppUtils.isNotEmpty(answer));
        view.showEmpty();
    }

    private boolean canSubmitAnswer() {
        return entry.isValidTypeAnswer() &&
            selectedFile == null;// apenas se nao tiver anexo selecionado
    }

    /**
     * Assumes the entry is an Event; the FeedEntry comes from feedService.fetchFeedEntry through
     * toFeedEntry.
     */
    private void markEvent() {
        FeedEntry feedEntry = toFeedEntry((Event) entry);
        entryPresenter.toggleMark(feedEntry, user);
    }

    private void openEvent() {
        FeedEntry feedEntry = toFeedEntry((Event) entry);
        entryPresenter.toggleFiled(feedEntry, user);
    }

    /**
     * Flips only the local sentLike flag; the server call for this click is the markRead made just
     * before it in onItemClick.
     */
    private void toggleLike() {
        FeedEntry feedEntry = (FeedEntry) entry;
        feedEntry.getInteractions().setSentLike(!feedEntry.getInteractions().getSentLike());
    }

    /**
     * An Event that already carries files skips the network and goes straight to onSuccess.
     * Otherwise a fetch starts only when the entry has attachments and none have been fetched;
     * only a FeedEntry sends the request, with the user's token and the entry id, and this object
     * receives the result.
     */
    private void loadAttachments() {

        if (view == null) return;

        if (entry.getListFiles().size() > 0 && entry instanceof Event) {
            //Se o evento já tiver attachments não é necessário baixar novamente
            onSuccess(new MessageAttachments(entry.getListFiles()));
        } else if (entry.getHasAttach() && needsAttachments) {
            loadingAttachments = true;
            view.showLoading();
            if (entry instanceof FeedEntry) {
                MessageWithId request = new MessageWithId(user.getToken(), entry.getId());
                attachmentService.fetchAttachments(request, this);
            }
        }

    }

    /**
     * Sets the local sentReply flag and opens the answer dialog; the view must be attached, since
     * it is used without a check.
     */
    private void markAsReplied() {
        if (entry instanceof FeedEntry) {
            ((FeedEntry) entry).getInteractions().setSentReply(true);
            view.showAnswerDialog();
        }

    }

    @Override
    public void onRefresh() {
        markAsReplied();
        entryPresenter.refresh();
    }

    /**
     * The view is cleared first so callbacks still in flight find it null and do nothing; at the
     * end this object is unregistered as the feed presenter's reload listener.
     */
    @Override
    public void detachView() {
        super.detachView();
        view = null;
        entryPresenter.detachView();
        answerService.release();
        attachmentService.refresh();
        eventService.clearEvents();
        entryPresenter.setReloadListener(null);
    }

    @Override
    public int getCount() {
        if (loadingVideo) return 0;

        if (viewTypes == null) buildViewTypes();
        return viewTypes.size();
    }

    @Override
    public FeedEntry toFeedEntry(Event event) {
        return feedService.fetchFeedEntry(user, event, eventCallback);
    }

    /**
     * Example: with types [0, 5, 3, 7, 1] and offset 2, position 3 maps to file index 1. Type 6
     * yields the Integer 6 that onItemClick treats as a request to load attachments; an
     * out-of-range file index, or any exception such as a bad position, gives null.
     */
    @Override
    public Object getItem(int position) {
        NewsItem currentEntry = entry;
        try {
            switch (viewTypes.get(position)) {
                case 0:
                case 2:
                case 5:
                    return entry;
                case 1:
                    return ((FeedEntry) entry).getInteractions();
                case 3:
                case 7:
                    if (currentEntry.getListFiles().size() > position - getAttachmentOffset())
                        return currentEntry.getListFiles().get(position - getAttachmentOffset());
                    else return null;
                case 6:// attachments not loaded yet
                    return 6;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onItemClick(View v, int type, int position) {
        if (view == null) return;

        final String tag = "OnClickListener";
        // This local shadows the field, so the field is reached as this.entry below.
        Object entry = getItem(position);
        if (entry instanceof FileDescriptor) {
            FileDescriptor isFile = (FileDescriptor) entry;
            String fileType = isFile.getFileType();

            // A file without a URL is ignored unless it is a LINK, which then shows its file name
            // instead.
            if (AppUtils.isNullOrEmpty(isFile.getFileUrl()) &&
                !fileType.equalsIgnoreCase("LINK")) return;

            // Order matters: the descriptor checks for PDF, video and image win over the fileType
            // strings tested after them.
            if (isFile.isPDF()) {
                this.view.onFileSelected(isFile);
            } else if (isFile.isVideo()) {
                openVideo(isFile);
            } else if (isFile.isImage()) {
                loadImageGallery(isFile.getFileUrl(), null);
            } else if (fileType.equalsIgnoreCase("ARQUIVO")) {
                this.view.showFile(isFile);
            } else if (fileType.equalsIgnoreCase("LINK")) {
                this.view.showMessage(AppUtils.isNullOrEmpty(isFile.getFileUrl()) ? isFile.getFileName() : isFile.getFileUrl(), false);
            } else if (fileType.equalsIgnoreCase("DOCUMENTO")) {
                this.view.scrollTo((int) isFile.getIdDocument());
            } else if (fileType.equalsIgnoreCase("WEBVIEW")) {
                view.showMessage(isFile.getFileUrl(), true);
            } else {
                this.view.showFile(isFile);
            }
        } else if (entry instanceof Integer) {
            loadAttachments();
        } else {
            switch (type) {
                case 1:
                    entryPresenter.markRead((FeedEntry) this.entry, user);
                    toggleLike();
                    break;
                case 2:
                    entryPresenter.reply((FeedEntry) this.entry, user, false);
                    break;

                case 3:
                    showMessage("S");
                    break;
                case 4:
                    showMessage("N");
                    break;
                case 5:
                    showMessage("T");
                    break;
                case 6:
                    showMessage("EC");
                    break;
                case 7:
                    if (!openEntryVideo(this.entry))
                        loadImageGallery(this.entry.getImageUrl(), v);
                    break;
                case 8:
                    view.showEvent(this.entry.getEvent());
                    break;
                case 9:
                    view.showMessage(this.selectedFile.getFileUrl(), true);
                    break;

                case 11:
                    // The local isMarked flag is flipped after the presenter call so the row shows
                    // the new state without reloading; any other entry is treated as an Event.
                    if (this.entry != null && this.entry instanceof FeedEntry) {
                        entryPresenter.toggleMark(((FeedEntry) this.entry), user);
                        ((FeedEntry) this.entry).setIsMarked(!((FeedEntry) this.entry).getIsMarked());
                    } else markEvent();

                    break;
                case 12:
                    if (this.entry != null && this.entry instanceof FeedEntry) {
                        entryPresenter.toggleFiled(((FeedEntry) this.entry), user);
                    } else openEvent();
                    break;
            }
        }
        timber.log.Timber.i(tag);
    }

    /**
     * Setting needsAttachments to false makes buildViewTypes expand the files into one row each.
     */
    @Override
    public void onSuccess(MessageAttachments data) {
        if (view == null) return;

        loadingAttachments = false;
        needsAttachments = false;
        this.entry.setListFiles(data.getAttachments());
        buildViewTypes();
        view.showAlertDialog();
    }

    /**
     * Replacing the entry reruns answer submission and attachment loading for it; needs an
     * attached view, since showOptionsDialog is called without a check.
     */
    public void setEntry(NewsItem entry) {
        this.entry = entry;
        submitAnswer();
        loadAttachments();
        buildViewTypes();
        view.showOptionsDialog();
    }

    /**
     * The view is stored before submitAnswer and loadAttachments because loadAttachments returns
     * early without it and submitAnswer calls it directly.
     */
    public void attachView(FeedDetailsContract.FeedDetailsView view) {
        this.view = view;
        entryPresenter.bindView(view);
        entryPresenter.setReloadListener(this);
        submitAnswer();
        loadAttachments();
    }

    @Override
    public void onError(Exception data) {
        if (this.view == null) return;

        buildViewTypes();
        needsAttachments = true;
        loadingAttachments = false;
        view.showLoadError(new Exception(data));

    }

    @Override
    public void openLink(String displayURL) {
        // A copy carries the new answer to updateNews, so the real entry changes only in the
        // success path, through updateAnswer.
        NewsItem copy = entry.copy();
        copy.setAnswer(displayURL);
        answerService.updateNews(user, copy,
            data -> updateAnswer(displayURL, data),
            this::showLoadError);
    }

    @Override
    public int getTotal() {
        return entry.getListFiles() != null ? entry.getListFiles().size() : 0;
    }

    @Override
    public Integer getItemId(int position) {
        return viewTypes.get(position);
    }

    @Override
    public void bindView(Object view) {
        attachView((FeedDetailsContract.FeedDetailsView) view);
    }

    @Override
    public void openFile(String hasMediaUrl) {
        // loadingVideo is set and the rows rebuilt before the fetch so the list shows empty while
        // the event loads; onEventLoaded clears it.
        loadingVideo = true;
        buildViewTypes();
        view.showOptionsDialog();
        view.setLoading(true);
        eventService.fetchEvent(user.getToken(), hasMediaUrl,
            this::onEventLoaded,
            this::showFeedError);
    }

    @Override
    public boolean isLoading() {
        return entry.isAnswerDateExpired();
    }

    @Override
    public Integer getCurrentPosition() {
        return 0;
    }

    @Override
    public void reload() {
        // Only a FeedEntry missing its video descriptor is refetched by id through the shared
        // event callback; the subscription is added to getPresenter().
        if (entry instanceof FeedEntry && ((FeedEntry) entry).isMissingVideoDescriptor()) {
            loadingVideo = true;
            buildViewTypes();
            view.showOptionsDialog();
            view.setLoading(true);
            Disposable subscription = feedService.fetchEntryById(user, (int) entry.getId(), Boolean.TRUE, getEventCallback());
            getPresenter().add(subscription);
        }
    }

    @Override
    public void clear() {
        // Called from the constructor, so the feed presenter learns about the entry as soon as
        // this presenter exists.
        entryPresenter.openNewsItem(entry, user);
    }

    @Override
    public void release() {
        entryPresenter.retry();
    }

    @Override
    public void notifyDone() {
        markAsReplied();
    }
}
