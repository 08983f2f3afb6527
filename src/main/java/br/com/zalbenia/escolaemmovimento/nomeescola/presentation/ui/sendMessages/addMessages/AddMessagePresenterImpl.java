/*
 * Keeps the state of a message being composed (receivers, attachments, schedule and answer
 * options) and turns it into a NewsToPostRequest when the user sends. When a view attaches, it
 * also acts as a login view: it asks the login presenter to log the current user in again, so that
 * the configuration callbacks deliver the translations it later hands to the view. Sending spans
 * several calls. sendMessage validates and asks for confirmation, confirmSend hands the serialized
 * receivers to the view, and onSendCompleted or the next attachView resolves the pending send by
 * clearing the form or showing an error.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.addMessages;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.json2.TeamJsonBuilder;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.ResourceException;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FileUploadService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.MessageService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.postMessage.NewsToPostRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.receivers.ReceiverList;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage.Attachment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage.Receiver;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.AppConfig;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.Translations;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.PresenterHolder;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.FileData;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;

public class AddMessagePresenterImpl extends PresenterHolder implements LoginContract.LoginView, AddMessageContract.AddMessagePresenter {
    /**
     * Taken once from the session manager in the constructor; its token is copied into every
     * request built, and if it is null no token is set.
     */
    private User user;
    private AddMessageContract.AddMessageView view;
    private List<Receiver> receivers = new ArrayList<>();
    private List<Attachment> attachments = new ArrayList<>();
    /**
     * True from a valid sendMessage until the send is resolved; if no view is attached when
     * onSendCompleted arrives, the flag stays set and attachView finishes the job.
     */
    private Boolean sendPending;
    private FileUploadService sessionService;
    private MessageService connectionService;
    private LoginContract.LoginPresenter userPresenter;
    private Translations translations;
    /**
     * Draft that only carries the schedule and answer option values between screens; buildRequest
     * copies them into a fresh request, and resetForm replaces the draft.
     */
    private NewsToPostRequest request;

    public AddMessagePresenterImpl(
            SessionManager sessionManager,
            FileUploadService sessionService,
            MessageService connectionService,
            LoginContract.LoginPresenter userPresenter) {

        this.user = sessionManager.getCurrentUser();
        this.sessionService = sessionService;
        this.connectionService = connectionService;
        this.sendPending = false;
        this.userPresenter = userPresenter;
        this.request = new NewsToPostRequest();
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unregisters this presenter from the login presenter so that login callbacks stop
        // updating it while no view is attached.
        userPresenter.setView((LoginContract.LoginView) null);
    }

    @Override
    public int getAttachmentCount() {
        // Reports one position more than there are attachments; getAttachment returns null for
        // that last position, so with two attachments the count is 3 and position 2 gives null.
        return this.attachments.size() + 1;
    }

    @Override
    public void removeAttachment(int index) {
        // An index at or beyond the list size, including the extra position counted by
        // getAttachmentCount, is ignored without notifying the view; a negative index reaches
        // List.remove, which throws.
        if(index < this.attachments.size()) {
            this.attachments.remove(index);
            this.view.notifyAttachmentsChanged();
        }
    }

    @Override
    public void restoreAnswerOptions(NewsToPostRequest request) {
        // Copies only the answer type and waiting days; the schedule fields of the argument are
        // left out.
        this.request.setTypeAnswer(request.getTypeAnswer());
        this.request.setDaysWaitingAnswer(request.getDaysWaitingAnswer());
    }

    @Override
    public void loadReceivers(ReceiverList receiverList, Boolean canLoadMore) {
        if(receiverList != null && receiverList.getRecipients() != null) {
            // canLoadMore is unboxed, so it must not be null. When it is true, the incoming
            // recipients replace the current selection; otherwise they are merged into it
            // asynchronously.
            if (canLoadMore) {
                this.receivers = receiverList.getRecipients();
                this.updateReceiverNames();
            } else {
                // only receivers that are not in the list yet are appended
                final AddMessagePresenterImpl presenter = this;
                // The disposable is registered with the presenter holder. The filter compares each
                // incoming receiver only with the list as it was before the merge, so duplicates
                // within the incoming list are all kept: with current [A] and incoming [A, B, B],
                // B is appended twice.
                this.getPresenter().add((io.reactivex.disposables.Disposable)
                        Observable.just((Object) receiverList.getRecipients())
                                .flatMap((io.reactivex.functions.Function)
                                        ((io.reactivex.functions.Function<List, ObservableSource>) (receivers) -> fromList(receivers)))
                                .filter((io.reactivex.functions.Predicate<Receiver>)
                                        (receivers) -> presenter.isNewReceiver(receivers))
                                .toList()
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<List<Receiver>>() {
                                    @Override
                                    public void onError(Throwable e) { }

                                    @Override
                                    public void onSuccess(List<Receiver> receivers) {
                                        // Runs on the main thread, so the receiver list and the
                                        // displayed names are updated there.
                                        AddMessagePresenterImpl.this.receivers.addAll(receivers);
                                        AddMessagePresenterImpl.this.updateReceiverNames();
                                    }
                                })
                );
            }
        }
    }

    @Override
    public void showResources(AppConfig config) {
        // Login success callback; only the translations from the configuration are kept, which
        // also stops attachView from requesting them again.
        this.translations = config.getTranslations();
    }

    @Override
    public void addAttachment(FileData data) {
        String type = data.isImage() ? "IMAGEM" : "ARQUIVO";
        attachments.add(new Attachment(0, type, "", data.getUri(), data.getName(), data.getSize()));
        if(view != null) {
            view.notifyAttachmentsChanged();
        }
    }

    @Override
    public void attachView(AddMessageContract.AddMessageView view) {
        this.view = view;
        if(translations == null) { // translations are requested only until they have been loaded
            // Registers as the login view so that the reply arrives in showResources or in
            // showError(Exception, AppConfig).
            userPresenter.setView(this);
            userPresenter.attemptLogin(user, false);
        }
        if(sendPending) {
            // A send that completed while no view was attached is resolved here; the messaging
            // service state decides between a generic error and a successful reset.
            if(!connectionService.isMessagingEnabled()) {
                this.showError(this.createGenericError());
            } else {
                this.resetForm();
            }
            sendPending = false;
        }
    }

    @Override
    public void showError(Exception e, AppConfig config) {
        this.translations = config.getTranslations();
    }

    @Override
    public void showUpgradeDialog(boolean offline, String sessionKey) { }

    @Override
    public void onSendCompleted(Integer result, Exception e) {
        // Without a view the result is dropped and sendPending stays true, leaving attachView to
        // resolve the send.
        if(view == null) {
            return;
        }
        this.sendPending = false;
        // result is unboxed, so a null result throws NullPointerException.
        if(result == 0) {
            this.resetForm();
        } else {
            this.showError(e);
        }
    }

    @Override
    public void sendMessage(String title, String body) {
        // Input is invalid when there are no receivers or the title or body is null or empty;
        // nothing is built in that case.
        if(isInputInvalid(title, body)) {
            view.showInvalidFormError();
        } else {
            // Marks the send as pending before asking the view to confirm; the view stays loading
            // until onSendCompleted or attachView stops it.
            this.sendPending = true;
            view.showConfirmation(buildRequest(title, body));
            view.setLoading(true);
        }
    }

    @Override
    public Attachment getAttachment(int index) {
        // Negative indexes are not checked and reach List.get.
        if(index < attachments.size()) {
            return attachments.get(index);
        }
        return null;
    }

    @Override
    public void requestTranslations() {
        if(view == null) {
            return;
        }
        this.view.showTranslations(this.translations);
    }

    @Override
    public void restoreSchedule(NewsToPostRequest request) {
        this.request.setSchedulingDate(request.getSchedulingDate());
        this.request.setDaysUntilSend(request.getDaysUntilSend());
    }

    @Override
    public void confirmSend() {
        if(view == null) {
            return;
        }
        // Without receivers nothing is submitted, and the view is only shown the translations
        // again.
        if(hasReceivers()) {
            ReceiverList list = new ReceiverList(receivers);
            // Receivers reach the view as the JSON that TeamJsonBuilder produces for a
            // ReceiverList wrapping the current selection.
            view.submitMessage(TeamJsonBuilder.serializeEntity(list), translations);
        } else {
            this.requestTranslations();
        }
    }

    @Override
    public void openSchedule() {
        if(this.view != null) {
            this.view.showSchedule(request);
        }
    }

    @Override
    public void openAnswerOptions() {
        if(this.view != null) {
            this.view.showAnswerOptions(request);
        }
    }

    /**
     * Emits each list element separately so that the filter in loadReceivers can test receivers
     * one at a time.
     */
    private static ObservableSource fromList(List list) throws Exception {
        return Observable.fromIterable(list);
    }

    /**
    * Refreshes the message and upload services.
    */
    @Override
    public void releaseResources() {
        connectionService.refresh();
        sessionService.refresh();
    }

    @Override
    public int getReceiverCount() {
        if(this.receivers != null) {
            return this.receivers.size();
        }
        return 0;
    }


    /**
    * Show error in view. The loading will stop.
    * @param ex exception to display
    */
    private void showError(Exception ex) {
        // Requires an attached view; onSendCompleted checks for one first, and attachView has just
        // set it.
        view.setLoading(false);
        view.showError(ex);
    }

    /**
     * Membership is decided by Receiver.equals over the whole current list, so each check is
     * linear in its size.
     */
    private boolean isNewReceiver(Receiver receivers) throws Exception {
        for(Receiver r : this.receivers) {
            if(r.equals(receivers)) {
                return false;
            }
        }
        return true;
    }

    private boolean isInputInvalid(String title, String body) {
        return !this.hasReceivers() || AppUtils.isNullOrEmpty(title) || AppUtils.isNullOrEmpty(body);
    }

    private NewsToPostRequest buildRequest(String title, String body) {
        NewsToPostRequest request = new NewsToPostRequest();
        request.setTitle(title);
        request.setBody(body);
        // Receivers and attachments come from the presenter's current selection, while the
        // schedule and answer settings come from the draft.
        request.setReceivers(this.receivers);
        request.setAttachments(this.attachments);
        request.setSchedulingDate(this.request.getSchedulingDate());
        request.setDaysUntilSend(this.request.getDaysUntilSend());
        request.setDaysWaitingAnswer(this.request.getDaysWaitingAnswer());
        request.setTypeAnswer(this.request.getTypeAnswer());

        if(user != null) {
            request.setToken(user.getToken());
        }
        return request;
    }

    private Exception createGenericError() {
        // Wraps the common error string resource in a ResourceException for showError.
        return new ResourceException("-1", "", R.string.commom_error);
    }

    /**
     * Clears the draft and every selection, then stops loading, empties the form and reports
     * success to the view.
     */
    private void resetForm() {
        this.request = new NewsToPostRequest();
        this.receivers.clear();
        this.attachments.clear();
        this.view.setLoading(false);
        this.view.clearForm();
        this.view.showSendSuccess();
    }

    private boolean hasReceivers() {
        return receivers.size() > 0;
    }

    private void updateReceiverNames() {
        // Joins the names with ", " and cuts the trailing separator: receivers A and B give "A, B,
        // " and then "A, B". With no receivers, the view receives an empty description.
        String names = "";
        for(Receiver r : this.receivers) {
            names += r.getName() + ", ";
        }
        if(!AppUtils.isNullOrEmpty(names) && names.length() > 2) {
            names = names.substring(0, names.length() - 2);
        }
        view.showReceivers(names);
    }
}
