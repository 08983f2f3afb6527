/*
 * Binds the views and click handlers of PostMessageFragment. It finds each required view in the
 * source hierarchy, stores it in a fragment field and keeps its own references to the three panel
 * buttons. It also sets debouncing listeners that call onClickSchedule, onClickConfirmation and
 * onClickCancel, and copies a boolean resource into the fragment. unbind nulls those fields and
 * removes the listeners, and it can run only once.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.addMessages;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PostMessageFragment_ViewBinding implements Unbinder {

    private br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.addMessages.PostMessageFragment
            target;

    /**
     * These references are kept apart from the fragment fields so unbind can still remove the
     * listeners after nulling those fields.
     */
    private View scheduleButton;
    private View confirmationButton;
    private View cancelButton;

    public PostMessageFragment_ViewBinding(
            br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.addMessages.PostMessageFragment target,
            View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, br.com.eem.colegiovip.R.id.recycler_view,
                "field 'mRecyclerView'", RecyclerView.class);

        View mConfigScheduleMessageBtnView = Utils.findRequiredView(source,
                br.com.eem.colegiovip.R.id.config_post_message_schedule_btn,
                "field 'mConfigScheduleMessageBtn' and method 'onClickSchedule'");

        target.mConfigScheduleMessageBtn = mConfigScheduleMessageBtnView;

        scheduleButton = mConfigScheduleMessageBtnView;

        // The debouncing listener lets rapid repeated taps run the handler only once.
        mConfigScheduleMessageBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSchedule();
            }
        });

        View mConfigConfirmationMessageBtnView = Utils.findRequiredView(source,
                br.com.eem.colegiovip.R.id.config_post_message_answer_btn,
                "field 'mConfigConfirmationMessageBtn' and method 'onClickConfirmation'");

        target.mConfigConfirmationMessageBtn = mConfigConfirmationMessageBtnView;
        confirmationButton = mConfigConfirmationMessageBtnView;

        mConfigConfirmationMessageBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickConfirmation();
            }
        });

        View mConfigDialogCancelView = Utils.findRequiredView(source,
                br.com.eem.colegiovip.R.id.config_cancel_option_btn,
                "field 'mConfigDialogCancel' and method 'onClickCancel'");

        // The cancel view is found once as a plain View for the listener and then cast to Button
        // for the field, so a non-Button view fails here.
        target.mConfigDialogCancel = Utils.castView(mConfigDialogCancelView,
                br.com.eem.colegiovip.R.id.config_cancel_option_btn,
                "field 'mConfigDialogCancel'", Button.class);

        cancelButton = mConfigDialogCancelView;

        mConfigDialogCancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCancel();
            }
        });


        target.mConfigDialogContainer = Utils.findRequiredView(source,
                br.com.eem.colegiovip.R.id.config_post_message_dialog_container,
                "field 'mConfigDialogContainer'");

        target.mConfigDialogView = Utils.findRequiredView(source, br.com.eem.colegiovip.R.id.config_post_message_dialog,
                "field 'mConfigDialogView'");

        // The flag is read from resources rather than from a view, so unbind leaves it set.
        target.mUseInverseActionbarColors = source.getContext().getResources().getBoolean(br.com.eem.colegiovip.R.bool.use_inverse_actionbar_colors);
    }

    @Override
    public void unbind() {
        PostMessageFragment target = this.target;

        // The first unbind nulls target, so any later call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mRecyclerView = null;
        target.mConfigScheduleMessageBtn = null;
        target.mConfigConfirmationMessageBtn = null;
        target.mConfigDialogCancel = null;
        target.mConfigDialogContainer = null;
        target.mConfigDialogView = null;

        // The listeners are removed through the held references because the fragment fields were
        // already nulled above.
        scheduleButton.setOnClickListener(null);
        scheduleButton = null;
        confirmationButton.setOnClickListener(null);
        confirmationButton = null;
        cancelButton.setOnClickListener(null);
        cancelButton = null;
    }
}
