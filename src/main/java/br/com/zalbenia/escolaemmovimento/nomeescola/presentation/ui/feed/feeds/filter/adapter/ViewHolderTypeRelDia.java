/*
 * Renders the daily-report row of a filter list as a RecyclerView holder, where a tap on the row
 * toggles its checkbox. Unlike a single-type row, this one row governs two notification types at
 * once: REL_DIARIO and REL_DIARIO_MASC. bindState paints the row from the checkbox state. onClick
 * flips that state, repaints, and adds or removes both type names through the FilterListener
 * together. The colors are resolved once in the constructor.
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

public class ViewHolderTypeRelDia extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.tv_rel_dia)
    TextView mTitleenq;
    @BindView(R.id.iv_icon_rel_dia)
    ImageView mIconenq;
    @BindView(R.id.chkBoxrel_dia)
    CheckBox menqChk;

    private FilterFeedActivity.FilterListener listener;
    /**
     * Checked rows use activeColor everywhere. Unchecked rows use inactiveTintColor on the
     * checkbox and inactiveColor on the text and icon.
     */
    private int activeColor;
    private int inactiveColor;
    private int inactiveTintColor;

    public ViewHolderTypeRelDia(View itemView, FilterFeedActivity.FilterListener listener) {
        super(itemView);
        // The row view itself is clickable, so a tap outside the checkbox still toggles it.
        itemView.setOnClickListener(this);

        this.listener = listener;
        this.activeColor = AppUtils.getCurrentPrimaryColor(itemView.getContext());
        this.inactiveColor = itemView.getContext().getResources().getColor(R.color.dialog_color_message);
        this.inactiveTintColor = itemView.getContext().getResources().getColor(R.color.login_forgot_password);
        // This binds mTitleenq, mIconenq and menqChk. The methods below dereference them, so they
        // must be set before any call.
        ButterKnife.bind(this, itemView);
    }

    // Shows the row title in the unselected colors.
    public void bindState(Integer position, ViewHolderTypeRelDia holder, FilterItemsAdapter.FilterChangeListener item) {
         // The colors depend only on the current isChecked value. A reused holder with a checked
         // box repaints in activeColor.
         mTitleenq.setText(R.string.toggle_rel_diario);
        CompoundButtonCompat.setButtonTintList(menqChk, ColorStateList.valueOf(menqChk.isChecked() ? activeColor : inactiveTintColor));
         mTitleenq.setTextColor(menqChk.isChecked() ? activeColor : inactiveColor);
        mIconenq.setColorFilter(menqChk.isChecked() ? activeColor : inactiveColor);
    }

    @Override
    public void onClick(View v) {
        if (!menqChk.isChecked()){
           menqChk.setChecked(true);
            CompoundButtonCompat.setButtonTintList(menqChk, ColorStateList.valueOf(activeColor));
            mTitleenq.setTextColor(activeColor);
            mIconenq.setColorFilter(activeColor);
            // Both names are added in one tap, so the listener sees two addType calls for a single
            // checked row.
            listener.addType(NotificationType.REL_DIARIO.name());
            listener.addType(NotificationType.REL_DIARIO_MASC.name());
        }else {
            menqChk.setChecked(false);
            CompoundButtonCompat.setButtonTintList(menqChk, ColorStateList.valueOf(inactiveTintColor));
             mTitleenq.setTextColor(inactiveColor);
            mIconenq.setColorFilter(inactiveColor);
             // Both types are removed together, so the two names stay paired in the listener's set
             // of types.
             listener.removeType(NotificationType.REL_DIARIO.name());
            listener.removeType(NotificationType.REL_DIARIO_MASC.name());
        }
    }
}
