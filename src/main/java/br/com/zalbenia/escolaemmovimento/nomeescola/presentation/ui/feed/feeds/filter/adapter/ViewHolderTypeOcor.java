/*
 * Renders the occurrence row of a filter list as a RecyclerView holder, where a tap anywhere on
 * the row toggles its checkbox. The checkbox's checked state is the only selection state held.
 * bindState paints the title, box and icon from it. onClick flips it, repaints, and reports
 * OCORRENCIA to the FilterListener as added or removed. Colors are resolved once per holder in the
 * constructor.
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

public class ViewHolderTypeOcor extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.tv_ocor)
    TextView mTitleOcor;
    @BindView(R.id.iv_icon_ocor)
    ImageView mIconOcor;
    @BindView(R.id.chkBoxocor)
    CheckBox mOcorChk;

    private FilterFeedActivity.FilterListener listener;
    /**
     * activeColor marks the checked state on the box, text and icon. When unchecked, the box takes
     * inactiveTintColor while the text and icon take inactiveColor.
     */
    private int activeColor;
    private int inactiveColor;
    private int inactiveTintColor;

    public ViewHolderTypeOcor(View itemView, FilterFeedActivity.FilterListener listener) {
        super(itemView);
        // Taps on any part of the row, not only the checkbox, are routed to onClick.
        itemView.setOnClickListener(this);

        this.listener = listener;
        this.activeColor = AppUtils.getCurrentPrimaryColor(itemView.getContext());
        this.inactiveColor = itemView.getContext().getResources().getColor(R.color.dialog_color_message);
        this.inactiveTintColor = itemView.getContext().getResources().getColor(R.color.login_forgot_password);
        // This populates the @BindView fields. Every later call touches them, so binding must
        // complete within the constructor.
        ButterKnife.bind(this, itemView);
    }

    // Shows the row title in the unselected colors.
    public void bindState(Integer position, ViewHolderTypeOcor holder, FilterItemsAdapter.FilterChangeListener item) {
         // Each color is picked from isChecked at this moment. A reused holder with a checked box
         // shows activeColor, and one with an unchecked box shows the two inactive colors.
         mTitleOcor.setText(R.string.toggle_occorrency);
        CompoundButtonCompat.setButtonTintList(mOcorChk, ColorStateList.valueOf(mOcorChk.isChecked() ? activeColor : inactiveTintColor));
         mTitleOcor.setTextColor(mOcorChk.isChecked() ? activeColor : inactiveColor);
        mIconOcor.setColorFilter(mOcorChk.isChecked() ? activeColor : inactiveColor);
    }

    @Override
    public void onClick(View v) {
        if (!mOcorChk.isChecked()){
           mOcorChk.setChecked(true);
            CompoundButtonCompat.setButtonTintList(mOcorChk, ColorStateList.valueOf(activeColor));
            mTitleOcor.setTextColor(activeColor);
            mIconOcor.setColorFilter(activeColor);
            // The type is passed as the enum's name string, OCORRENCIA. The else branch removes
            // that same string.
            listener.addType(NotificationType.OCORRENCIA.name());
        }else {
            mOcorChk.setChecked(false);
            CompoundButtonCompat.setButtonTintList(mOcorChk, ColorStateList.valueOf(inactiveTintColor));
             mTitleOcor.setTextColor(inactiveColor);
            mIconOcor.setColorFilter(inactiveColor);
             listener.removeType(NotificationType.OCORRENCIA.name());
        }
    }
}
