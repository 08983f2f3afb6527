/*
 * Shows one toggle row in the feed filter list for the COMUNICADO notification type and reports
 * each toggle to a FilterFeedActivity.FilterListener. The constructor resolves three colors once
 * and binds the title, icon and checkbox views. bind paints the row from the checkbox's current
 * state, and onClick flips that state, repaints the row, and tells the listener to add or remove
 * the type. The checkbox is the only record of the selection.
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

public class ViewHolderTypeComunicate extends RecyclerView.ViewHolder
    implements View.OnClickListener  {
  @BindView(R.id.tv_comunicate)
  TextView mTitleCom;
  @BindView(R.id.iv_icon_com)
  ImageView mIconCom;
  @BindView(R.id.chkBoxCom)
  CheckBox mComChk;
  private   FilterFeedActivity.FilterListener listener;

  private int checkedColor;
  private int textColor;
  private int uncheckedColor;

  public ViewHolderTypeComunicate(View itemView,  FilterFeedActivity.FilterListener listenerFilter) {
    super(itemView);
    // Clicks anywhere on the row reach onClick, so tapping the label toggles the filter the same
    // as tapping the box.
    itemView.setOnClickListener(this);
    this.listener = listenerFilter;

    checkedColor = AppUtils.getCurrentPrimaryColor(itemView.getContext());
    textColor = itemView.getContext().getResources().getColor(R.color.dialog_color_message);
    uncheckedColor = itemView.getContext().getResources().getColor(R.color.login_forgot_password);
    // This fills the @BindView fields; bind and onClick both read them, so neither can run before
    // this call.
    ButterKnife.bind(this, itemView);
  }

  public void bind(Integer position, ViewHolderTypeComunicate holder, FilterItemsAdapter.FilterChangeListener item) {
    // When checked, the checkbox, title and icon all take checkedColor. When unchecked, the
    // checkbox takes uncheckedColor while the title and icon take textColor.
    CompoundButtonCompat.setButtonTintList(mComChk, ColorStateList.valueOf(mComChk.isChecked() ? checkedColor : uncheckedColor));
    mTitleCom.setTextColor(mComChk.isChecked() ? checkedColor : textColor);
    mTitleCom.setText(R.string.toggle_comunicate_text);
    mIconCom.setColorFilter(mComChk.isChecked() ? checkedColor : textColor);
  }

  @Override
  public void onClick(View v) {
    if(!mComChk.isChecked()) {
      mComChk.setChecked(true);
      mTitleCom.setTextColor(checkedColor);
      CompoundButtonCompat.setButtonTintList(mComChk, ColorStateList.valueOf(checkedColor));
      mIconCom.setColorFilter(checkedColor);
      // The listener receives the enum constant's name. A first tap on an unchecked row calls
      // addType("COMUNICADO"), and a second tap calls removeType with the same string.
      listener.addType(NotificationType.COMUNICADO.name());
    } else {
      mComChk.setChecked(false);
      CompoundButtonCompat.setButtonTintList(mComChk, ColorStateList.valueOf(uncheckedColor));
      mTitleCom.setTextColor(textColor);
      mIconCom.setColorFilter(textColor);
      listener.removeType(NotificationType.COMUNICADO.name());
    }

  }
}
