/*
 * Drives the details screen of one support request for one user. It fetches comments, standard
 * answers, the linked feed entry and the request itself through the services, writes local changes
 * through two repositories, and pushes results to the attached view. A view must be attached with
 * attachView before results appear, and every callback that touches the view checks it for null,
 * so replies arriving after detachView are dropped. loadDefaults starts a 20-second polling timer
 * that re-reads the request and its comments until the view goes away. Only one pending attachment
 * is held at a time.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.details;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.AttendanceRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.Repository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.RepositoryCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AttendanceService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FeedService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance.ChannelRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance.CommentsResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance.IdRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance.StandardAnswersResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance.SupportResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.detail.FeedResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.message.Message;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support.Request;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage.Attachment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.PresenterHolder;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.FileData;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import io.reactivex.disposables.Disposable;
import io.realm.OrderedRealmCollection;

import java.util.Timer;
import java.util.TimerTask;

public class DetailsPresenter extends PresenterHolder
        implements AttendanceDetailsContract.Presenter{


    private final AttendanceService service;
    /**
     * Used for the archive, unarchive and status saves, each keyed by the user's internal key.
     */
    private final Repository<Request> attendanceRepository;
    /**
     * Used for the removal in the constructor, for the comment pages and for the sync in
     * removeComment.
     */
    private final AttendanceRepository database;
    private final FeedService feedService;
    private AttendanceDetailsContract.View view;
    /**
     * Replaced by the server copy each time refreshComments succeeds, so later calls work on the
     * latest request.
     */
    private Request attendanceSupport;
    /**
     * At most one live timer exists, because loadDefaults cancels the previous one before creating
     * another.
     */
    private Timer refreshTimer;
    private User user;
    /**
     * The single pending attachment; the index arguments of the attachment methods are not
     * consulted.
     */
    private Attachment attachment;

    public DetailsPresenter(
            User user,
            Request attendanceSupport,
            AttendanceService service,
            AttendanceRepository database,
            FeedService feedService,
            Repository<Request> attendanceRepository
    ) {
        this.service = service;
        this.database = database;
        this.attendanceRepository = attendanceRepository;
        this.attendanceSupport = attendanceSupport;
        this.feedService = feedService;
        this.user = user;
        // When service.lookupText for this user key and request id returns null or empty, the
        // request is removed from the local attendance store. The id must be a numeric string,
        // because Integer.valueOf throws NumberFormatException otherwise.
        if (this.user != null && this.attendanceSupport != null) {
            String lastUpdateDate = service.lookupText(this.user.getUserInternalKey(),this.attendanceSupport.getId());
            if (AppUtils.isNullOrEmpty(lastUpdateDate)) {
                this.database.removeAttendance(Integer.valueOf(this.attendanceSupport.getId()));
            }
        }
    }

    /**
     * Starts a comments fetch and registers its Disposable with the holder's container. Without a
     * user and a request nothing is fetched, and the callback is never called.
     */
    private void loadComments(Callback<CommentsResponse> callback) {
        if (user != null && attendanceSupport != null) {
            Disposable disposable = service.fetchComments(user, attendanceSupport, callback);
            getPresenter().add(disposable);
        }
    }

    @Override
    public void attachView(AttendanceDetailsContract.View view) {
        setView(view);
    }

    @Override
    public void detachView() {
        // The holder's detach runs first. The view is then cleared so that pending callbacks skip
        // it, the polling timer stops, and the service is told to refresh.
        super.detachView();
        this.view = null;
        if(refreshTimer != null)
            refreshTimer.cancel();
        service.refresh();
    }

    /********************************************* Attachments ****************************************/
    @Override
    public void addFile(FileData fileData) {
        // Images are tagged "IMAGEM" and everything else "ARQUIVO". The new attachment gets id 0
        // and an empty string as its third argument, and it replaces any earlier attachment.
        String fileType = fileData.isImage() ? "IMAGEM" : "ARQUIVO";
        attachment = new Attachment(0,fileType, "",fileData.getUri(),fileData.getName(),fileData.getSize());
        if (view != null) {
            view.showAttachment(attachment);
        }
    }

    @Override
    public void removeAttachment(int index) {
        // Clears the only attachment whatever index is given, then hides the progress indicator.
        attachment = null;
        if (view != null) {
            view.hideProgress();
        }
    }

    @Override
    public boolean hasPendingFiles() {
        return attachment != null;
    }

    @Override
    public Attachment getAttachment(int index) {
        return attachment;
    }

    @Override
    public boolean hasAttachments() {
        // True only when the user, the request and its channel all exist and the channel permits
        // sending attachments.
        return user != null && attendanceSupport != null && attendanceSupport.getChannel() != null && attendanceSupport.getChannel().allowSendAttachment();
    }

    /********************************************* Methods with implementation *************************/
    @Override
    public void addComment(final Message message) {
        if (user == null || attendanceSupport == null) {
            return;
        }

        // Sending takes two steps: the comment list is fetched first, and only on success is the
        // comment posted with the current attachment. A failure at either step reaches the view as
        // a send error.
        loadComments(new Callback<CommentsResponse>() {
            @Override
            public void onSuccess(CommentsResponse t) {
                service.addComment(user, attachment, message, new Callback<CommentsResponse>() {
                    @Override
                    public void onSuccess(CommentsResponse t) {
                        if (view != null) {
                            // The attachment is cleared only on success with a view attached, so a
                            // failed send keeps it for the next attempt.
                            attachment = null;
                            view.hideProgress();
                            view.showMessages(t.getComments());
                        }
                    }

                    @Override
                    public void onError(Exception error) {
                        if (view != null) {
                            view.showSendError(error);
                        }
                    }
                });
            }

            @Override
            public void onError(Exception error) {
                if (view != null) {
                    view.showSendError(error);
                }
            }
        });
    }

    @Override
    public void addCommentWithStatus(Message message, String id) {

        if(user != null){
            if (attendanceSupport != null){

                // Sends the message and the attachment with the status id. On success the view
                // receives the returned supports together with the same id, and the attachment is
                // cleared. Nothing happens without a user or a request.
                service.createRequest(user,
                        attendanceSupport, message, attachment, id, new Callback<SupportResponse>() {
                    @Override
                    public void onSuccess(SupportResponse result) {
                        if (view != null) {
                            attachment = null;
                            view.showRequests(result.getSupports(), id);
                        }
                    }

                    @Override
                    public void onError(Exception error) {
                        if (view != null) {
                            view.showStatusError(error);
                        }

                    }
                });
            }
        }
    }

    @Override
    public void archiveRequest(Request attendanceSupport) {
        // The user, the presenter's own request and the argument must all be non-null, or the call
        // does nothing.
        if (user == null || this.attendanceSupport == null || attendanceSupport == null)
            return;
        // The flag is set on copy(), not on the argument itself. The copy is marked as not
        // attendable and saved asynchronously under the user's key with no callback.
        Request support = attendanceSupport.copy();
        support.setAttendantCanAttend(false);
        attendanceRepository.saveAsyncWithKey(support, user.getUserInternalKey(), null);
    }

    @Override
    public void updateRequestStatus(Request attendanceSupport, String text) {
        if (user == null || this.attendanceSupport == null || attendanceSupport == null)
            return;
        Request support = attendanceSupport.copy();
        // Follows the same copy-and-save path as archiveRequest, storing text as the last update
        // date.
        support.setLastUpdateDate(text);
        attendanceRepository.saveAsyncWithKey(support, user.getUserInternalKey(), null);
    }

    @Override
    public void removeComment(Message reply) {
        // Starts a sync keyed by the reply's getId2(). Both outcomes are ignored, so the view gets
        // no feedback.
        database.syncAttendanceByUser(reply.getId2(), new RepositoryCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Throwable error) {

            }
        });
    }

	@Override
	public void unarchiveRequest(Request support) {
		if (user == null || attendanceSupport == null || support == null)
			return;

		// Saved as an unmodified copy, unlike archiveRequest, which clears the attend flag first.
		support = support.copy();

		attendanceRepository.saveAsyncWithKey(support, user.getUserInternalKey(), null);
	}

    public void setView(AttendanceDetailsContract.View view) {
        this.view = view;
    }

    /********************************************* Methods with request ********************************/
    @Override
    public void loadAnswers() {
        if (user == null || attendanceSupport == null) {
            return;
        }
        // Makes the same fetch as loadComments, but results go to onMessagesLoaded and errors go
        // to showCommentError.
        Disposable disposable = service.fetchComments(user, attendanceSupport, new Callback<CommentsResponse>() {
            @Override
            public void onSuccess(CommentsResponse response) {
                if (view != null) {
                    view.onMessagesLoaded(response.getComments());
                }
            }

            @Override
            public void onError(Exception error) {
                if (view != null) {
                    view.showCommentError(error);
                }
            }
        });
        getPresenter().add(disposable);
    }

    @Override
    public void loadRequest(Request attendanceSupport) {
        // Only the presenter's own request is null-checked, because the feed entry is looked up by
        // the argument's message id. A view must be attached, since setLoadingVisible is called on
        // it directly.
        if (user == null || this.attendanceSupport == null) {
            return;
        }
        view.setLoadingVisible(true);
        feedService.fetchFeedEntry(user, attendanceSupport.getMessageId(), new Callback<FeedResponse>() {
            @Override
            public void onSuccess(FeedResponse t) {
                if (view != null) {
                    view.setLoadingVisible(false);
                    // Shows the first entry of the response cast to FeedEntry; the loading
                    // indicator is hidden on both outcomes.
                    view.showFeedEntry((FeedEntry) t.getEntries().get(0));
                }
            }

            @Override
            public void onError(Exception error) {
                if (view != null) {
                    view.setLoadingVisible(false);
                    view.showLoadError(error);
                }
            }
        });
    }

    @Override
    public OrderedRealmCollection<Message> getComments() {
        if (user != null && attendanceSupport != null) {
            // Returns the Realm page for this request's id, or null when either the user or the
            // request is missing.
            return database.queryPage(attendanceSupport.getId());
        }
        return null;
    }

    @Override
    public void requestAnswers() {
        if (user == null || attendanceSupport == null || attendanceSupport.getChannel() == null)
            return;

        // Standard answers are requested per channel, using the user's token and the channel id;
        // errors go to the dialog error handler.
        Disposable disposable = service.fetchStandardAnswers(
            new ChannelRequest(user.getToken(), attendanceSupport.getChannel().getId()),
                new Callback<StandardAnswersResponse>() {
                @Override
                public void onSuccess(StandardAnswersResponse standardAnswersResponse) {
                    if (view != null) {
                        view.onAnswersLoaded(standardAnswersResponse.getDefaultAnswers());
                    }
                }

                @Override
                public void onError(Exception error) {
                    if (view != null) {
                        view.handleDialogError(error);
                    }
                }
            });

        getPresenter().add(disposable);
    }

    @Override
    public void loadDefaults() {
        // Cancelling first keeps repeated calls from stacking several timers that poll at once.
        if (refreshTimer != null)
            refreshTimer.cancel();

        Runnable polling = new Runnable() {
            @Override
            public void run() {
                // On the first tick after the view is cleared, the task cancels its own timer,
                // which ends polling.
                if (view == null) {
                    refreshTimer.cancel();
                    return;
                }
                refreshComments();
                loadAnswers();
            }
        };

        // Fires at once and then every 20000 ms (20 seconds) on the Timer's own thread. Each tick
        // refreshes the request and then reloads its comments.
        refreshTimer = new Timer();
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                polling.run();
            }
        }, 0, 20000);
    }


    @Override
    public void refreshComments() {
        if (user == null || attendanceSupport == null) {
            return;
        }

        // The request id is parsed with Integer.valueOf, so it must be numeric.
        Disposable disposable = service.fetchRequest(
                new IdRequest(user.getToken(), Integer.valueOf(attendanceSupport.getId())), user.getUserInternalKey(), new Callback<SupportResponse>() {
                    @Override
                    public void onSuccess(SupportResponse support) {
                        // The response replaces the presenter's request, so getComments,
                        // requestAnswers and later polls use the updated copy.
                        DetailsPresenter.this.attendanceSupport = support.getSupport();
                        if (view != null) {
                            view.showRequest(attendanceSupport);
                        }
                    }

                    @Override
                    public void onError(Exception error) {
                        if (view != null) {
                            view.showUpdateError(error);
                        }
                    }
                });
        getPresenter().add(disposable);
    }
}
