/*
 * Shows support requests in a RecyclerView and tracks which of them are selected. onBindViewHolder
 * fetches the Request at a position from BaseRecyclerAdapter and hands it to ViewHolder.bindData,
 * along with whether its id is in the selection map. A selected request shows an archive/undo
 * panel instead of the normal card. Clicks on a row, or on its undo button, go to the shared
 * ViewIndexListener together with the clicked view and the adapter position. selectItem and
 * deselectItem change the map and then refresh that single row.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.supports.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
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
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.channel.DeliverChannel;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support.ReqClient;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support.Request;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support.Requester;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DateUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.adapters.BaseRecyclerAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class RequisitionAdapter extends BaseRecyclerAdapter<String, String, Request, RecyclerView.ViewHolder> {
    private ViewIndexListener listener;
    /**
     * Maps request id to Request. Keying by id keeps a selection attached to its request even if
     * positions shift.
     */
    private Map<Integer, Request> selectedItems;

    public RequisitionAdapter(ViewIndexListener listener) {
        super(null, true, true);
        this.listener = listener;
        selectedItems = new HashMap<>();
        // Stable ids depend on getItemId below, which returns the request id, or -1 when there is
        // no request at the position.
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRequisitionHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRequisition((ViewHolder) holder, position);
    }

    /**
     * Empty hook, reached through the RecyclerView.ViewHolder overload further down, which casts
     * and forwards here. onPostBind and onExtraBind follow the same pattern.
     */
    public void onPreBind(ViewHolder holder, int position) {

    }

    @Override
    public long getItemId(int position) {
        Request Request = (Request) getItem(position);
        return Request != null ? Request.getId() : -1;
    }

    public void onPostBind(ViewHolder holder, int position) {

    }

    public ViewHolder createRequisitionHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.requisition_item, parent, false);
        return new ViewHolder(view, listener);
    }

    public void onExtraBind(RecyclerView.ViewHolder holder, int position) {
        onExtraBind((ViewHolder) holder, position);
    }

    public void onExtraBind(ViewHolder holder, int position) {

    }

    public void onPostBind(RecyclerView.ViewHolder holder, int position) {
        onPostBind((ViewHolder) holder, position);
    }

    /**
     * Selection is looked up by request id and passed as the undoView flag. A selected request
     * therefore renders in its archive/undo state.
     */
    public void bindRequisition(ViewHolder holder, int position) {
        Request Request = (Request) getItem(position);

        // A position with no Request binds nothing.
        if (Request == null) {
            return;
        }

        boolean selected = getSelectedItems().containsKey(Request.getId());
        holder.bindData(Request, selected);
    }

    public int getCount() {
        return getContentItemCount();
    }

    /**
     * Recreates the map if it is null, so callers never get null back.
     */
    public Map<Integer, Request> getSelectedItems() {
        if (selectedItems == null) {
            selectedItems = new HashMap<>();
        }

        return selectedItems;
    }

    public void selectItem(int position) {
        Request Request = (Request) getItem(position);
        if (Request == null) {
            return;
        }
        // Re-selecting an item that is already selected changes nothing and triggers no refresh.
        if (!getSelectedItems().containsKey(Request.getId())) {
            getSelectedItems().put(Request.getId(), Request);
            notifyItemChanged(position);
        }
    }

    public void onPreBind(RecyclerView.ViewHolder holder, int position) {
        onPreBind((ViewHolder) holder, position);
    }

    public void deselectItem(int position) {
        Request Request = (Request) getItem(position);

        if (Request != null) {
            // Unlike selectItem, this refreshes the row even if the request was not selected.
            getSelectedItems().remove(Request.getId());
            notifyItemChanged(position);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.requisition_title)
        public TextView mTitle;

        @BindView(R.id.requisition_description)
        public TextView mDescription;

        @BindView(R.id.requisition_icon)
        public ImageView mImage;

        @BindView(R.id.requisition_icon_text)
        public TextView mTextImage;

        @BindView(R.id.requisition_last_update_date)
        public TextView mLastUpdateDate;

        @BindView(R.id.requisition_status_name)
        public TextView mStatusName;

        @BindView(R.id.requisition_attendant)
        public TextView mAttendantName;

        @BindView(R.id.requisition_status_background)
        public View mStatusBackground;

        @BindView(R.id.requisition_requester)
        public TextView mRequesterName;

        @BindView(R.id.requisition_border_icon)
        public ImageView mBackgroundBorderImage;

        @BindView(R.id.requisition_channel_name)
        public TextView mDeliverChannelName;

        @BindView(R.id.requisition_type_icon)
        public ImageView mTypeImage;

        @BindView(R.id.requisition_type_icon_2)
        public ImageView mTypeBackgroundImage;

        @BindView(R.id.requisition_see_more)
        public ImageView mSeeMore;

        @BindView(R.id.requisition_status_child_name)
        public TextView mChildName;

        @BindView(R.id.requisition_botton_info_ln)
        public View mBottomContainer;

        @BindView(R.id.requisition_undo_archive_container)
        public View mArchiveContainer;

        @BindView(R.id.requisition_undo)
        public Button mUndo;

        @BindView(R.id.requisition_archived_txv)
        public TextView mArchiveInfo;

        @BindView(R.id.requisition_card_view)
        public View mCardViewContainer;

        /**
         * The three typefaces are loaded from assets once per holder, then reused in every
         * bindData call.
         */
        public Typeface typefaceRegular;
        public Typeface typefaceMedium;
        public Typeface typefaceLight;

        private int screenDensity;

        private ViewIndexListener clickListener;

        public ViewHolder(View itemView, ViewIndexListener clickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            Context context = itemView.getContext();
            typefaceRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
            typefaceMedium = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
            typefaceLight = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
            // screenDensity holds the value from AppUtils.getCurrentPrimaryColor and is used as
            // the tint for the type and see-more icons.
            screenDensity = AppUtils.getCurrentPrimaryColor(context);

            mTitle.setTypeface(typefaceRegular);
            mTextImage.setTypeface(typefaceMedium);
            mDescription.setTypeface(typefaceRegular);
            mLastUpdateDate.setTypeface(typefaceRegular);
            mStatusName.setTypeface(typefaceRegular);
            // Optional views may be missing from the layout, so they are null-checked before use.
            if (mDeliverChannelName != null) {
                mDeliverChannelName.setTypeface(typefaceRegular);
            }

            if (mChildName != null) {
                mChildName.setTypeface(typefaceRegular);
            }

            this.clickListener = clickListener;

            if (mUndo != null) {
                mUndo.setOnClickListener(this);
            }

            // The row and the undo button share this holder as their click listener. onClick
            // passes the clicked view, so the listener can tell them apart.
            itemView.setOnClickListener(this);
        }

        protected void setStatusText(Context context, TextView statusText, Request Request) {
            // Both the label resource and the text color come from the request's status text
            // through Request.
            statusText.setText(Request.statusLabelResource(Request.getStatusText()));
            statusText.setTextColor(Request.statusColor(Request.getStatusText(), context));
        }

        protected void setTextColorAndFont(TextView textView, int resTextColor, Typeface typeface, Context context) {
            textView.setTextColor(ContextCompat.getColor(context, resTextColor));
            textView.setTypeface(typeface);
        }

        public void bindData(Request Request, boolean undoView) {
            ReqClient childInfo = Request.getClient();
            Requester requesterInfo = Request.getRequester();
            DeliverChannel channelInfo = Request.getChannel();
            Context context = mTitle.getContext();

            // Holders are recycled, so the child name is cleared before each bind in case this
            // request has no client.
            if (mChildName != null) {
                mChildName.setText("");
            }

            mTitle.setText(context.getResources().getString(R.string.req_id_concat, Request.getId()));
            mDescription.setText(Request.getDescription());

            // In undo view the card is hidden and only the archive panel shows. The message reads
            // unarchived when isAttendantFlag is true, and archived otherwise.
            if (undoView) {
                mCardViewContainer.setVisibility(View.GONE);
                mArchiveContainer.setVisibility(View.VISIBLE);

                if (Request.isAttendantFlag()) {
                    mArchiveInfo.setText(R.string.req_status_unarchived);
                } else {
                    mArchiveInfo.setText(R.string.req_status_archived);
                }
            } else {
                if (mCardViewContainer != null) {
                    mCardViewContainer.setVisibility(View.VISIBLE);
                    mArchiveContainer.setVisibility(View.GONE);
                }

                // The stored timestamp format is rewritten as day/month plus hour and minute. Any
                // parse or format failure leaves the date empty instead of showing stale text.
                try {
                    Date date = DateUtils.parseDate(Request.getLastUpdateDate(), "yyyy-MM-dd HH:mm:ss");
                    mLastUpdateDate.setText(DateUtils.formatDate(date, "dd/MM HH:mm"));
                } catch (Exception ex) {
                    mLastUpdateDate.setText("");
                }

                setStatusText(context, mStatusName, Request);

                String imageURL = null;
                String imageName = null;

                // The avatar source is chosen in order. The child comes first. The requester comes
                // next, only when the request does not belong to the requester user. The channel
                // fills whichever of name or URL is still empty.
                if (childInfo != null) {
                    imageName = childInfo.getName();
                    imageURL = childInfo.getImageUrl();
                    mChildName.setText(childInfo.getName());

                } else if (requesterInfo != null && Request.getRequesterUser() == false) {
                    imageName = requesterInfo.getName();
                    imageURL = requesterInfo.getPhotoUrl();
                }

                if (channelInfo != null) {

                    if (mDeliverChannelName != null) {
                        mDeliverChannelName.setText(channelInfo.getName());
                    }

                    // For example, a child with a name but an empty image URL keeps the child's
                    // name and takes the channel's image URL.
                    imageName = TextUtils.isEmpty(imageName) ? channelInfo.getName() : imageName;
                    imageURL = TextUtils.isEmpty(imageURL) ? channelInfo.getUrlImage() : imageURL;
                } else {

                    if (mDeliverChannelName != null) {
                        mDeliverChannelName.setText("");
                    }
                }

                ImageUtils.showAvatarDefault(imageURL, imageName, mImage, mTextImage, context);

                // The requester name, icons and rotation are set in both branches, so a recycled
                // holder never keeps state from another request. Without the rotation reset to 0,
                // an icon rotated 180 for an earlier row would carry over.
                if (Request.getRequesterUser()) {
                    if (mRequesterName != null) {
                        mRequesterName.setVisibility(View.GONE);
                    }

                    if (mTypeImage != null) {
                        mTypeImage.setImageDrawable(ImageUtils.getTintedDrawable(R.drawable.ic_solicitante, screenDensity, context));
                    }
                    if (mTypeBackgroundImage != null) {
                        mTypeBackgroundImage.setImageResource(R.drawable.ic_solicitante_fundo);
                        mTypeBackgroundImage.setRotation(0);
                    }

                } else {
                    if (mRequesterName != null) {
                        mRequesterName.setVisibility(View.VISIBLE);
                        mRequesterName.setText(requesterInfo != null ? requesterInfo.getName() : "");
                    }

                    if (mTypeImage != null) {
                        mTypeImage.setImageDrawable(ImageUtils.getTintedDrawable(R.drawable.ic_atendente, screenDensity, context));
                    }
                    if (mTypeBackgroundImage != null) {
                        mTypeBackgroundImage.setImageResource(R.drawable.ic_solicitante);
                        mTypeBackgroundImage.setRotation(180);
                    }
                }

                // isRequesterFlag picks the emphasis: black text with a medium description and a
                // tinted see-more icon, otherwise the feed-sender color with regular text.
                if (Request.isRequesterFlag()) {
                    setTextColorAndFont(mDescription, R.color.black, typefaceMedium, context);
                    setTextColorAndFont(mLastUpdateDate, R.color.black, typefaceRegular, context);

                    if (mSeeMore != null) {
                        mSeeMore.setImageDrawable(ImageUtils.getTintedDrawable(R.drawable.circular_background_white, screenDensity, context));
                    }
                } else {
                    setTextColorAndFont(mDescription, R.color.color_feed_sender, typefaceRegular, context);
                    setTextColorAndFont(mLastUpdateDate, R.color.color_feed_sender, typefaceRegular, context);

                    if (mSeeMore != null) {
                        mSeeMore.setImageResource(R.drawable.circular_background_white);
                    }
                }
            }
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
                // removed or a layout is pending. The listener receives that value unchanged.
                clickListener.onViewIndexSelected(v, RequisitionAdapter.ViewHolder.this.getAdapterPosition());
            }
        }
    }
}
