/*
 * Extends RequisitionDetailsFragment with an attendant's controls: a send-options button, a
 * common-answers button and two list dialogs that report back through onPageScrolled and
 * onPageSelected. Picking a stored answer fills and locks the message field and remembers the
 * answer's id, which is passed along with the next message. Sending may also move the request
 * status to CONCLUIDA or EM_ATENDIMENTO. refreshView recomputes the button and status label from
 * the request's status and permissions, and runs again after updates and after successful sends on
 * restricted requests. Stored answers are fetched once through presenter.requestAnswers behind a
 * progress dialog and then kept in attendanceOptions.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.serializers.attendance.DefaultAnswersSerializer;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.PagerListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.answers.Answer;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.message.Message;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.base.ProgressDialogFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.dialogs.AnswersDialogFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.dialogs.ListDialogFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.button.FeedLikeButton;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import br.com.eem.colegiovip.R;

import java.util.List;

public class AttendanceDetailsFragment extends RequisitionDetailsFragment implements PagerListener{

    /**
     * Visible only when the user may answer or manage the request and the request is neither
     * canceled nor completed.
     */
    private FeedLikeButton sendOptionsButton;
    /**
     * Answers last shown in the picker; the index the dialog returns is looked up here, so it must
     * be the same list that was serialized into the dialog.
     */
    private List<Answer> attendanceOptions;
    /**
     * -1 means no stored answer is chosen; the close-button path only uses values above 0 and
     * resets the field to -1 afterwards, so an id is not reused.
     */
    private int selectedAttendanceId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflateView(inflater, container, R.layout.requisition_details_attendance_fragment);
        sendOptionsButton = view.findViewById(R.id.attendant_options_init_attendance);
        ImageButton commonAnswersButton = view.findViewById(R.id.req_details_common_answers);

        sendOptionsButton.setOnClickListener(this);
        commonAnswersButton.setOnClickListener(this);
        commonAnswersButton.setVisibility(getRequest().canUseDefaultAnswers() ? View.VISIBLE : View.GONE);

        selectedAttendanceId = -1;
        messageEditText.setHint(R.string.support_attendance_placeholder);
        // Must run after sendOptionsButton is assigned, because refreshView sets its visibility.
        refreshView();
        return view;
    }

    @Override
    protected void refreshView() {
        // String.matches tests the whole string as a regex, so the status must equal "CANCELADA"
        // exactly; for example "CANCELADA_X" would not count as canceled.
        boolean requestCanceled = getRequest().getStatus().matches("CANCELADA");
        boolean requestCompleted = getRequest().getStatus().matches("CONCLUIDA");
        boolean finished = requestCanceled || requestCompleted;
        boolean canSend = getRequest().hasAnswerPermission() || getRequest().hasManagePermission();


        // Visibility is reset first and then re-enabled only where allowed. For example, an
        // "AGUARDANDO" request with answer permission shows the button and leaves the status text
        // untouched.
        hideStatusViews();
        if (canSend && !finished) {
            sendOptionsButton.setVisibility(View.VISIBLE);
        } else {
            sendOptionsButton.setVisibility(View.GONE);
        }

        if (finished) {
            statusTextView.setVisibility(View.VISIBLE);
            statusTextView.setText(requestCanceled ? R.string.req_cancelled : R.string.req_completed);
        }
    }

    @Override
    public void onClick(View view) {
        // The parent handler runs first for every click; the switch below then acts on this
        // screen's own ids.
        super.onClick(view);
        int viewId = view.getId();

        switch (viewId) {
            case R.id.attendant_options_init_attendance:
                showMessageEditor(viewId);
                break;
            case R.id.req_details_common_answers:
                // Reuses cached answers when there are any, otherwise fetches them.
                loadRequisition();
                break;
            case R.id.req_details_message_send_close_button:
                Message message1 = new Message();
                message1.setText(messageEditText.getText().toString());
                // The chosen stored answer's id becomes the message order only when it is
                // positive, and it is cleared so the next message starts without one.
                if(selectedAttendanceId>0){
                    message1.setOrder(selectedAttendanceId);
                    selectedAttendanceId =-1;
                }
                sendCommentWithStatus("CONCLUIDA", message1);
                break;
            case R.id.req_details_message_send_button:
                // With no fragment manager the dialog is not shown and the click does nothing
                // further here.
                if (getFragmentManager() != null) {
                    ListDialogFragment dialogFragment = ListDialogFragment.newInstance(listener.getThemeColor(),
                            10,
                            R.array.attendance_options,
                            R.string.req_message_choose_option,
                            R.string.dialog_message_yes,
                            R.string.dialog_message_cancel);

                    // The choice comes back to onPageScrolled with request code 10.
                    dialogFragment.setListener(this);
                    dialogFragment.show(getFragmentManager(), "optionsAttendance");
                }
                break;
            case R.id.req_details_message_back_btn:
                setupRecyclerView();
                break;
        }
    }

    @Override
    protected void showMessageEditor(int viewId) {
        super.showMessageEditor(viewId);
        // Opening the editor on a request that allows default answers goes straight to the answer
        // picker.
        if(getRequest().canUseDefaultAnswers()) {
            loadRequisition();
        }
    }


    @Override
    public void handleDialogError(Exception exception) {
        // Closes the progress dialog opened in loadRequisition, which uses the "DIALOG_MESSAGE"
        // tag.
        listener.dismissDialog("DIALOG_MESSAGE");
        listener.handleError(exception);
    }

    @Override
    protected void hideStatusViews() {
        super.hideStatusViews();
        sendOptionsButton.setVisibility(View.GONE);
    }

    private void loadRequisition() {
        // A null or empty cache triggers a fetch, so a fetch that returns no answers is repeated
        // on the next click.
        if (attendanceOptions != null && attendanceOptions.size() > 0) {
            showAnswerDialog(attendanceOptions);
        } else {
            // The progress dialog stays up until onAnswersLoaded or handleDialogError dismisses
            // it.
            listener.showDialog(ProgressDialogFragment.newInstance(getActivity().getString(R.string.post_message_sending), false));
            presenter.requestAnswers();
        }
    }

    @Override
    public void onAnswersLoaded(List<Answer> answers) {
        listener.dismissDialog("DIALOG_MESSAGE");
        showAnswerDialog(answers);
    }

    /**
     * Restores the message field to editable, with a white background and black text; this undoes
     * toggleArchive.
     */
    private void setupRecyclerView() {
        messageEditText.setBackgroundResource(R.color.white);
        messageEditText.setTextColor(getResources().getColor(R.color.black));
        messageEditText.setEnabled(true);
    }

    /**
     * Greys out and disables the message field, so a stored answer is sent as chosen and not
     * edited.
     */
    private void toggleArchive() {
        messageEditText.setBackgroundDrawable(ImageUtils.getTintedDrawable(R.drawable.round_shape_requisition,
                ContextCompat.getColor(getActivity(), R.color.feed_light_gray), getActivity()));
        messageEditText.setTextColor(getResources().getColor(R.color.white));
        messageEditText.setEnabled(false);
    }

    private void showAnswerDialog(List<Answer> answers) {
        // Each answer list received replaces the cache, and any earlier selection is dropped.
        this.attendanceOptions = answers;
        this.selectedAttendanceId = -1;
        try {
            boolean hasLikePermission = !getRequest().isRestricted();
            ListDialogFragment dialogFragment = AnswersDialogFragment.newInstance(
                    listener.getThemeColor(),
                    20,
                    R.string.req_message_choose_option,
                    R.string.dialog_message_yes,
                    R.string.dialog_message_cancel,
                    hasLikePermission,
                    DefaultAnswersSerializer.toDefaultAnswersJson(answers).toString()
            );

            dialogFragment.setListener(this);
            dialogFragment.show(getFragmentManager(), "commonAnswerDialog");
        } catch (Exception e) {
            listener.handleError(e);
        }
    }

    // Request code 20 comes from the common answers dialog, 10 from the attendance options dialog
    @Override
    public void onPageScrolled(int requestCode, int which) {
        switch (requestCode){
            case 20:
                // A non-negative which is an index into attendanceOptions; for example which=2
                // fills the field with the third answer, stores its id and locks the field. A
                // negative value only unlocks the field.
                if(which>=0){
                    Answer answer = attendanceOptions.get(which);
                    messageEditText.setText(answer.getResponse());
                    selectedAttendanceId = answer.getId();
                    toggleArchive();
                }else{
                    setupRecyclerView();
                }
                break;
            case 10:
                sendOptionsButton.setVisibility(View.GONE);

                boolean requestAwaiting = getRequest().getStatus().matches("AGUARDANDO");

                // Option 0 completes the request. Any other option moves an "AGUARDANDO" request
                // to EM_ATENDIMENTO; for example which=1 on "AGUARDANDO" gives EM_ATENDIMENTO. On
                // any other status it yields "", which sends the comment without a status change.
                String status = which==0?
                        "CONCLUIDA":
                        (requestAwaiting? "EM_ATENDIMENTO":"");

                if(!status.isEmpty()) {
                    sendCommentWithStatus(status, buildComment(this.selectedAttendanceId));
                }else{
                    sendComment(this.selectedAttendanceId);
                }
                break;
        }

    }

    @Override
    protected void onCommentSendFinished(boolean hasSent) {
        super.onCommentSendFinished(hasSent);
        // Only a successful send unlocks the field; restricted requests also redraw their
        // controls.
        if(hasSent) {
            if (getRequest().isRestricted()) {
                refreshView();
            }
            setupRecyclerView();
        }
    }

    @Override
    public void onPageSelected(int requestCode) {
        // Only the common-answers dialog, and only on restricted requests, triggers a redraw here.
        if(requestCode==20 && getRequest().isRestricted()) {
            refreshView();
        }
    }

    @Override
    public void showError(Exception exception) {
        listener.handleError(exception);
    }

    @Override
    protected void finishUpdate() {
        refreshView();
    }
}
