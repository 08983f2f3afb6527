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
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.adapter.BaseRecyclerAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class RequisitionAdapter extends BaseRecyclerAdapter {
    private ViewIndexListener listener;
    private Map<Integer, Request> selectedItems;

    public RequisitionAdapter(ViewIndexListener listener) {
        super(null, true, true);
        this.listener = listener;
        selectedItems = new HashMap<>();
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

    public void onPreBind(ViewHolder holder, int position) {

    }

    @Override
    public long getItemId(int position) {
        Request Request = (Request) getItem(position);
        return Request != null ? Request.a() : -1;
    }

    public void onPostBind(ViewHolder holder, int position) {

    }

    public ViewHolder createRequisitionHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.requisition_item, parent, false);
        return new ViewHolder(view, listener);
    }

    @Override
    public void onExtraBind(RecyclerView.ViewHolder holder, int position) {
        onExtraBind((ViewHolder) holder, position);
    }

    public void onExtraBind(ViewHolder holder, int position) {

    }

    @Override
    public void onPostBind(RecyclerView.ViewHolder holder, int position) {
        onPostBind((ViewHolder) holder, position);
    }

    public void bindRequisition(ViewHolder holder, int position) {
        Request Request = (Request) getItem(position);

        if (Request == null) {
            return;
        }

        boolean selected = getSelectedItems().containsKey(Request.a());
        holder.bindData(Request, selected);
    }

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
        if (!getSelectedItems().containsKey(Request.a())) {
            getSelectedItems().put(Request.a(), Request);
            notifyItemChanged(position);
        }
    }

    @Override
    public void onPreBind(RecyclerView.ViewHolder holder, int position) {
        onPreBind((ViewHolder) holder, position);
    }

    public void deselectItem(int position) {
        Request Request = (Request) getItem(position);

        if (Request != null) {
            getSelectedItems().remove(Request.a());
            notifyItemChanged(position);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView
        public TextView mTitle;

        @BindView
        public TextView mDescription;

        @BindView
        public ImageView mImage;

        @BindView
        public TextView mTextImage;

        @BindView
        public TextView mLastUpdateDate;

        @BindView
        public TextView mStatusName;

        @BindView
        public TextView mAttendantName;

        @BindView
        public View mStatusBackground;

        @BindView
        public TextView mRequesterName;

        @BindView
        public ImageView mBackgroundBorderImage;

        @BindView
        public TextView mDeliverChannelName;

        @BindView
        public ImageView mTypeImage;

        @BindView
        public ImageView mTypeBackgroundImage;

        @BindView
        public ImageView mSeeMore;

        @BindView
        public TextView mChildName;

        @BindView
        public View mBottomContainer;

        @BindView
        public View mArchiveContainer;

        @BindView
        public Button mUndo;

        @BindView
        public TextView mArchiveInfo;

        @BindView
        public View mCardViewContainer;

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
            screenDensity = AppUtils.getCurrentPrimaryColor(context);

            mTitle.setTypeface(typefaceRegular);
            mTextImage.setTypeface(typefaceMedium);
            mDescription.setTypeface(typefaceRegular);
            mLastUpdateDate.setTypeface(typefaceRegular);
            mStatusName.setTypeface(typefaceRegular);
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

            itemView.setOnClickListener(this);
        }

        protected void setStatusText(Context context, TextView statusText, Request Request) {
            statusText.setText(Request.statusLabelResource(Request.h()));
            statusText.setTextColor(Request.statusColor(Request.h(), context));
        }

        protected void setTextColorAndFont(TextView textView, int resTextColor, Typeface typeface, Context context) {
            textView.setTextColor(ContextCompat.getColor(context, resTextColor));
            textView.setTypeface(typeface);
        }

        public void bindData(Request Request, boolean undoView) {
            ReqClient childInfo = Request.k();
            Requester requesterInfo = Request.f();
            DeliverChannel channelInfo = Request.c();
            Context context = mTitle.getContext();

            if (mChildName != null) {
                mChildName.setText("");
            }

            mTitle.setText(context.getResources().getString(R.string.req_id_concat, Request.a()));
            mDescription.setText(Request.b());

            if (undoView) {
                mCardViewContainer.setVisibility(View.GONE);
                mArchiveContainer.setVisibility(View.VISIBLE);

                if (Request.v()) {
                    mArchiveInfo.setText(R.string.req_status_unarchived);
                } else {
                    mArchiveInfo.setText(R.string.req_status_archived);
                }
            } else {
                if (mCardViewContainer != null) {
                    mCardViewContainer.setVisibility(View.VISIBLE);
                    mArchiveContainer.setVisibility(View.GONE);
                }

                try {
                    Date date = DateUtils.parseDate(Request.e(), "yyyy-MM-dd HH:mm:ss");
                    mLastUpdateDate.setText(DateUtils.formatDate(date, "dd/MM HH:mm"));
                } catch (Exception ex) {
                    mLastUpdateDate.setText("");
                }

                setStatusText(context, mStatusName, Request);

                String imageURL = null;
                String imageName = null;

                if (childInfo != null) {
                    imageName = childInfo.getName();
                    imageURL = childInfo.getImageUrl();
                    mChildName.setText(childInfo.getName());

                } else if (requesterInfo != null && Request.o() == false) {
                    imageName = requesterInfo.b();
                    imageURL = requesterInfo.c();
                }

                if (channelInfo != null) {

                    if (mDeliverChannelName != null) {
                        mDeliverChannelName.setText(channelInfo.getName());
                    }

                    imageName = TextUtils.isEmpty(imageName) ? channelInfo.getName() : imageName;
                    imageURL = TextUtils.isEmpty(imageURL) ? channelInfo.getUrlImage() : imageURL;
                } else {

                    if (mDeliverChannelName != null) {
                        mDeliverChannelName.setText("");
                    }
                }

                ImageUtils.showAvatarDefault(imageURL, imageName, mImage, mTextImage, context);

                if (Request.o()) {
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
                        mRequesterName.setText(requesterInfo != null ? requesterInfo.b() : "");
                    }

                    if (mTypeImage != null) {
                        mTypeImage.setImageDrawable(ImageUtils.getTintedDrawable(R.drawable.ic_atendente, screenDensity, context));
                    }
                    if (mTypeBackgroundImage != null) {
                        mTypeBackgroundImage.setImageResource(R.drawable.ic_solicitante);
                        mTypeBackgroundImage.setRotation(180);
                    }
                }

                if (Request.w()) {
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
                clickListener.onViewIndexSelected(v, RequisitionAdapter.ViewHolder.this.getAdapterPosition());
            }
        }
    }
}
