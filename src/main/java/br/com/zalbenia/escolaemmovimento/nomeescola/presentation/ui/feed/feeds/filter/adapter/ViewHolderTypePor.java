/*
 * Renders the portfolio row of a filter list as a RecyclerView holder, where a tap on the row
 * toggles its checkbox. The checkbox's checked state is the only selection state here. bindState
 * colors the row from it. onClick inverts it, recolors, and tells the FilterListener to add or
 * remove the PORTIFOLIO type name. The active and inactive colors are fetched once when the holder
 * is built.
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

public class ViewHolderTypePor extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.tv_port)
    TextView mTitleport;
    @BindView(R.id.iv_icon_port)
    ImageView mIconport;
    @BindView(R.id.chkBoxport)
    CheckBox mportChk;

    private FilterFeedActivity.FilterListener listener;
    /**
     * The checked state uses activeColor throughout. The unchecked state uses inactiveTintColor
     * for the checkbox tint and inactiveColor for the title and icon.
     */
    private int activeColor;
    private int inactiveColor;
    private int inactiveTintColor;

    public ViewHolderTypePor(View itemView, FilterFeedActivity.FilterListener listener) {
        super(itemView);
        // Because the listener is on itemView, a tap anywhere on the row triggers the toggle.
        itemView.setOnClickListener(this);

        this.listener = listener;
        this.activeColor = AppUtils.getCurrentPrimaryColor(itemView.getContext());
        this.inactiveColor = itemView.getContext().getResources().getColor(R.color.dialog_color_message);
        this.inactiveTintColor = itemView.getContext().getResources().getColor(R.color.login_forgot_password);
        // This assigns the @BindView fields. bindState and onClick need them, so this call must
        // complete first.
        ButterKnife.bind(this, itemView);
    }

    // Shows the row title in the unselected colors.
    public void bindState(Integer position, ViewHolderTypePor holder, FilterItemsAdapter.FilterChangeListener item) {
         // The colors follow the checkbox's existing checked state. For example, a checked box
         // yields activeColor for the tint, the text and the icon.
         mTitleport.setText(R.string.toggle_portfolio);
        CompoundButtonCompat.setButtonTintList(mportChk, ColorStateList.valueOf(mportChk.isChecked() ? activeColor : inactiveTintColor));
         mTitleport.setTextColor(mportChk.isChecked() ? activeColor : inactiveColor);
        mIconport.setColorFilter(mportChk.isChecked() ? activeColor : inactiveColor);
    }

    @Override
    public void onClick(View v) {
        if (!mportChk.isChecked()){
           mportChk.setChecked(true);
            CompoundButtonCompat.setButtonTintList(mportChk, ColorStateList.valueOf(activeColor));
            mTitleport.setTextColor(activeColor);
            mIconport.setColorFilter(activeColor);
            // The name string PORTIFOLIO is what the listener stores. The else branch removes the
            // identical string.
            listener.addType(NotificationType.PORTIFOLIO.name());
        }else {
            mportChk.setChecked(false);
            CompoundButtonCompat.setButtonTintList(mportChk, ColorStateList.valueOf(inactiveTintColor));
             mTitleport.setTextColor(inactiveColor);
            mIconport.setColorFilter(inactiveColor);
             listener.removeType(NotificationType.PORTIFOLIO.name());
        }
    }
}
