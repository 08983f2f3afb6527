/*
 * Renders the news row of a filter list as a RecyclerView holder, where tapping anywhere on the
 * row toggles its checkbox. The checkbox's checked state is the only selection state kept here.
 * bindState paints the row from that state. onClick flips it, repaints, and reports the change to
 * the FilterListener as the NOTICIA type name. The three colors are read once in the constructor
 * and reused for every repaint.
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

public class ViewHolderTypeNews extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.tv_news)
    TextView mTitleNews;
    @BindView(R.id.iv_icon_news)
    ImageView mIconNews;
    @BindView(R.id.chkBoxNews)
    CheckBox mNewsChk;

    private FilterFeedActivity.FilterListener listener;
    /**
     * When checked, the box, text and icon all use activeColor. When unchecked, the box uses
     * inactiveTintColor while the text and icon use inactiveColor.
     */
    private int activeColor;
    private int inactiveColor;
    private int inactiveTintColor;

    public ViewHolderTypeNews(View itemView, FilterFeedActivity.FilterListener listener) {
        super(itemView);
        // The listener is set on the whole row view, so a tap on the title or icon also reaches
        // onClick.
        itemView.setOnClickListener(this);

        this.listener = listener;
        this.activeColor = AppUtils.getCurrentPrimaryColor(itemView.getContext());
        this.inactiveColor = itemView.getContext().getResources().getColor(R.color.dialog_color_message);
        this.inactiveTintColor = itemView.getContext().getResources().getColor(R.color.login_forgot_password);
        // This fills the @BindView fields through the generated binding class. bindState and
        // onClick dereference those fields, so this must run before either is called.
        ButterKnife.bind(this, itemView);
    }

    // Shows the row title in the unselected colors.
    public void bindState(Integer position, ViewHolderTypeNews holder, FilterItemsAdapter.FilterChangeListener item) {
         // Colors come from the checkbox's current state rather than from the arguments. A
         // recycled holder whose box is still checked repaints in activeColor.
         mTitleNews.setText(R.string.toggle_news);
        CompoundButtonCompat.setButtonTintList(mNewsChk, ColorStateList.valueOf(mNewsChk.isChecked() ? activeColor : inactiveTintColor));
         mTitleNews.setTextColor(mNewsChk.isChecked() ? activeColor : inactiveColor);
        mIconNews.setColorFilter(mNewsChk.isChecked() ? activeColor : inactiveColor);
    }

    @Override
    public void onClick(View v) {
        if (!mNewsChk.isChecked()){
           mNewsChk.setChecked(true);
            CompoundButtonCompat.setButtonTintList(mNewsChk, ColorStateList.valueOf(activeColor));
            mTitleNews.setTextColor(activeColor);
            mIconNews.setColorFilter(activeColor);
            // The listener receives the enum constant's name string, not the enum value.
            // Unchecking the row later sends the same string to removeType.
            listener.addType(NotificationType.NOTICIA.name());
        }else {
            mNewsChk.setChecked(false);
            CompoundButtonCompat.setButtonTintList(mNewsChk, ColorStateList.valueOf(inactiveTintColor));
             mTitleNews.setTextColor(inactiveColor);
            mIconNews.setColorFilter(inactiveColor);
             listener.removeType(NotificationType.NOTICIA.name());
        }
    }
}
