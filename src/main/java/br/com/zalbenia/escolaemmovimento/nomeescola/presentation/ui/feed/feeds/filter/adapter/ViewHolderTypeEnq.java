/*
 * Drives the filter row for the ENQUETE notification type. Its checkbox carries the selection.
 * bind only reads that state to choose colors and set the label. onClick is where the state
 * changes and where the FilterFeedActivity.FilterListener is told, through addType or removeType.
 * Colors and views are prepared in the constructor, so both methods depend on it having finished.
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

public class ViewHolderTypeEnq extends RecyclerView.ViewHolder
    implements View.OnClickListener  {
  @BindView(R.id.tv_enq)
  TextView mTitleenq;
  @BindView(R.id.iv_icon_enq)
  ImageView mIconenq;
  @BindView(R.id.chkBoxenq)
  CheckBox menqChk;
  private   FilterFeedActivity.FilterListener listener;

  private int checkedColor;
  private int textColor;
  private int uncheckedColor;

  public ViewHolderTypeEnq(View itemView,  FilterFeedActivity.FilterListener listenerFilter) {
    super(itemView);
    // The listener is set on the whole item view, so a tap anywhere on the row counts as a toggle.
    itemView.setOnClickListener(this);
    this.listener = listenerFilter;
    checkedColor = AppUtils.getCurrentPrimaryColor(itemView.getContext());
    textColor = itemView.getContext().getResources().getColor(R.color.dialog_color_message);
    uncheckedColor = itemView.getContext().getResources().getColor(R.color.login_forgot_password);
    ButterKnife.bind(this, itemView);
  }

  public void bind(Integer position, ViewHolderTypeEnq holder, FilterItemsAdapter.FilterChangeListener item) {
    mTitleenq.setText(R.string.toggle_enquete);
    // The tint depends on the current state: checkedColor when checked; otherwise uncheckedColor
    // for the box and textColor for the title and icon.
    CompoundButtonCompat.setButtonTintList(menqChk, ColorStateList.valueOf(menqChk.isChecked() ? checkedColor : uncheckedColor));
    mTitleenq.setTextColor(menqChk.isChecked() ? checkedColor : textColor);
    mIconenq.setColorFilter(menqChk.isChecked() ? checkedColor : textColor);
  }

  @Override
  public void onClick(View v) {
    // Example: with the box unchecked, a tap checks it, paints the row in checkedColor and calls
    // addType("ENQUETE"). The next tap reverses each step and calls removeType("ENQUETE").
    if(!menqChk.isChecked()) {
      menqChk.setChecked(true);
      CompoundButtonCompat.setButtonTintList(menqChk, ColorStateList.valueOf(checkedColor));
      mTitleenq.setTextColor(checkedColor);
      mIconenq.setColorFilter(checkedColor);
      listener.addType(NotificationType.ENQUETE.name());
    } else {
      menqChk.setChecked(false);
      CompoundButtonCompat.setButtonTintList(menqChk, ColorStateList.valueOf(uncheckedColor));
      mTitleenq.setTextColor(textColor);
      mIconenq.setColorFilter(textColor);
      listener.removeType(NotificationType.ENQUETE.name());
    }
  }
}
