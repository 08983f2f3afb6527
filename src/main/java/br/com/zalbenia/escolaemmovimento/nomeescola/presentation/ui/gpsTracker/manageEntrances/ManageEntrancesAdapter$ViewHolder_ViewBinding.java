/*
 * Finds each view of a notification row by id, casts it to the expected type and stores it in the
 * ManageEntrancesAdapter.ViewHolder fields. The call and authorized buttons also get click
 * listeners that forward to the holder's onCallClientClick and onAuthorizedBtnClicked. Those two
 * button views are kept in fields so unbind can remove their listeners after clearing the holder's
 * fields; unbind may run only once.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.manageEntrances;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.AvatarView;

import butterknife.Unbinder;

public class ManageEntrancesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ManageEntrancesAdapter.ViewHolder target;

    /**
     * Held only so unbind can detach the click listener from this view.
     */
    private View authorizedBtnView;

    private View callBtnView;

    public ManageEntrancesAdapter$ViewHolder_ViewBinding(final ManageEntrancesAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        target.mNameTxv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.gps_notification_name, "field 'mNameTxv'", TextView.class);
        target.mTeamDescriptionTxv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.gps_notification_team, "field 'mTeamDescriptionTxv'", TextView.class);
        target.mGateNameTxv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.gps_notification_gate, "field 'mGateNameTxv'", TextView.class);
        target.mAvatarImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.gps_notification_icon, "field 'mAvatarImage'", AvatarView.class);
        target.mDistanceTxv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.gps_notification_distance, "field 'mDistanceTxv'", TextView.class);
        // The view is found and cast in two steps because the same uncast view is also needed as
        // the click source kept in callBtnView.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.gps_notification_btn_call, "field 'mCallBtn' and method 'onCallClientClick'");
        target.mCallBtn = butterknife.internal.Utils.castView(view, R.id.gps_notification_btn_call, "field 'mCallBtn'", Button.class);
        callBtnView = view;
        // A debouncing listener drops repeated clicks that arrive right after one has already been
        // handled.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is cast to Button to match the parameter type of
                // onCallClientClick.
                target.onCallClientClick(butterknife.internal.Utils.castParam(v, "doClick", 0, "onCallClientClick", 0, Button.class));
            }
        });
        target.mDistanceReminderView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.gps_notification_see_more, "field 'mDistanceReminderView'", ImageView.class);
        target.mParentAvatar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.gps_notification_parent_avatar, "field 'mParentAvatar'", AvatarView.class);
        target.mGradeTxv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.gps_notification_grade, "field 'mGradeTxv'", TextView.class);
        target.mParentName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.gps_notification_parent_name, "field 'mParentName'", TextView.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.gps_notification_authorized_btn, "field 'mAuthorizedBtn' and method 'onAuthorizedBtnClicked'");
        target.mAuthorizedBtn = butterknife.internal.Utils.castView(view, R.id.gps_notification_authorized_btn, "field 'mAuthorizedBtn'", ImageView.class);
        authorizedBtnView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This handler takes no arguments, so the clicked view is not passed on.
                target.onAuthorizedBtnClicked();
            }
        });
        target.mReleasedStatus = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.gps_notification_status, "field 'mReleasedStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        ManageEntrancesAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameTxv = null;
        target.mTeamDescriptionTxv = null;
        target.mGateNameTxv = null;
        target.mAvatarImage = null;
        target.mDistanceTxv = null;
        target.mCallBtn = null;
        target.mDistanceReminderView = null;
        target.mParentAvatar = null;
        target.mGradeTxv = null;
        target.mParentName = null;
        target.mAuthorizedBtn = null;
        target.mReleasedStatus = null;

        // Removing the listeners stops these views from keeping the cleared holder reachable
        // through the anonymous listeners.
        callBtnView.setOnClickListener(null);
        callBtnView = null;
        authorizedBtnView.setOnClickListener(null);
        authorizedBtnView = null;
    }
}
