package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.details;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.attendance.SupportRequestMapper;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.serializers.attendance.AttendanceSerializer;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attachments.FileDescriptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.answers.Answer;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.message.Message;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support.Request;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage.Attachment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.base.ProgressDialogFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.FileData;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.SearchFilesContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.viewHolders.AttachmentViewHolder;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.details.DetailActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.images.cropImage.CropImageActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.details.adapter.RequisitionCommentsAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DialogUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import io.realm.OrderedRealmCollection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import permissions.dispatcher.PermissionRequest;

/**
 * Subclasses supply refreshView and finishUpdate, and must build their layout through createView
 * (or its aliases inflateView and inflate) so that injection and presenter wiring happen.
 */
public abstract class RequisitionDetailsFragment extends BaseFragment
        implements TextWatcher, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
                   SearchFilesContract.FileSearchListener,
                   RequisitionCommentsAdapter.CommentClickListener,
                   AttendanceDetailsContract.View {

    /**
     * Filled during createView by the DetailsComponent injection; drives the camera, gallery and
     * file pickers and their activity results.
     */
    @Inject
    public SearchFilesContract.FileSearchPresenter fileSearchPresenter;

    /**
     * Main presenter for loading, commenting, status changes and archiving; this fragment is
     * attached to it as its view.
     */
    @Inject
    public AttendanceDetailsContract.Presenter presenter;

    private RecyclerView          recyclerView;
    private LinearLayoutManager   layoutManager;
    private RequisitionCommentsAdapter commentsAdapter;

    private View progressBar;
    protected View bottomWriteBar;

    protected View actionButtonsLayout;

    protected ImageButton sendButton;
    protected ImageButton backButton;

    /**
     * Read it through getRequisition, because it stays null until first parsed from the arguments;
     * showRequest swaps in fresh copies.
     */
    private Request requisition;

    /**
     * Set true when a comment or status update starts; it goes back to false only on a failed send
     * or a status error, not on a successful send.
     */
    private boolean sending;

    protected TextView     statusTextView;
    protected EditText     messageEditText;
    private   ImageButton  addAttachButton;
    private   View         attachOptions;
    private   View         rootView;
    private View addImageAction;
    private View addGalleryAction;
    private View addFileAction;

    private View                  attachmentLayout;
    private AttachmentViewHolder  attachmentViewHolder;

    private SwipeRefreshLayout        swipeRefreshLayout;
    /**
     * Starts true. It turns false as soon as the reveal starts, but turns true only after the hide
     * animation ends, so it is still false while the panel is closing.
     */
    private boolean attachOptionsHidden;

    protected DialogHelper dialogHelper;

    /**
     * Goes through getCommentsAdapter, so the first call also creates the adapter and attaches it
     * to the list.
     */
    private void showComments(OrderedRealmCollection<Message> comments) {
        getCommentsAdapter().setComments(comments);
    }

    /**
     * Run after a status update succeeds, to reload the answers shown with the request.
     */
    private void finishLoading() {
        presenter.loadAnswers();
    }

    protected abstract void finishUpdate();

    /**
     * Hands the current request to presenter.unarchiveRequest; called when the view is built and
     * again when it is destroyed.
     */
    private void loadRequisition() {
        presenter.unarchiveRequest(getRequisition());
    }

    /**
     * Flips the local archive (attendant) flag first, then persists the request with the new
     * value. The toast follows that value, for example false→true shows the archived message. The
     * options menu is rebuilt so that the archive/unarchive item matches.
     */
    private void toggleArchive() {
        boolean flag = !getRequisition().isAttendantFlag();
        getRequisition().setAttendantFlag(flag);
        presenter.archiveRequest(getRequisition());
        int stringR =
                flag ? R.string.req_sucess_archived : R.string.req_sucess_unarchived;
        showToast2(getResources().getString(stringR));
        getActivity().invalidateOptionsMenu();
    }

    /**
     * Vertical and not reversed, so the oldest comment is at the top and new ones are appended at
     * the bottom.
     */
    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);

        // Passing null here only forces the adapter to exist and be attached before real comments
        // arrive.
        showComments(null);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Called from onStart, createView, onActivityResult and onRequestPermissionsResult, because
     * onDestroyView detaches both presenters and any of these can run afterwards.
     */
    private void attachPresenters() {
        fileSearchPresenter.setSearchable(false);
        fileSearchPresenter.attachView(this);
        presenter.attachView(this);
    }

    /**
     * Circular reveal centred at the attach button's right edge and the bottom bar's top; showing
     * starts from radius 0, hiding shrinks back to 0.
     */
    private void toggleAttachOptions() {

        int x = addAttachButton.getRight();
        int y = bottomWriteBar.getTop();

        int resolution = getActivity().getResources().getDimensionPixelSize(R.dimen.attach_button_options_height);
        // Covers the panel's diagonal: a 1080px-wide root and a 200px option height give
        // (int)√(1080²+200²) = 1098.
        int finalRadius = (int) Math.hypot(rootView.getWidth(), resolution);
        // When showing, the view is made visible before the animation starts so the reveal is
        // drawn.
        if ( attachOptionsHidden ) {

            Animator animator = ViewAnimationUtils.createCircularReveal(attachOptions, x, y, 0, finalRadius);
            attachOptions.setVisibility(View.VISIBLE);
            attachOptions.requestFocus();
            animator.start();
            attachOptionsHidden = false;

        } else {
            // When hiding, the view is set GONE and the flag set only once the shrink finishes, so
            // the panel stays visible during the animation.
            Animator animator = ViewAnimationUtils.createCircularReveal(attachOptions, x, y,finalRadius, 0);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    attachOptions.setVisibility(View.GONE);
                    attachOptionsHidden = true;
                }
            });
            animator.start();
        }
    }

    /**
     * Returns a instance to the corresponding fragment and pass to
     * it the requisition in the load time.
     * @param   request The requisition to show
     * @return          The fragment
     */
    public static RequisitionDetailsFragment newInstance(Request request) {
        Bundle b = new Bundle();
        RequisitionDetailsFragment detailsfragment;
        // A request marked as the user's own gets the requester screen; every other request gets
        // the attendance screen.
        if (request.getRequesterUser()) {
            detailsfragment = new RequesterDetailsFragment();
        }
        else {
            detailsfragment = new AttendanceDetailsFragment();
        }
        // Same key that getRequisition reads back, through SupportRequestMapper, when the fragment
        // first needs the request.
        b.putString("EXTRA_REQUISITION", AttendanceSerializer.toJson(request));
        detailsfragment.setArguments(b);
        return detailsfragment;
    }

    /**
     * The date comes from the newest comment (showMessages) or the request's last update
     * (showRequests).
     */
    private void updateStatus(String date) {
        presenter.updateRequestStatus(getRequisition(), date);
    }

    /**
     * Null or empty URLs are ignored, so callers may pass either.
     */
    private void openAttachment(String url) {
        if(!TextUtils.isEmpty(url)){
            FileDescriptor fileDescriptor = new FileDescriptor(url);
            dialogHelper.openFile(fileDescriptor);
        }
    }

    /**
     * Skipped when the fragment has no activity, since both the drawable and the color resource
     * need a context.
     */
    private void tintSendButton(@ColorRes int color){
        if(getActivity() != null) {
            Drawable sendDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.ic_send_white_24dp);
            sendButton.setImageDrawable(ImageUtils.tintDrawable(sendDrawable, ContextCompat.getColor(getActivity(), color)));
        }
    }

    /**
     * Runs every time the fragment starts, so the defaults reload after returning from another
     * screen.
     */
    @Override
    public void onStart() {
        super.onStart();
        attachPresenters();
        presenter.loadDefaults();
    }

    /**
     * Besides the cleanup, this passes the request to unarchiveRequest once more before the
     * presenters are detached.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loadRequisition();

        // Detached so that later presenter callbacks don't touch views that no longer exist;
        // attachPresenters reattaches them.
        fileSearchPresenter.detachView();
        presenter.detachView();

        setLoading2(false);
        dialogHelper.dismissDialog("DIALOG_MESSAGE");

        // Dismiss the select dialog, if it's showing.
        dialogHelper.dismissSelectDialog();
    }

    /**
     * Shows the spinner right away. showRequest or showUpdateError turns it off.
     */
    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        presenter.refreshComments();
        presenter.loadAnswers();
    }

    protected abstract void refreshView();

    /**
     * Hides the attachment preview, not the send progress bar.
     */
    @Override
    public void hideProgress() {
        attachmentLayout.setVisibility(View.GONE);
    }

    /**
     * Order matters. dialogHelper and the view references must exist before the listeners and
     * injection that use them. Injection must come before loadRequisition and
     * presenter.getComments. The adapter must exist before the attachment holder and scrolling.
     */
    protected View createView(LayoutInflater inflater, ViewGroup container, int layout) {
        dialogHelper = new DialogHelper(getActivity(), listener);
        rootView = inflater.inflate(layout, container, false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.req_details_recycler_view);

        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);

        messageEditText = (EditText) rootView.findViewById(R.id.req_details_message_edt);

        sendButton = (ImageButton) rootView.findViewById(R.id.req_details_message_send_button);

        progressBar = rootView.findViewById(R.id.req_details_message_progress_bar);

        actionButtonsLayout = rootView.findViewById(R.id.req_details_button_rl);

        backButton = (ImageButton) rootView.findViewById(R.id.req_details_message_back_btn);

        bottomWriteBar = rootView.findViewById(R.id.bottom_write_bar);

        statusTextView = (TextView) rootView.findViewById(R.id.req_details_info_status_tv);

        addAttachButton = (ImageButton) rootView.findViewById(R.id.req_details_add_attach);

        attachOptions = rootView.findViewById(R.id.req_details_attach_options);

        addImageAction = rootView.findViewById(R.id.req_action_add_image);

        addGalleryAction = rootView.findViewById(R.id.req_action_add_gallery);

        addFileAction = rootView.findViewById(R.id.req_action_add_file);

        attachmentLayout = rootView.findViewById(R.id.req_details_attachment_layout);

        sendButton.setOnClickListener(this);

        messageEditText.addTextChangedListener(this);

        backButton.setOnClickListener(this);

        addAttachButton.setOnClickListener(this);

        addFileAction.setOnClickListener(this);
        addImageAction.setOnClickListener(this);
        addGalleryAction.setOnClickListener(this);

        sending = false;

        swipeRefreshLayout.setOnRefreshListener(this);

        // Send starts disabled and gray; onTextChanged enables it once the editor holds text.
        sendButton.setEnabled(false);

        attachOptions.setVisibility(View.GONE);

        attachOptionsHidden = true;


        // Builds the component from the current user and the request parsed from the arguments,
        // then fills the two @Inject fields.
        DetailsComponent.builder()
                        .baseComponent(getToolbarHelper())
                        .detailsModule(new DetailsModule(getUser(), getRequisition()))
                        .build()
                        .inject(this);
        setupRecyclerView();
        loadRequisition();

        // Hands the presenter's comment collection to the adapter, replacing the null set by
        // setupRecyclerView.
        showComments(presenter.getComments());

        if( sending && getCommentsAdapter().getItemCount() > 0 ) {
            recyclerView.scrollToPosition(getCommentsAdapter().getItemCount() - 1);
        }

        attachmentLayout.setVisibility(View.GONE);
        // The preview holder is bound to the hidden attachment layout and given the presenter;
        // showAttachment later makes it visible.
        attachmentViewHolder = AttachmentViewHolder.create(attachmentLayout, presenter);
        attachmentViewHolder.setVisible(false);


        tintSendButton(R.color.gray);
        attachPresenters();

        // The attach button appears only when the presenter reports that attachments are
        // supported.
        if (presenter.hasAttachments()) {
            addAttachButton.setVisibility(View.VISIBLE);
        }
        else {
            addAttachButton.setVisibility(View.GONE);
        }

        return rootView;
    }

    /**
     * Results from the camera, gallery, file picker or crop screen are passed on to the
     * file-search presenter.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returns early when isUnavailable() reports true, so no result is handled then.
        if(isUnavailable()) return;

        // Reattached first, because onDestroyView may have detached the presenters while the other
        // activity was in front.
        attachPresenters();
        fileSearchPresenter.handleActivityResult(getContext(), requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        attachPresenters();
        RequisitionPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * An intent that no installed activity can resolve is dropped without any message.
     */
    @Override
    public void startIntent(Intent intent, int id) {
        if (AppUtils.isIntentResolvable(intent, getActivity())) {
            startActivityForResult(intent, id);
        }
    }

    @Override
    public void startCrop(Uri inimageUri, int requestCode) {
        CropImageActivity.start(getActivity(), inimageUri, requestCode);
    }

    // Closes the attachment options when the touch falls outside of them.
    @Override
    public void onTouchEvent(MotionEvent motionEvent) {
        // Uses raw screen coordinates, so the hit test against the panel does not depend on which
        // view got the touch.
        int x = (int) motionEvent.getRawX();
        int y = (int) motionEvent.getRawY();

        if (!attachOptionsHidden && !isPointInView(attachOptions, x, y))
            toggleAttachOptions();
    }

    /**
     * A negative position opens the request's own attachment. Any other position passes null,
     * which openAttachment ignores.
     */
    @Override
    public void onViewIndexSelected(View view, int position) {
        openAttachment(
                position < 0 ? getRequisition().getAttachmentUrl() : null
                      );
    }

    /**
     * The view is refreshed only when the status text differs, ignoring case, for example "aberta"
     * vs "ABERTA" does not refresh.
     */
    @Override
    public void showRequest(Request requisition) {
        if( !getRequisition().getStatusText().equalsIgnoreCase(requisition.getStatusText()) ) {
            refreshView();
        }
        // The incoming request gets the locally held archive flag, so a reload keeps the state
        // that toggleArchive last set.
        requisition.setAttendantFlag(getRequisition().isAttendantFlag());
        this.requisition = requisition;

        swipeRefreshLayout.setRefreshing(false);
        getCommentsAdapter().setRequisition(requisition);
    }

    /**
     * Opens the feed detail screen with an empty list, index 0 and false as the last argument.
     */
    @Override
    public void showFeedEntry(FeedEntry feedEntry) {
        DetailActivity.start(
                getActivity(), feedEntry, new ArrayList<>(),0, false);
    }

    /**
     * Toggles the attach panel, which closes it if it is still open, then shows the chosen
     * attachment in the preview.
     */
    @Override
    public void showAttachment(Attachment attachment) {
        toggleAttachOptions();
        attachmentLayout.setVisibility(View.VISIBLE);
        attachmentViewHolder.bind(attachment, null);
    }

    @Override
    public void onFileSelected(FileData fileData) {
        presenter.addFile(fileData);
    }

    /**
     * Rationale dialog for the storage permission. Confirming calls proceed, which requests the
     * permission again; cancelling calls cancel, which shows the denied message.
     */
    public void showPermissionDialog(PermissionRequest callback) {
        dialogHelper.showConfirmDialog(
                R.string.send_fragment_permission_write_external_storage,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        callback.proceed();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        callback.cancel();
                    }
                }
        );
    }

    @Override
    public void showError(Exception exception) {
        dialogHelper.showError(exception);
    }

    /**
     * Marks a send in progress and shows the progress dialog before the presenter is asked to add
     * the comment with its new status.
     */
    protected void sendStatusUpdate(String s, Message message) {
        sending = true;
        dialogHelper.showDialog(ProgressDialogFragment.newInstance(getActivity().getString(R.string.requisition_update_status), false));
        presenter.addCommentWithStatus(message, s);
    }

    @Override
    public void onAnswersLoaded(List<Answer> answers) {
        //no op
    }

    /**
     * Success path of a status update: reloads the answers, closes the progress dialog, stores the
     * new status locally and updates the status date.
     */
    @Override
    public void showRequests(List<Request> requisition, String s) {

        finishLoading();

        setLoading2(false);
        dialogHelper.dismissDialog("DIALOG_MESSAGE");

        getRequisition().setStatus(s);

        // Reads the first element, so an empty list throws IndexOutOfBoundsException here.
        updateStatus(requisition.get(0).getLastUpdateDate());
        showToast2(getActivity().getString(R.string.requisition_update_status_success));

        messageEditText.setText("");

        getActivity().invalidateOptionsMenu();

        refreshView();

        finishUpdate();
    }

    /**
     * Hide the progress bar and change the appearance of the send button
     * so it can send messages again. If the comment was actually sent, it's
     * cleared from the EditText.
     *
     * @param send Whether the comment was send or not.
     */
    protected void onCommentSendFinished(boolean send) {
        progressBar.setVisibility(View.GONE);
        sendButton.setEnabled(true);
        setLoading2(false);
        dialogHelper.dismissDialog("DIALOG_MESSAGE");

        // Dismiss the select dialog, if it's showing.
        dialogHelper.dismissSelectDialog();

        // On success the editor is cleared and `sending` stays true; only a failure resets it.
        if (send) {
            showToast2(getResources().getString(R.string.req_send_comment));
            messageEditText.setText("");
            refreshView();
        }
        else {
            sending = false;
        }
    }



    /**
     * Checks whether the communication is closed or not
     * @return          True if closed
     */
    public boolean isClosed() {
        String statusText = getRequisition().getStatusText();
        // String.matches needs the whole text to match the pattern, so only exact, case-sensitive
        // values count: "CONCLUIDA" gives true, "concluida" gives false. An archived request is
        // never reported as closed.
        return ((statusText.matches("CANCELADA") ||
                 statusText.matches("CONCLUIDA")) &&
                !getRequisition().isAttendantFlag());
    }


    public boolean isArchived() {
        return getRequisition().isAttendantFlag();
    }

    /**
     * Created on first use and attached to the list then, so it needs recyclerView to be bound by
     * createView. onImageClick and onAttachClick read the field directly and rely on this having
     * happened.
     */
    protected RequisitionCommentsAdapter getCommentsAdapter() {
        if( commentsAdapter == null ) {
            commentsAdapter = new RequisitionCommentsAdapter(this);
            commentsAdapter.setRequisition(getRequisition());
            recyclerView.setAdapter(commentsAdapter);
        }
        return commentsAdapter;
    }

    /**
     * Called by RequisitionPermissionHelper only once the storage permission is held or has just
     * been granted.
     */
    public void openCamera() {
        fileSearchPresenter.openCamera(getContext());
    }
    public void openGallery() {
        fileSearchPresenter.openGallery();
    }
    public void openFile() {
        fileSearchPresenter.openFile();
    }

    /**
     * Both denied variants show the same string resource.
     */
    public void showPermissionDeniedMessage() {
        showMessageRes(R.string.send_fragment_permission_write_external_storage_denied);
    }

    public void showPermissionDeniedMessageAgain() {
        showMessageRes(R.string.send_fragment_permission_write_external_storage_denied);
    }

    protected void hideStatusViews() {
        actionButtonsLayout.setVisibility(View.GONE);
        statusTextView.setVisibility(View.GONE);
    }

    /**
     * Without arguments an empty Request is created. Either way the result is cached, so later
     * calls return the same object until showRequest replaces it.
     */
    protected Request getRequisition() {
        if (requisition == null) {
            requisition = getArguments() != null
                    ? SupportRequestMapper.parseSupportRequest(getArguments().getString("EXTRA_REQUISITION"))
                    : new Request();
        }
        return requisition;
    }

    /**
     * inflateView and inflate are plain aliases of createView for subclasses.
     */
    protected View inflateView(LayoutInflater inflater, ViewGroup container, int layout) {
        return createView(inflater, container, layout);
    }

    protected View inflate(LayoutInflater inflater, ViewGroup container, int layout) {
        return createView(inflater, container, layout);
    }

    protected Request getRequest() {
        return getRequisition();
    }

    /**
     * Both sendCommentWithStatus and changeStatus lead to sendStatusUpdate.
     */
    protected void sendCommentWithStatus(String status, Message message) {
        sendStatusUpdate(status, message);
    }

    protected void changeStatus(String status, Message message) {
        sendStatusUpdate(status, message);
    }

    @Override
    public void handleDialogError(Exception exception) {
        dialogHelper.dismissDialog("DIALOG_MESSAGE");
        showError(exception);
    }

    protected void resetBottomPadding() {
        bottomWriteBar.setPadding(0, 0, 0, 0);
    }

    /**
     * An unread comment is removed through the presenter. A read one shows its image, anchored to
     * the tapped view.
     */
    @Override
    public void onImageClick(View view, int position) {
        Message comment = commentsAdapter.getItem(position);
        if(comment != null){
            if(!comment.getReadOrFalse()){
                presenter.removeComment(comment);
            }else {
                dialogHelper.showImage(comment.getAttachmentUrl(), view);
            }
        }
    }

    @Override
    public void showLoadError(Exception exception) {

    }

    /**
     * The list argument is not used; the adapter is refreshed in place and its loading footer is
     * hidden.
     */
    @Override
    public void onMessagesLoaded(List<Message> comments) {
        getCommentsAdapter().notifyDataSetChanged();
        getCommentsAdapter().setFooterVisible(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Images open in the image viewer and PDFs through openPdf. Anything else goes to
     * openAttachment, which ignores an empty URL.
     */
    @Override
    public void onAttachClick(View view, int position) {
        Message comment = commentsAdapter.getItem(position);
        if (comment != null) {
            if (comment.isImage()) {
                dialogHelper.showImage(
                        comment.getAttachmentUrl(),
                        null
                );
            } else if(comment.isPdf()) {
                dialogHelper.openPdf(new FileDescriptor(comment.getAttachmentUrl()));
            } else {
                openAttachment(
                        comment.getAttachmentUrl()
                );
            }
        }
    }

    @Override
    public void showCommentError(Exception exception) {
        if (!isUnavailable()) {
            dialogHelper.showError(exception);
            getCommentsAdapter().setFooterVisible(false);
        }
    }

    /**
     * Success path of sending a comment: refreshes the list, dates the status from the first
     * message, scrolls to the last row, then runs the shared finish step.
     */
    @Override
    public void showMessages(List<Message> realmResults) {
        getCommentsAdapter().notifyDataSetChanged();
        // Needs a non-empty list, because element 0 is read.
        updateStatus(realmResults.get(0).getCreatedAt());
        recyclerView.smoothScrollToPosition(getCommentsAdapter().getItemCount() - 1);
        onCommentSendFinished(true);
    }

    /**
     * Only a click on the first row reloads the request; other rows do nothing.
     */
    @Override
    public void onMessageClick(View view, int position) {
        if(position == 0){
            presenter.loadRequest(getRequisition());
        }
    }

    @Override
    public void showSendError(Exception exception) {
        dialogHelper.showError(exception);
        onCommentSendFinished(false);
    }

    /**
     * hideStatusViews hides the action buttons, which are then shown again, so in the end only the
     * status text stays hidden while the editor takes focus.
     */
    protected void showMessageEditor(int need) {
        hideStatusViews();

        actionButtonsLayout.setVisibility(View.VISIBLE);

        messageEditText.setCursorVisible(true);
        messageEditText.requestFocus();

        bottomWriteBar.setBackgroundColor(getResources().getColor(R.color.white));
    }


    /**
     * Both archive and unarchive ask for confirmation first. "Yes" calls toggleArchive, which
     * flips whatever the current flag is; "no" has no listener.
     */
    @Override
    public void handleMenuItem(MenuItem menuItem) {

        int actionId = menuItem.getItemId();
        if (actionId == R.id.action_req_archive || actionId == R.id.action_req_unarchive) {
            int message = actionId == R.id.action_req_archive
                    ? R.string.req_archive_confirm_message
                    : R.string.req_unarchive_confirm_message;

            DialogUtils.showResourceDialog(getActivity(),
                                           dialogHelper.getPrimaryColor(),
                                           dialogHelper.getAccentColor(),
                                           message,
                                           R.string.dialog_message_yes,
                                           R.string.dialog_message_no,
                                           null,
                                           new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   toggleArchive();
                                               }
                                           }).show();
        }
    }

    /**
     * Clears `sending` and closes the progress dialog so that a new status update can start.
     */
    @Override
    public void showStatusError(Exception e) {
        setLoading2(false);
        dialogHelper.dismissDialog("DIALOG_MESSAGE");
        sending = false;
        dialogHelper.showError(e);
    }

    @Override
    public void showUpdateError(Exception exception) {
        swipeRefreshLayout.setRefreshing(false);
        dialogHelper.showError(exception);
    }

    /**
     * The comment's position is set to the request id and its text is taken from the editor as it
     * is.
     */
    protected Message buildComment(int order) {
        Message comment = new Message();
        comment.setPosition(getRequisition().getId());
        // The order is set only when positive; zero or negative leaves the Message default.
        if (order > 0) {
            comment.setOrder(order);
        }
        comment.setText(messageEditText.getText().toString());

        return comment;
    }

    @Override
    public void showErrorDialog(Exception exception) {
        dialogHelper.showError(exception);
    }

    /**
     * Marks a send in progress and shows the progress dialog. The result comes back through
     * showMessages on success or showSendError on failure.
     */
    protected void sendComment(int order) {
        sending = true;
        dialogHelper.showDialog(ProgressDialogFragment.newInstance(getActivity().getString(R.string.req_sending_comment), false));
        presenter.addComment(buildComment(order));
    }

    /**
     * The three attach options go through the permission helper before any picker opens. Ids
     * without a case, the send button's among them, do nothing here.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.req_action_add_image:
                RequisitionPermissionHelper.requestCameraPermission(this);
                break;
            case R.id.req_action_add_file:
                RequisitionPermissionHelper.requestFilePermission(this);
                break;
            case R.id.req_action_add_gallery:
                RequisitionPermissionHelper.requestGalleryPermission(this);
                break;
            case R.id.req_details_add_attach:
                toggleAttachOptions();
                break;
            // The back button discards the draft and lets the subclass redraw its normal state.
            case R.id.req_details_message_back_btn:
                messageEditText.setText("");
                this.refreshView();
                break;
            default:
        }
    }

    /**
     * Acts only when the empty/non-empty state changes, so typing "a" into an empty box turns send
     * blue and enables it once, and deleting it turns send gray and disables it.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if ( TextUtils.isEmpty(messageEditText.getText().toString()) ) {
            if ( sendButton.isEnabled() ) {
                tintSendButton(R.color.gray);
                sendButton.setEnabled(false);
            }
        }
        else {
            if ( !sendButton.isEnabled() ) {
                tintSendButton(android.R.color.holo_blue_dark);
                sendButton.setEnabled(true);
            }
        }
    }

    /**
     * Passes true and the search hint string to BaseFragment's setLoading.
     */
    @Override
    public void setLoadingVisible(boolean isLoading) {
        super.setLoading(isLoading, true, R.string.search_view_hint);
    }
}
