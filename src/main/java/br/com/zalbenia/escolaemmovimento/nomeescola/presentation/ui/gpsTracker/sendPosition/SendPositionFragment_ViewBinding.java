/*
 * Binds SendPositionFragment's view fields and click handlers to an inflated layout using
 * ButterKnife helpers. The constructor looks up each view by id and casts the typed ones. It
 * attaches debounced listeners that forward clicks to onInitNavigationClick,
 * onInitManageEntranceClick and onPendingNotificationClick, and keeps those three views so unbind
 * can detach them. unbind may run once; afterwards the fragment's bound fields are null and a
 * second call throws.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.sendPosition;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.AvatarView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SendPositionFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; null here marks the binding as already released.
     */
    private SendPositionFragment target;

    /**
     * Kept only so unbind can remove the click listener set on this view.
     */
    private View initNavigationView;

    private View manageEntranceView;

    private View pendingNotificationView;

    /**
     * findRequiredView throws if an id is absent from view, and the quoted field and method names
     * appear only in that error message.
     */
    public SendPositionFragment_ViewBinding(SendPositionFragment target, View view) {
        this.target = target;

        target.mMapContainer = Utils.findRequiredView(view, R.id.main_activity_fragment_container, "field 'mMapContainer'");
        View view1 = Utils.findRequiredView(view, R.id.btn_init_navigation, "field 'mInitGpsTracker' and method 'onInitNavigationClick'");


        // castView throws an error naming the field if the view at this id is not a Button.
        target.mInitGpsTracker = Utils.castView(view1, R.id.btn_init_navigation, "field 'mInitGpsTracker'",
                Button.class);
        initNavigationView = view1;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread runs its next queued task, so a double tap does not start navigation twice.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onInitNavigationClick();
            }
        });
        View view2 = Utils.findRequiredView(view, R.id.btn_manage_entrance,
                "field 'mManageEntrance' and method 'onInitManageEntranceClick'");
        target.mManageEntrance = Utils.castView(view2, R.id.btn_manage_entrance, "field 'mManageEntrance'",
                Button.class);
        manageEntranceView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onInitManageEntranceClick();
            }
        });
        target.mLoadingView = Utils.findRequiredView(view, R.id.view_loading_data, "field 'mLoadingView'");
        target.mBlurView = Utils.findRequiredView(view, R.id.background_blur_view, "field 'mBlurView'");
        target.mInstructionsView = Utils.findRequiredView(view, R.id.intructions_view, "field 'mInstructionsView'");
        target.mWarningView = Utils.findRequiredView(view, R.id.entrances_warning_view, "field 'mWarningView'");
        target.mDistanceView = Utils.findRequiredView(view, R.id.gps_distance_view, "field 'mDistanceView'");
        target.mDistanceTxv = Utils.findRequiredViewAsType(view, R.id.gps_distance_txv, "field 'mDistanceTxv'",
                TextView.class);
        target.mLoadingMessageTxv = Utils.findRequiredViewAsType(view, R.id.loading_status_message, "field 'mLoadingMessageTxv'",
                TextView.class);
        target.mPermissionsFragmentContainer = Utils.findRequiredView(view, R.id.permissions_fragment_container,
                "field 'mPermissionsFragmentContainer'");
        target.mWarningMessage = Utils.findRequiredViewAsType(view, R.id.entrances_warning_text_view, "field 'mWarningMessage'",
                TextView.class);
        target.mGpsNotificationTotalDesc = Utils.findRequiredViewAsType(view, R.id.gps_notification_total_desc, "field 'mGpsNotificationTotalDesc'",
                TextView.class);
        target.mGpsNotificationContainer = Utils.findRequiredView(view, R.id.gps_notification_container,
                "field 'mGpsNotificationContainer'");

        // view2 is reused here; manageEntranceView still holds the earlier view, so unbind can
        // clear its listener. This view gets only a click handler and no field.
        view2 = Utils.findRequiredView(view, R.id.gps_notification_view, "method 'onPendingNotificationClick'");
        pendingNotificationView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPendingNotificationClick();
            }
        });
        // findRequiredViewAsType throws instead of returning null, so the list always holds three
        // avatars in the order img_1, img_2, img_3.
        target.mAvatars = Utils.listFilteringNull(new AvatarView[]{
                Utils.findRequiredViewAsType(view, R.id.gps_notification_total_img_1, "field 'mAvatars'", AvatarView.class),
                Utils.findRequiredViewAsType(view, R.id.gps_notification_total_img_2, "field 'mAvatars'", AvatarView.class),
                Utils.findRequiredViewAsType(view, R.id.gps_notification_total_img_3, "field 'mAvatars'", AvatarView.class)
        });
    }

    @Override
    public void unbind() {
        // Copying to a local and clearing the field first makes a second unbind fail at once
        // instead of touching released views.
        SendPositionFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mMapContainer = null;
        target.mInitGpsTracker = null;
        target.mManageEntrance = null;
        target.mLoadingView = null;
        target.mBlurView = null;
        target.mInstructionsView = null;
        target.mWarningView = null;
        target.mDistanceView = null;
        target.mDistanceTxv = null;
        target.mLoadingMessageTxv = null;
        target.mPermissionsFragmentContainer = null;
        target.mWarningMessage = null;
        target.mGpsNotificationTotalDesc = null;
        target.mGpsNotificationContainer = null;
        target.mAvatars = null;

        // Each listener captures the fragment, so detaching it stops the old views from keeping
        // the fragment reachable.
        initNavigationView.setOnClickListener(null);
        initNavigationView = null;
        manageEntranceView.setOnClickListener(null);
        manageEntranceView = null;
        pendingNotificationView.setOnClickListener(null);
        pendingNotificationView = null;
    }
}
