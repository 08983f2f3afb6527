/*
 * Renders the video row of a filter list as a RecyclerView holder, where a tap on the row toggles
 * its checkbox. The checked state lives only in the checkbox. bindState repaints the title, box
 * and icon from it. onClick inverts it, repaints, and reports the VIDEO type name to the
 * FilterListener as added or removed. Colors are read once when the holder is created.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.adapter;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.FilterFeedActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.NotificationType;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ViewHolderTypeVid extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.tv_vid)
    TextView mTitlevid;
    @BindView(R.id.iv_icon_vid)
    ImageView mIconvid;
    @BindView(R.id.chkBoxvid)
    CheckBox mvidChk;

    private FilterFeedActivity.FilterListener listener;
    /**
     * activeColor shows the checked state. When unchecked, the box takes inactiveTintColor and the
     * title and icon take inactiveColor.
     */
    private int activeColor;
    private int inactiveColor;
    private int inactiveTintColor;

    public ViewHolderTypeVid(View itemView, FilterFeedActivity.FilterListener listener) {
        super(itemView);
        // Clicks on the entire row, not just the checkbox, run onClick.
        itemView.setOnClickListener(this);

        this.listener = listener;
        this.activeColor = AppUtils.getCurrentPrimaryColor(itemView.getContext());
        this.inactiveColor = itemView.getContext().getResources().getColor(R.color.dialog_color_message);
        this.inactiveTintColor = itemView.getContext().getResources().getColor(R.color.login_forgot_password);
        // This fills the three @BindView fields. They must exist before bindState or onClick runs.
        ButterKnife.bind(this, itemView);
    }

    // Shows the row title in the unselected colors.
    public void bindState(Integer position, ViewHolderTypeVid holder, FilterItemsAdapter.FilterChangeListener item) {
         // The colors mirror the checkbox's current checked value. A checked box gives activeColor
         // on all three views, and an unchecked one gives the inactive pair.
         mTitlevid.setText(R.string.toggle_video);
        CompoundButtonCompat.setButtonTintList(mvidChk, ColorStateList.valueOf(mvidChk.isChecked() ? activeColor : inactiveTintColor));
         mTitlevid.setTextColor(mvidChk.isChecked() ? activeColor : inactiveColor);
        mIconvid.setColorFilter(mvidChk.isChecked() ? activeColor : inactiveColor);
    }

    @Override
    public void onClick(View v) {
        if (!mvidChk.isChecked()){
           mvidChk.setChecked(true);
            CompoundButtonCompat.setButtonTintList(mvidChk, ColorStateList.valueOf(activeColor));
            mTitlevid.setTextColor(activeColor);
            mIconvid.setColorFilter(activeColor);
            // The listener gets the string VIDEO from the enum's name. Unchecking removes that
            // same string.
            listener.addType(NotificationType.VIDEO.name());
        }else {
            mvidChk.setChecked(false);
            CompoundButtonCompat.setButtonTintList(mvidChk, ColorStateList.valueOf(inactiveTintColor));
             mTitlevid.setTextColor(inactiveColor);
            mIconvid.setColorFilter(inactiveColor);
             listener.removeType(NotificationType.VIDEO.name());
        }
    }
}
