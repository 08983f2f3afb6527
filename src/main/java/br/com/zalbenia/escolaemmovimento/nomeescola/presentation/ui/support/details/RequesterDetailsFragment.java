/*
 * Shows a support request to the user who opened it, adding cancel and answer buttons to the
 * shared details screen. refreshView decides from the request's status and permissions which
 * buttons stay visible, or shows a closed-status label instead. The cancel button opens a yes/no
 * dialog that asks for status "CANCELADA", and finishUpdate then applies that status locally and
 * redraws. The answer button hides the options row and opens the message editor, whose send button
 * posts a comment.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.details;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DialogUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.button.FeedLikeButton;

public class RequesterDetailsFragment extends RequisitionDetailsFragment {

    private FeedLikeButton cancelButton;
    private FeedLikeButton answerButton;
    private View requesterOptionsLayout;

    /**
     * Gives the first view weight 2 with no margins and the second weight 0, so the remaining
     * button fills the row. Both views must use LinearLayout.LayoutParams, or the cast throws
     * ClassCastException.
     */
    private void adjustButtonWeights(View button, View button2) {
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) button.getLayoutParams();
        params1.weight = 2;
        params1.setMargins(0,0,0,0);
        ((LinearLayout.LayoutParams) button2.getLayoutParams()).weight = 0;
    }

    private void loadRequisition() {
        // Choosing yes asks for status "CANCELADA" with no further data; choosing no has no
        // listener.
        DialogUtils.showResourceDialog(getActivity(), dialogHelper.getPrimaryColor(), dialogHelper.getAccentColor(), R.string.req_confirm_cancel, R.string.dialog_message_yes, R.string.dialog_message_no, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeStatus("CANCELADA", null);
            }
        }).show();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // The superclass view is built first, but this layout is the one returned. refreshView
        // must run after the buttons are found, because it reads them.
        View rootView = inflate(layoutInflater, viewGroup, R.layout.requisition_details_requester_fragment);

        requesterOptionsLayout = rootView.findViewById(R.id.requester_options_btn_ln);
        cancelButton = (FeedLikeButton)rootView.findViewById(R.id.requester_options_btn_cancel);
        answerButton = (FeedLikeButton)rootView.findViewById(R.id.requester_options_btn_answer);

        cancelButton.setOnClickListener(this);
        answerButton.setOnClickListener(this);
        messageEditText.setHint(R.string.support_requester_placeholder);

        refreshView();

        return rootView;
    }

    @Override
    protected void finishUpdate() {
        // Applies the cancel locally without reloading: the adapter gets the updated request and
        // position 0 is redrawn.
        getRequisition().setStatus("CANCELADA");
        if (getCommentsAdapter() != null) {
            getCommentsAdapter().setRequisition(getRequisition());
            getCommentsAdapter().notifyItemChanged(0);
        }
        refreshView();
    }

    @Override
    protected void refreshView() {
        // matches() with a plain word is true only when the whole status text equals it, so
        // "CANCELADA" matches but "CANCELADA " does not.
        boolean isCanceled = getRequisition().getStatusText().matches("CANCELADA");
        boolean isConcluded = getRequisition().getStatusText().matches("CONCLUIDA");

        boolean hideOldReqLayout = false;
        hideStatusViews();

        // For the requester, each button is hidden when its permission is off or the request is
        // closed. A cancelable request that allows comments and has any other status keeps both
        // buttons.
        if (getRequisition().getRequesterUser()) {

            if (getRequisition().getCancelableByRequester() && !isCanceled && !isConcluded) {
                requesterOptionsLayout.setVisibility(View.VISIBLE);
            } else {
                requesterOptionsLayout.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.GONE);
                adjustButtonWeights(answerButton, cancelButton);
            }

            if (getRequisition().getCommentsAllowed() && !isCanceled && !isConcluded) {
                requesterOptionsLayout.setVisibility(View.VISIBLE);
            } else {
                requesterOptionsLayout.setVisibility(View.VISIBLE);
                answerButton.setVisibility(View.GONE);
                adjustButtonWeights(cancelButton, answerButton);

            }

            // Caso os botões estejam desativados
            if ((answerButton.getVisibility() == View.GONE) && (cancelButton.getVisibility() == View.GONE)) {
                hideOldReqLayout = true;
            }
        } else {
            hideOldReqLayout = true;
        }
        // With no usable buttons, a closed request shows the cancelled or completed label. An open
        // request hides the row and the label and resets the bottom padding.
        if (hideOldReqLayout) {
            if (isCanceled || isConcluded) {
                statusTextView.setVisibility(View.VISIBLE);
                statusTextView.setText(isCanceled ? R.string.req_cancelled : R.string.req_completed);
            } else {
                requesterOptionsLayout.setVisibility(View.GONE);
                statusTextView.setVisibility(View.GONE);
                resetBottomPadding();
            }
        }
    }

    @Override
    protected void showMessageEditor(int btnId) {
        super.showMessageEditor(btnId);
        sendButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick runs first, so the shared screen handles its own clicks before the
        // requester buttons are matched.
        switch (v.getId()) {
            case R.id.req_details_message_send_button: {
                sendComment(-1);
                break;
            }
            case R.id.requester_options_btn_answer : {
                requesterOptionsLayout.setVisibility(View.GONE);
                showMessageEditor(R.id.requester_options_btn_answer);
                break;
            }
            case R.id.requester_options_btn_cancel : {
                loadRequisition();
                break;
            }
            default:
        }
    }
}
