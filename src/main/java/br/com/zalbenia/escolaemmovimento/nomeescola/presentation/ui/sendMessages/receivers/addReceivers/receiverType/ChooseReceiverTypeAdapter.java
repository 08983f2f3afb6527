/*
 * Feeds receiver types into a RecyclerView by asking the presenter for both the row count and the
 * item at each position, so the adapter holds no data of its own. Every row is inflated from one
 * layout whatever the view type. Each holder forwards a tap on its row to the shared index
 * listener along with its current adapter position.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiverType;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.receivers.ReceiverType;

import butterknife.BindView;
import butterknife.ButterKnife;

public final class ChooseReceiverTypeAdapter extends RecyclerView.Adapter {

    @Override
    public int getItemCount() {
        // Row count comes straight from the presenter, so the list length changes only if the
        // presenter's count does.
        return mPresenter.getItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder always returns this adapter's own ViewHolder.
        bindItem((ViewHolder) viewHolder, i);
    }


    private final ViewIndexListener listener;
    private final ReceiverTypeContract.Presenter mPresenter;

    public ChooseReceiverTypeAdapter(ViewIndexListener listener, ReceiverTypeContract.Presenter mPresenter) {
        this.listener = listener;
        this.mPresenter = mPresenter;
    }

 
    public void bindItem(ViewHolder holder, int position) {
        ReceiverType receiverType = mPresenter.getReceiverType(position);
        holder.bind(receiverType);
    }

    /**
     * viewType is ignored because every row uses the same layout.
     */
    public ViewHolder inflateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        // attachToRoot is false because the RecyclerView adds the row to itself.
        View view = LayoutInflater.from(context).
                inflate(R.layout.choose_receiver_type_item, viewGroup, false);

        return new ViewHolder(view, this.listener);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ViewIndexListener listener;

        @BindView(R.id.type_receiver_description_text_view)
        public TextView mActionName;

        @BindView(R.id.type_receiver_next_image)
        public ImageView mIconNextAction;

        public ViewHolder(View itemView, ViewIndexListener listener) {
            super(itemView);
            this.listener = listener;
            // Fills mActionName and mIconNextAction through the generated binding, so it must run
            // before bind reads them.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        public final void bind(ReceiverType receiverType) {
            String text = null;

            TextView actionName = this.mActionName;

            Context context = actionName.getContext();
            TextView actionNameView = this.mActionName;

            // Translated name first, string resource as fallback
            String nameTranslation = receiverType.getNameTranslation();
            // For example, a non-null translation is shown as is, while a null one falls back to
            // the string resource from getNameRes.
            if (nameTranslation != null) {
                text = nameTranslation;
            }
            if(text == null) {
                text = context.getString(receiverType.getNameRes());
            }

            actionNameView.setText(text);

            ImageView iconNextAction = this.mIconNextAction;

            // Every row gets the same next-arrow icon, whatever its receiver type.
            iconNextAction.setImageResource(R.drawable.ic_navigate_next_white_24dp);
        }

        @Override
        public void onClick(View view) {
            // A holder built with a null listener ignores taps.
            if(view == null || this.listener == null) {
                return;
            }

            // If the holder is being removed, getAdapterPosition returns -1, and the presenter's
            // onItemClick then takes its default branch and shows the not-found message.
            this.listener.onViewIndexSelected(view, this.getAdapterPosition());
        }
    }
}
