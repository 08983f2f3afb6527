/*
 * Feeds the schedule-message option list shown in a RecyclerView. The item count and each item
 * come from the presenter, so the adapter keeps no list of its own. Each row inflates one layout,
 * and its holder sets the label from the item type, shows an optional value text, tints an arrow
 * icon, and shows the section header only on the second row. Row taps are forwarded with the
 * holder's adapter position to the listener given at construction, which may be null.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.scheduleMessage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DateUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Adapter for the scheduling message dialog.
 */
public final class ScheduleMessageAdapter extends RecyclerView.Adapter<ScheduleMessageAdapter.ViewHolder> {
    /**
     * Source of both the count and the items, read again on each bind, so refreshing the screen
     * needs only a data-set-changed notification.
     */
    private final ScheduleMessageContract.Presenter mPresenter;
    private final ViewIndexListener listener;

    /**
     * Constructor.
     *
     */
    public ScheduleMessageAdapter(final ScheduleMessageContract.Presenter presenter,
                                  final ViewIndexListener listener) {
        mPresenter = presenter;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return mPresenter.getItemCount();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself; the
        // view type argument is ignored, since all rows share one layout.
        final View v = LayoutInflater.from(viewGroup.getContext())
                                     .inflate(R.layout.type_answer_item, viewGroup, false);
        return new ViewHolder(v, listener);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        final br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.receivers.ConfigItem configItemList = mPresenter.getItemAt(position);
        // The assert only runs when Java assertions are enabled; otherwise a null item passes this
        // line and bind throws on getType.
        assert configItemList != null;

        viewHolder.bind(position, configItemList);
    }


    /**
     * Holds items and their respective views.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.config_answers_description_txt)
        public TextView mDescription;
        @BindView(R.id.config_answers_value_txt)
        public TextView mValueTxt;
        @BindView(R.id.config_answers_image)
        public ImageView mAnswerIndicationImage;
        @BindView(R.id.config_answers_section_container)
        public View mSectionContainer;
        @BindView(R.id.config_answers_section_txt)
        public TextView mSectionTitle;
        private final ViewIndexListener listener;

        /**
         * Constructor.
         *
         * @param itemView item view.
         */
        public ViewHolder(final View itemView, final ViewIndexListener listener) {
            super(itemView);
            this.listener = listener;
            // Binding must happen before any bind call, since bind reads mDescription for its
            // context and uses the other views.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * Binds a config item to the view for display.
         */
        @SuppressLint("StringFormatMatches")
        public void bind(final int position,
                         final br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.receivers.ConfigItem configItemList) {
            Context context = mDescription.getContext();
            // Icon defaults are the divider color and the select arrow; non-selectable items
            // switch to the next arrow and selected ones switch the color.
            int categoryColor = ContextCompat.getColor(context,
                                                                R.color.choose_receiver_divider_color);
            @DrawableRes
            int arrowDrawable = R.drawable.ic_select_receiver_white_24dp;

            // Reset first because holders are recycled; a row that showed a value earlier would
            // otherwise keep it visible.
            mValueTxt.setVisibility(View.GONE);
            switch (configItemList.getType()) {
                case 0:
                    mDescription.setText(context.getString(R.string.schedule_message_time));
                    break;
                case 1:
                    mDescription.setText(context.getString(R.string.array_schedule_max_answer_custom));
                    break;
                case 3:
                    mDescription.setText(context.getString(R.string.schedule_message_disable));
                    break;
                default:
                    // Reached for type 2 and for any type other than 0, 1 and 3; the days count
                    // fills the format placeholder, so getDays() must not be null here.
                    assert configItemList.getDays() != null:
                            "The days variable is always initialized while position == 2";

                    @StringRes
                    int stringRes = R.string.array_schedule_max_answer_date_days;

                    // Picks the singular text for one day or fewer: for example, 1 gives the day
                    // string and 5 the days string.
                    if (configItemList.getDays() <= 1) {
                        stringRes = R.string.array_schedule_max_answer_date_day;
                    }
                    mDescription.setText(context.getString(stringRes, configItemList.getDays()));
                    break;
            }

            mSectionTitle.setText(R.string.schedule_message_section_title);


            //Configuring selected item
            if (!configItemList.isSelectable()) {
                arrowDrawable = R.drawable.ic_navigate_next_white_24dp;
                if (configItemList.getValueText() != null) {
                    //set the schedule type on the Text View
                    mValueTxt.setText(configItemList.getValueText());
                    mValueTxt.setVisibility(View.VISIBLE);
                }
                if (configItemList.getDate() != null) {
                        mValueTxt.setText(configItemList.getType() == 0 ? DateUtils.formatDate(configItemList.getDate(), "HH:mm") :
                                       DateUtils.formatLongDate(configItemList.getDate(), context));
                        mValueTxt.setVisibility(View.VISIBLE);
                    }
            } else if (configItemList.isSelected()) {
                categoryColor = AppUtils.getCurrentPrimaryColor(context);
            }
            //showing the section title
            if (position == 1) {
                mSectionContainer.setVisibility(View.VISIBLE);
            } else {
                mSectionContainer.setVisibility(View.GONE);
            }
            mAnswerIndicationImage.setImageDrawable(ImageUtils.getTintedDrawable(arrowDrawable, categoryColor,
                                                                              context));
        }

        @Override
        public void onClick(View view) {
            if(listener != null) {
                // The position is read at click time, so it reflects the current adapter order
                // rather than the position given to bind.
                listener.onViewIndexSelected(view, getAdapterPosition());
            }
        }
    }
}
