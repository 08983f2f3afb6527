/*
 * Lists the user's GPS notifications, each with a cancel button. The adapter keeps no list of its
 * own: the count and every row are read from the presenter each time, so the presenter's data and
 * the notify calls must stay in step. A row shows the notification's client, or the current user
 * when there is no client, plus the entrance name when one is set. A cancel click reports only the
 * row's adapter position to the listener.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.editGpsNotifications;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.EntranceClient;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsNotification;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.AvatarView;

/**
 * Lists the active notices of the user, each one with a button to cancel it.
 */
public class EditGpsNotificationsAdapter extends RecyclerView.Adapter<EditGpsNotificationsAdapter.ViewHolder> {

    private final EditGpsNotificationsContract.Presenter presenter;
    private final EditGpsNotificationsContract.AdapterListener listener;

    public EditGpsNotificationsAdapter(EditGpsNotificationsContract.Presenter presenter,
                                       EditGpsNotificationsContract.AdapterListener listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Read live from the presenter; after the presenter drops an item, notifyItemRemoved must
        // follow so the list matches this count.
        return presenter.getItemCount();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated without attaching them, and the RecyclerView attaches them itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.edit_gps_notification_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The presenter supplies the notification at this position; the presenter decides how an
        // index out of range is handled.
        holder.bind(presenter.getItem(position));
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public AvatarView mAvatar;
        public TextView mNameTxv;
        public TextView mEntranceTxv;
        public Button mCancelBtn;

        public ViewHolder(View view) {
            super(view);
            mAvatar = view.findViewById(R.id.edit_gps_notification_avatar);
            mNameTxv = view.findViewById(R.id.edit_gps_notification_name);
            mEntranceTxv = view.findViewById(R.id.edit_gps_notification_entrance);
            mCancelBtn = view.findViewById(R.id.edit_gps_notification_cancel_btn);
            // The holder itself handles the click, so each row registers one listener for its
            // whole lifetime.
            mCancelBtn.setOnClickListener(this);
        }

        public void bind(GpsNotification notification) {
            String name;
            String imageUrl;
            // A notification without a client belongs to the user, so the user's name and image
            // are shown instead.
            EntranceClient client = notification.getClient();
            if (client != null) {
                name = client.name;
                imageUrl = client.imageUrl;
            } else {
                User user = presenter.getUser();
                name = user.getName();
                imageUrl = user.getImageURL();
            }

            mNameTxv.setText(name);
            // The avatar receives both the image URL and the name.
            mAvatar.setNames(imageUrl, name);

            // GONE rather than INVISIBLE, so a row without an entrance takes no space; because
            // holders are recycled, both branches set the visibility.
            if (notification.getEntrance() != null) {
                mEntranceTxv.setText(notification.getEntrance().getName());
                mEntranceTxv.setVisibility(View.VISIBLE);
            } else {
                mEntranceTxv.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // The position is NO_POSITION while the row is being removed or not laid out; clicks
            // in that state are ignored so that no wrong index is cancelled.
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onCancelNotificationClick(getAdapterPosition());
            }
        }
    }
}
