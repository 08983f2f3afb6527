/*
 * Provides a single filter row that covers two notification types at once, ENTRADA and SAIDA. It
 * keeps the selection in its checkbox: bind paints the title, icon and box from that state, and
 * onClick flips the state and updates the FilterFeedActivity.FilterListener. Each toggle sends two
 * listener calls, so this row selects or clears both types together.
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

public class ViewHolderTypeEntSai extends RecyclerView.ViewHolder
    implements View.OnClickListener  {
  @BindView(R.id.tv_ent_sai)
  TextView mTitle;
  @BindView(R.id.iv_icon_ent_sai)
  ImageView mIcon;
  @BindView(R.id.chkBoxent_sai)
  CheckBox mChk;
  private   FilterFeedActivity.FilterListener listener;

  private int checkedColor;
  private int textColor;
  private int uncheckedColor;

  public ViewHolderTypeEntSai(View itemView,  FilterFeedActivity.FilterListener listenerFilter) {
    super(itemView);
    itemView.setOnClickListener(this);
    this.listener = listenerFilter;
    // The colors are resolved once per holder and reused by bind and onClick. checkedColor comes
    // from AppUtils; the other two come from color resources.
    checkedColor = AppUtils.getCurrentPrimaryColor(itemView.getContext());
    textColor = itemView.getContext().getResources().getColor(R.color.dialog_color_message);
    uncheckedColor = itemView.getContext().getResources().getColor(R.color.login_forgot_password);
    ButterKnife.bind(this, itemView);
  }

  public void bind(Integer position, ViewHolderTypeEntSai holder, FilterItemsAdapter.FilterChangeListener item) {
    mTitle.setText(R.string.toggle_entrada_saida);
    // When checked, everything is painted in checkedColor. When unchecked, the box gets
    // uncheckedColor and the title and icon get textColor.
    CompoundButtonCompat.setButtonTintList(mChk, ColorStateList.valueOf(mChk.isChecked() ? checkedColor : uncheckedColor));
    mTitle.setTextColor(mChk.isChecked() ? checkedColor : textColor);
    mIcon.setColorFilter(mChk.isChecked() ? checkedColor : textColor);
  }

  @Override
  public void onClick(View v) {
    if(!mChk.isChecked()) {
      mChk.setChecked(true);
      CompoundButtonCompat.setButtonTintList(mChk, ColorStateList.valueOf(checkedColor));
      mTitle.setTextColor(checkedColor);
      mIcon.setColorFilter(checkedColor);
      // Checking the row adds "ENTRADA" and then "SAIDA". Unchecking removes them in the same
      // order, so the listener sees two changes for each tap.
      listener.addType(NotificationType.ENTRADA.name());
      listener.addType(NotificationType.SAIDA.name());
    } else {
      mChk.setChecked(false);
      CompoundButtonCompat.setButtonTintList(mChk, ColorStateList.valueOf(uncheckedColor));
      mTitle.setTextColor(textColor);
      mIcon.setColorFilter(textColor);
      listener.removeType(NotificationType.ENTRADA.name());
      listener.removeType(NotificationType.SAIDA.name());
    }
  }
}
