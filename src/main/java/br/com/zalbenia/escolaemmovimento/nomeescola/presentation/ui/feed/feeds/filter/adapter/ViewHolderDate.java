/*
 * Drives the date-range row of the feed filter list: a checkbox, a title, an icon and start and
 * end date labels. Tapping the unchecked row opens FilterFeedSelectDateDialogFragment and marks
 * the row checked at once. The dialog's callbacks then either store the chosen range in the
 * FilterListener or, on cancel, undo the checked look. Tapping the checked row clears the range by
 * passing nulls. A checked row uses the primary colour for its title, checkbox and icon; an
 * unchecked row uses the message colour and the unchecked colour.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.adapter;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.CompoundButtonCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.dialogs.FilterFeedSelectDateDialogFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.FilterFeedActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DateUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ViewHolderDate extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.tv_dateIni)
    TextView mDateIni;
    @BindView(R.id.tv_dateEnd)
    TextView mDateEnd;
    @BindView(R.id.tv_date_title)
    TextView mTitle;
    @BindView(R.id.date_icon)
    ImageView mIcon;
    @BindView(R.id.ic_arrow_right_date)
    CheckBox mDateChk;
    private int accentColor;
    private int textColor;
    private int uncheckedColor;
    private FilterFeedActivity.FilterListener listener;
    /**
     * Set in onClick just before the dialog is shown; both dateListener callbacks dismiss through
     * this field, so they rely on onClick having run first.
     */
    private FilterFeedSelectDateDialogFragment dialogFragment;
    FilterFeedSelectDateDialogFragment.OnDateFilterListener dateListener = new FilterFeedSelectDateDialogFragment.OnDateFilterListener() {
        @Override
        public void onCancelled() {
            dialogFragment.dismiss();
            mDateChk.setChecked(false);
            mTitle.setTextColor(textColor);
            CompoundButtonCompat.setButtonTintList(mDateChk, ColorStateList.valueOf(uncheckedColor));
            mIcon.setColorFilter(textColor);

        }

        @Override
        public void onDatesSelected(String startDate, String endDate) {

            // An empty end date skips the labels and the listener and only dismisses the dialog,
            // while the checkbox stays checked from onClick.
            if (!TextUtils.isEmpty(endDate)) {
                mDateIni.setText(startDate);
                mDateEnd.setText(endDate);
                listener.setDateRange(startDate, endDate);
            }
            dialogFragment.dismiss();
        }
    };

    public ViewHolderDate(View itemView, FilterFeedActivity.FilterListener listener) {
        super(itemView);
        itemView.setOnClickListener(this);
        this.listener = listener;
        accentColor = AppUtils.getCurrentPrimaryColor(itemView.getContext());
        textColor = itemView.getContext().getResources().getColor(R.color.dialog_color_message);
        uncheckedColor = itemView.getContext().getResources().getColor(R.color.login_forgot_password);

        ButterKnife.bind(this, itemView);
    }

    public void bind(Integer i, ViewHolderDate holder, FilterItemsAdapter.FilterChangeListener listener) {
        holder.mTitle.setText(R.string.filter_feed_date_filter);
        // Each bind resets the labels to the default span, six months ago to today, whatever range
        // was chosen earlier, while the colours follow the checkbox's current state.
        mDateEnd.setText(DateUtils.getTodayDisplay());
        mDateIni.setText(DateUtils.getSixMonthsAgoDisplay());
        mTitle.setTextColor(mDateChk.isChecked() ? accentColor : textColor);
        CompoundButtonCompat.setButtonTintList(mDateChk, ColorStateList.valueOf(mDateChk.isChecked() ? accentColor : uncheckedColor));
        mIcon.setColorFilter(mDateChk.isChecked() ? accentColor : textColor);
    }

    @Override
    public void onClick(View v) {


        AppCompatActivity context = (AppCompatActivity) v.getContext();
        if (!mDateChk.isChecked()) {
            // A new dialog is created on each open and replaces the stored reference, so a
            // callback dismisses whichever dialog was opened last.
            dialogFragment = new FilterFeedSelectDateDialogFragment();
            FragmentTransaction transaction = context.getSupportFragmentManager().beginTransaction();
            dialogFragment.setListener(dateListener);
            dialogFragment.show(transaction, "");
            mTitle.setTextColor(accentColor);
            // The row is marked checked before any date is picked, so the next tap takes the
            // clearing branch unless onCancelled has unchecked it first.
            mDateChk.setChecked(true);
            CompoundButtonCompat.setButtonTintList(mDateChk, ColorStateList.valueOf(accentColor));
            mIcon.setColorFilter(accentColor);
        } else {
            mDateChk.setChecked(false);
            listener.setDateRange(null, null);
            mTitle.setTextColor(v.getContext().getResources().getColor(R.color.dialog_color_message));
            CompoundButtonCompat.setButtonTintList(mDateChk, ColorStateList.valueOf(uncheckedColor));
            mIcon.setColorFilter(textColor);
        }
    }
}
