/*
 * Shows one row per GPS notification for the entrance management screen and forwards row, call
 * button and authorized button clicks to a ManageEntrancesListener together with the row's layout
 * position. Entrances are cached by id in a SparseArray filled by setEntrances; each row finds its
 * entrance through the notification's entrance id, and a row whose id is not cached behaves as
 * having no entrance. populate combines notification and entrance to fill texts and avatars,
 * choose what is visible and pick the call button's label, switching to an undo layout for
 * notifications that are no longer in progress or show as finished. Item ids come from
 * notification ids with stable ids turned on.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.manageEntrances;

import android.content.Context;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.Entrance;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.EntranceClient;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsNotification;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.AvatarView;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyTypefaceSpan;
import uk.co.chrisjenx.calligraphy.TypefaceUtils;

/**
 * This class uses a {@link SparseArray} to cache {@link Entrance}
 * objects, accessed by id.
 */
@SuppressWarnings("WeakerAccess")
public class ManageEntrancesAdapter extends RecyclerView.Adapter {

    /**
     * Replaced wholesale by setNotifications; the constructor starts it empty.
     */
    private List<GpsNotification> notifications;
    /**
     * Keyed by entrance id; stays null until setEntrances or getEntrances first runs.
     */
    private SparseArray<Entrance> entrancesById;
    private ManageEntrancesListener listener;

    /**
     * This interface extends {@link ViewIndexListener} in order to pass a {@link View}
     * and a index (position) as a listener arguments.
     */
    public interface ManageEntrancesListener extends ViewIndexListener {

        /**
         * Receives the clicked call button and the row's layout position.
         */
        void onCallClick(View v, int position);

        /**
         * Callback that is called when the user click on authorized btn.
         * @param position - position of the item in the list.
         */
        void onAuthorizedClick(int position);
    }


    /**
     * Starting from an empty list makes the item count 0 before any data arrives. setHasStableIds
     * has to be called before an observer is registered, or RecyclerView throws, which is why it
     * is called in the constructor.
     */
    public ManageEntrancesAdapter(ManageEntrancesListener listener) {
        super();
        this.listener = listener;

        this.notifications = new ArrayList<GpsNotification>();
        setHasStableIds(true);
    }

    /**
     * setBackground exists from API 16 (JELLY_BEAN); because the check is strictly greater, API 16
     * itself still takes the setBackgroundDrawable path, with the same tinted drawable.
     */
    private void setButtonBackground(Button button, Context context, int color){
        if(android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN){
            button.setBackground( ImageUtils.getTintedDrawable( R.drawable.round_shape_transparent
                    , color, context));
        }else{
            button.setBackgroundDrawable(ImageUtils.getTintedDrawable(R.drawable.round_shape_transparent
                    , color, context));
        }
    }

    /**
     * Defines whether we should notify children by distance.
     * @param notification -> notification to be checked
     *
     * @return -> true if should notify by distance, false otherwise.
     */
    private boolean shouldNotifyByDistance(GpsNotification notification) {
        // The entrance handed over is null when no cached entrance has this id.
        return notification.shouldNotifyDistance(getEntrances().get(notification.getIdEntrance()));
    }

    @Override
    public int getItemCount() {
        // The null check also covers a null list passed to setNotifications.
        if(notifications == null || notifications.size() == 0) {
            return 0;
        }
        return this.notifications.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    public Entrance getEntrance(GpsNotification notification){
        // SparseArray.get returns null for an unknown id, so callers must handle a null entrance.
        return getEntrances().get(notification.getIdEntrance());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((ViewHolder) viewHolder, i);
    }

    public void bindItem(ViewHolder holder, int i) {
        holder.populate(i);
    }

    /**
     * Rebinds every row; with stable ids RecyclerView can match old and new rows by notification
     * id.
     */
    public void setNotifications(List<GpsNotification> notifications){
        this.notifications = notifications;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // With stable ids turned on, each notification id must be unique, or RecyclerView can
        // confuse rows.
        return getNotification(position).getId();
    }

    /**
     * Cached entrances are cleared and refilled, and for a duplicate id the later entrance wins.
     * No notify call is made, so rows already bound keep the old gate and button data until they
     * bind again.
     */
    public void setEntrances(List<Entrance> entrances){
        if(entrancesById == null){
            entrancesById = new SparseArray<Entrance>();
        }

        entrancesById.clear();

        for(Entrance entrance : entrances){
            entrancesById.put(entrance.getId(), entrance);
        }
    }

    public ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        final LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        final View view = inflater.inflate(R.layout.manage_gps_notification_item, viewGroup, false);
        return new ViewHolder(view);
    }


    /**
     * The cache is created on first access, so callers never receive null.
     */
    public SparseArray<Entrance> getEntrances(){
        if(entrancesById == null){
            setEntrances(new ArrayList<Entrance>());
        }
        return entrancesById;
    }

    /**
     * A position past the end yields a blank GpsNotification instead of throwing; a negative
     * position is not checked and reaches notifications.get.
     */
    public GpsNotification getNotification(int position) {
        if(position < notifications.size()) {
            return notifications.get(position);
        }

        return new GpsNotification();
    }

    @SuppressWarnings("WeakerAccess")
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @SuppressWarnings("WeakerAccess")
        @BindView(R.id.gps_notification_name) public TextView mNameTxv;

        @BindView(R.id.gps_notification_team) public TextView mTeamDescriptionTxv;

        @BindView(R.id.gps_notification_gate) public TextView mGateNameTxv;

        @SuppressWarnings("WeakerAccess")
        @BindView(R.id.gps_notification_icon) public AvatarView mAvatarImage;

        @BindView(R.id.gps_notification_distance) public TextView mDistanceTxv;

        //The internal btn on the card.
        @SuppressWarnings("WeakerAccess")
        @BindView(R.id.gps_notification_btn_call) public Button mCallBtn;

        @BindView(R.id.gps_notification_see_more) public ImageView mDistanceReminderView;

        @BindView(R.id.gps_notification_parent_avatar) public AvatarView mParentAvatar;

        @BindView(R.id.gps_notification_grade) public TextView mGradeTxv;

        @BindView(R.id.gps_notification_parent_name) public TextView mParentName;

        //The other internal btn on the card.
        @SuppressWarnings("WeakerAccess")
        @BindView(R.id.gps_notification_authorized_btn) public ImageView mAuthorizedBtn;

        @BindView(R.id.gps_notification_status) public TextView mReleasedStatus;

        /**
         * Read once when the holder is created and used to tint the authorized button.
         */
        private int themeColor;

        /**
         * Fields are bound before the theme color is read and before the row is made clickable.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.themeColor = AppUtils.getCurrentPrimaryColor(view.getContext());

            view.setOnClickListener(this);
        }

        /**
         * Applies any style configured in layout in specific range of text
         * on the TextView object.
         *
         * @param context - Android Context
         * @param text - the target text for the specific view
         * @param start - the start range that will apply the custom style
         * @param end - the end range that will apply the custom style
         * @param textView - the target TextView
         */
        private void setTextWithBoldRange(Context context, String text, int start, int end, TextView textView){
            // A negative start or end, such as indexOf(":") finding no colon, sets the text
            // unstyled.
            if(start >= 0 && end >= 0){
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(text);
                // The span covers start up to, but not including, end. For the text "X: 2.5" with
                // end 1, only "X" is bold.
                spannableStringBuilder.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(context.getAssets(), "fonts/Roboto-Bold.ttf"))
                        , start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                textView.setText( spannableStringBuilder, TextView.BufferType.SPANNABLE);
            } else {
                textView.setText(text);
            }
        }

        /**
         * Sets a bold text for the passed label parameter.
         *
         * @param context - Android Context
         * @param label - the label (bold text) to be set in the TextView
         * @param value - the value, that should be concatenated with the label
         *              parameter, which might be empty.
         * @param textView - the target TextView object
         */
        private void setBoldLabelText(Context context, String label, String value, TextView textView){
            // The result is the label, a space, then the value; a null value leaves the label with
            // a trailing space, and only the label's characters get the bold span.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(label);
            spannableStringBuilder.append(" ").append(value == null ? "" : value);

            // Apply style on part of the text
            spannableStringBuilder.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(context.getAssets(), "fonts/Roboto-Bold.ttf"))
                    , 0, label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
        }

        /**
         * Populates this holder with the {@link GpsNotification} at the given position.
         *
         * @param i - the position of the notification in the list.
         **/
        public void populate(int i) {
            //changes for the data of the selected notification
            GpsNotification currentNotification = getNotification(i);
            // All three views bound here share the row's context, so one lookup serves every
            // resource call below.
            Context context = mDistanceTxv.getContext();
            Entrance selectedEntrance = getEntrance(currentNotification);

            // Both views are made visible first because the undo branch further down hides them,
            // and a reused holder may still carry that state.
            mDistanceTxv.setVisibility(View.VISIBLE);
            mCallBtn.setVisibility(View.VISIBLE);

            // The client is used if present, otherwise the user, otherwise an empty
            // EntranceClient, so the calls below always have an object.
            EntranceClient client = new EntranceClient();

            if(currentNotification.getClient() != null){
                client = currentNotification.getClient();
            }else if(currentNotification.getUser() != null){
                client = currentNotification.getUser();
            }

            mNameTxv .setText(client.getTitle_SelItem());

            // The team line appears when either the team or the grade name is set; its value is
            // still the team name, which may be empty.
            if (TextUtils.isEmpty(client.getTeamName()) && TextUtils.isEmpty(client.getTeamGradeName())) {
                mTeamDescriptionTxv.setText("");
            } else {
                setBoldLabelText(context, context.getResources().getString(R.string.gps_client_team_info_only), client.getTeamName(), mTeamDescriptionTxv);
            }

            if (TextUtils.isEmpty(client.getTeamGradeName())) {
                mGradeTxv.setText("");
            } else {
                setBoldLabelText(context, context.getResources().getString(R.string.gps_client_grade_info), client.getTeamGradeName(), mGradeTxv);
            }

            if(selectedEntrance == null || AppUtils.isNullOrEmpty(selectedEntrance.getName())) {
                mGateNameTxv.setText("");
            } else {
                setBoldLabelText(context, context.getResources().getString(R.string.gps_client_gate_info), selectedEntrance.getName(), mGateNameTxv);
            }

            mAvatarImage.setNames(client.getImageUrl_SelItem(), client.getTitle_SelItem());

            // INVISIBLE keeps the parent avatar's space so the row layout does not shift.
            if(currentNotification.getUser() != null){
                mParentName.setText(currentNotification.getUser().getTitle_SelItem());
                mParentAvatar.setNames(currentNotification.getUser().getImageUrl_SelItem(), currentNotification.getUser().getTitle_SelItem());
                mParentAvatar.setVisibility(View.VISIBLE);
            } else {
                mParentName.setText("");
                mParentAvatar.setVisibility(View.INVISIBLE);
            }
            // Shown only for a non-empty authorized user list; otherwise GONE removes the button
            // from the layout.
            if(currentNotification.getAuthorizedUsers() != null && currentNotification.getAuthorizedUsers().size() > 0){
                //Show authorized button.
                mAuthorizedBtn.setVisibility(View.VISIBLE);
                mAuthorizedBtn.setBackground(ImageUtils.tintDrawable(ContextCompat.getDrawable(context, R.drawable.circular_background_white), this.themeColor));
                mAuthorizedBtn.setImageResource(R.drawable.ic_more_horiz_white_18);
            } else {
                //Hide authorized button.
                mAuthorizedBtn.setVisibility(View.GONE);
            }

            if(currentNotification.getDistance() == null) {
                mDistanceTxv.setText("");
            } else {
                // The distance is truncated to whole meters before the division. For example 850
                // gives 0.85, which is at most 1, so the meters string receives 850.0; 2500 gives
                // 2.5 and uses the km string. Exactly 1000 meters still uses the meters string.
                Float distance = ((float)currentNotification.getDistance().intValue()) / 1000; // turn to kilometers
                String distanceTxt;

                //"Less than 1000 meters"
                if(distance <= 1) {
                    distanceTxt = context.getResources().getString(R.string.gps_client_distance_meters, ((float)currentNotification.getDistance().intValue()));
                } else {
                    //"More than 1000 meters".
                    distanceTxt = context.getResources().getString(R.string.gps_client_distance_km, distance);
                }

                // Text before the first colon is shown bold; without a colon the whole text stays
                // plain.
                int end = distanceTxt.indexOf(":");
                setTextWithBoldRange(context, distanceTxt, 0,end, mDistanceTxv);
            }

            if(currentNotification.getReleased()) {
                // Turn on release status.
                mReleasedStatus.setVisibility(View.VISIBLE);
            } else {
                // Turn off release status.
                mReleasedStatus.setVisibility(View.GONE);
            }

            // Users who can manage the entrance see finishing, finish or notify school, tested in
            // that order; viewers see notify school only while the notification is not released.
            // Only finish and notify school set a new button background.
            if(selectedEntrance != null && selectedEntrance.getCanUserManageEntrance()) {
                if(currentNotification.isFinishing()) {
                    //Finishing status
                    mCallBtn.setText(R.string.gps_client_finishing);
                } else if(currentNotification.getHasSentNotification() || currentNotification.getReleased()) {
                    //Finish status.
                    mCallBtn.setText(R.string.gps_client_finish);
                    setButtonBackground(mCallBtn, context, ContextCompat.getColor(context, R.color.gps_tracker_finish_btn_color));
                } else {
                    //Notify school status
                    mCallBtn.setText(R.string.gps_notification_notify_school);
                    setButtonBackground(mCallBtn, context, AppUtils.getCurrentPrimaryColor(context));
                }
            } else if(selectedEntrance != null && selectedEntrance.getCanUserSeeEntrance() && !currentNotification.getReleased()){
                //Notify school status for viewer.
                mCallBtn.setText(R.string.gps_notification_notify_school);
                setButtonBackground(mCallBtn, context, AppUtils.getCurrentPrimaryColor(context));
            }

            if(shouldNotifyByDistance(currentNotification)) {
                // Any modal other than "CARRO", compared ignoring case, gets the walking icon.
                if(currentNotification.getModal().equalsIgnoreCase("CARRO")) {
                    mDistanceReminderView.setImageResource(R.drawable.ic_start_tracker_option_car_white_24dp);
                } else {
                    mDistanceReminderView.setImageResource(R.drawable.ic_start_tracker_option_walk_white_24dp);
                }

                mDistanceReminderView.setVisibility(View.VISIBLE);
            } else {
                mDistanceReminderView.setVisibility(View.INVISIBLE);
            }

            // A notification still "EM_ANDAMENTO" that does not show as finished keeps the layout
            // built above, and the method ends here. Every other status, and any finished one,
            // continues into the undo layout below.
            if(currentNotification.getStatus().equalsIgnoreCase("EM_ANDAMENTO")){
                if(!currentNotification.showAsFinished(selectedEntrance)) {
                    return; // don't show undo banner if it isn't finished
                }
            }


            // The undo layout hides the distance and reminder views and gives the button the
            // neutral list background.
            mCallBtn.setVisibility(View.VISIBLE);
            mDistanceTxv.setVisibility(View.INVISIBLE);
            mDistanceReminderView.setVisibility(View.INVISIBLE);
            mCallBtn.setBackground(ImageUtils.tintDrawable(ContextCompat.getDrawable(context, R.drawable.round_shape_white), ContextCompat.getColor(context, R.color.entrance_list_background)));

            // A finished notification always offers undo release; otherwise undo finish is offered
            // only to users who can manage the entrance, and the button is hidden for everyone
            // else.
            if(currentNotification.showAsFinished(selectedEntrance)) {
                mCallBtn.setText(R.string.gps_tracker_undo_release);
            } else {

                if(selectedEntrance == null || !selectedEntrance.canUserManageEntrance) {
                    mCallBtn.setVisibility(View.INVISIBLE);
                    return;
                }

                mCallBtn.setText(R.string.gps_tracker_undo_finish);
            }

        }

        /**
         * Reroute the click event to {@link ManageEntrancesListener#onAuthorizedClick(int)} method.
         */
        @OnClick(R.id.gps_notification_authorized_btn)
        public void onAuthorizedBtnClicked() {
            if(listener != null) {
                // getLayoutPosition gives the position as currently laid out, which can differ
                // from the adapter position while updates are pending.
                listener.onAuthorizedClick(getLayoutPosition());
            }
        }

        @Override
        public void onClick(View v) {
            if(listener != null) {
                // A click on the row outside the two buttons is reported through the base
                // ViewIndexListener callback with the clicked view.
                listener.onViewIndexSelected(v, getLayoutPosition());
            }
        }

        /**
         * Reroute the click event to {@link ManageEntrancesListener#onCallClick(View, int)}
         * method for the btn "Call" on the item.
         */
        @OnClick(R.id.gps_notification_btn_call)
        public void onCallClientClick(Button btn) {
            if(listener != null) {
                // The listener check makes clicks do nothing when no listener was given to the
                // constructor.
                listener.onCallClick(btn, getLayoutPosition());
            }
        }
    }
}
