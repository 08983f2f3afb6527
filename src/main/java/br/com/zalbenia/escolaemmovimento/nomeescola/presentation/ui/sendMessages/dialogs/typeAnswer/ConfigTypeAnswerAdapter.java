/*
 * Feeds a RecyclerView with the answer-type settings list, drawing every row from the presenter
 * rather than from data of its own. getItemCount and getItem go to TypeAnswerContract.Presenter,
 * so the presenter owns the list and must keep the count and the items in step. onCreateViewHolder
 * inflates type_answer_item and builds a ViewHolder that shares the adapter's ViewIndexListener.
 * onBindViewHolder fetches the ConfigItem and lets the holder set the text, value, section header
 * and icon. A row tap reaches the listener with the holder's adapter position.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.typeAnswer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.receivers.ConfigItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DateUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

public final class ConfigTypeAnswerAdapter extends RecyclerView.Adapter {
    private final TypeAnswerContract.Presenter presenter;
    /**
     * May be null; it is passed on to every holder as given.
     */
    private final ViewIndexListener listener;

    public ConfigTypeAnswerAdapter(TypeAnswerContract.Presenter mPresenter, ViewIndexListener listener) {
        super();
        Intrinsics.checkParameterIsNotNull(mPresenter, "mPresenter");
        this.presenter = mPresenter;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.presenter.getItemCount();
    }

    /**
     * Throws through throwNpe if the presenter returns no item for a position below getItemCount,
     * so the two must agree.
     */
    public void bindItem(ConfigTypeAnswerAdapter.ViewHolder viewHolder, int position) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        ConfigItem item = this.presenter.getItem(position);
        if (item == null) {
            Intrinsics.throwNpe();
        }

        viewHolder.bind(position, item);
    }

    public ConfigTypeAnswerAdapter.ViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "viewGroup");
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.type_answer_item, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(itemView, "v");
        return new ConfigTypeAnswerAdapter.ViewHolder(itemView, this.listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder) createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ConfigTypeAnswerAdapter.ViewHolder) holder, position);
    }

    /**
     * Holds one row. Its view fields are filled by ButterKnife.bind in the constructor and are
     * reused for whichever item the row is rebound to, so bind resets every part it may have
     * changed earlier.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.config_answers_section_container)
        public View mSectionContainer;
        @BindView(R.id.config_answers_section_txt)
        public TextView mSectionTitle;
        @BindView(R.id.config_answers_description_txt)
        public TextView mDescription;
        @BindView(R.id.config_answers_value_txt)
        public TextView mValueTxt;
        @BindView(R.id.config_answers_image)
        public ImageView mAnswerIndicationImage;
        private final ViewIndexListener listener;

        public final void bind(int position, ConfigItem configItemList) {
            Intrinsics.checkParameterIsNotNull(configItemList, "configItemList");
            TextView textView = this.mDescription;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDescription");
            }

            Context context = textView.getContext();
            // Default icon tint. Only a checked, checkable item replaces it with the app's primary
            // color.
            int imageColor = ContextCompat.getColor(context, R.color.choose_receiver_divider_color);
            int imageResource = R.drawable.ic_select_receiver_white_24dp;
            textView = this.mValueTxt;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mValueTxt");
            }

            // Hidden first because a recycled row may still show a value from an earlier item.
            // Only non-checkable items with a value text or a date show it again.
            textView.setVisibility(View.GONE);
            textView = this.mDescription;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDescription");
            }

            String descriptionTxt;
            boolean isSingleDay;
            // Description choice: type 0 always uses the cell text. Otherwise position 1 wins
            // before the type is looked at; then type 1 gets the custom text, and any other type
            // gets a day-count text. Example: type 2, position 3, days 5 takes the plural form
            // formatted with 5, while days 1 takes the singular form.
            if (configItemList.getType() == 0) {
                descriptionTxt = context.getString(R.string.answer_type_cell);
            } else {
                if (position == 1) {
                    descriptionTxt = context.getString(R.string.array_schedule_max_answer_no_limit);
                } else if (configItemList.getType() != 1) {
                    // Days must be set for these types; a null value ends in throwNpe.
                    Integer days = configItemList.getDays();
                    if (days == null) {
                        Intrinsics.throwNpe();
                    }

                    isSingleDay = days == 1;
                    if (isSingleDay) {
                        descriptionTxt = context.getString(R.string.array_schedule_max_answer_date_day, new Object[]{configItemList.getDays()});
                    } else {
                        descriptionTxt = context.getString(R.string.array_schedule_max_answer_date_days, new Object[]{configItemList.getDays()});
                    }
                } else {
                    descriptionTxt = context.getString(R.string.array_schedule_max_answer_custom);
                }
            }

            textView.setText((CharSequence) descriptionTxt);
            // Checkable items keep the select icon and only change its tint. Other items get the
            // next-arrow icon in the divider color, plus a value text when one is available.
            if (configItemList.isCheckable()) {
                if (configItemList.isChecked()) {
                    imageColor = AppUtils.getCurrentPrimaryColor(context);
                }
            } else {
                imageResource = R.drawable.ic_navigate_next_white_24dp;
                if (configItemList.getValueText() != null) {
                    textView = this.mValueTxt;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mValueTxt");
                    }

                    textView.setText((CharSequence) configItemList.getValueText());
                    textView = this.mValueTxt;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mValueTxt");
                    }

                    textView.setVisibility(View.VISIBLE);
                }

                // Written after the value text, so when an item has both, the formatted date is
                // what shows.
                if (configItemList.getDate() != null) {
                    textView = this.mValueTxt;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mValueTxt");
                    }

                    textView.setText((CharSequence) DateUtils.formatLongDate(configItemList.getDate(), context));
                    textView = this.mValueTxt;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mValueTxt");
                    }

                    textView.setVisibility(View.VISIBLE);
                }
            }

            // Position 1 opens the section with a titled header. Every other row hides the header
            // so that a recycled row does not keep one.
            if (position == 1) {
                textView = this.mSectionTitle;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSectionTitle");
                }

                textView.setText(R.string.answer_type_section_title);
                View sectionContainer = this.mSectionContainer;
                if (sectionContainer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSectionContainer");
                }

                sectionContainer.setVisibility(View.VISIBLE);
            } else {
                View sectionContainer = this.mSectionContainer;
                if (sectionContainer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSectionContainer");
                }

                sectionContainer.setVisibility(View.GONE);
            }

            ImageView indicationImage = this.mAnswerIndicationImage;
            if (indicationImage == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAnswerIndicationImage");
            }

            // Tints the chosen drawable with the chosen color. For example, a checked checkable
            // item gets the select icon in the primary color.
            indicationImage.setImageDrawable(ImageUtils.getTintedDrawable(imageResource, imageColor, context));
        }

        @Override
        public void onClick(View view) {
            if (this.listener != null) {
                ViewIndexListener currentListener = this.listener;
                if (view == null) {
                    Intrinsics.throwNpe();
                }

                // getAdapterPosition gives the row's current place in the adapter, which can
                // differ from the position it was bound with if the data moved.
                currentListener.onViewIndexSelected(view, this.getAdapterPosition());
            }

        }

        public ViewHolder(View itemView, ViewIndexListener listener) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            this.listener = listener;
            // Must run before any bind call: it fills the @BindView fields that bind reads, and a
            // field left unset ends in an uninitialized-property exception.
            ButterKnife.bind(this, itemView);
            // The whole row is the click target.
            itemView.setOnClickListener((View.OnClickListener) this);
        }
    }
}
