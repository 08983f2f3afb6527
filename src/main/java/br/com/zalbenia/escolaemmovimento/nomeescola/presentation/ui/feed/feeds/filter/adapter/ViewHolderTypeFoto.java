/*
 * Handles the filter row for the FOTO notification type. The constructor prepares three colors and
 * binds the title, icon and checkbox. bind sets the label and colors the row to match the
 * checkbox. onClick toggles the checkbox, recolors the row and reports the change to the
 * FilterFeedActivity.FilterListener. The selection exists only as the checkbox's checked state.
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

public class ViewHolderTypeFoto extends RecyclerView.ViewHolder
    implements View.OnClickListener {

  @BindView(R.id.tv_foto)
  TextView mTitleFoto;
  @BindView(R.id.iv_icon_fot)
  ImageView mIconFoto;
  @BindView(R.id.chkBoxFot)
  CheckBox mFotoChk;
  private   FilterFeedActivity.FilterListener listener;

  private int checkedColor;
  private int textColor;
  private int uncheckedColor;

  public ViewHolderTypeFoto(View itemView,  FilterFeedActivity.FilterListener listenerFilter) {
    super(itemView);
    // The whole row acts as the toggle, because this holder listens for clicks on its item view.
    itemView.setOnClickListener(this);
    this.listener = listenerFilter;

    checkedColor = AppUtils.getCurrentPrimaryColor(itemView.getContext());
    textColor = itemView.getContext().getResources().getColor(R.color.dialog_color_message);
    uncheckedColor = itemView.getContext().getResources().getColor(R.color.login_forgot_password);
    // The bound views are used by bind and onClick, so this must complete before either is called.
    ButterKnife.bind(this, itemView);
  }

  public void bind(Integer position, ViewHolderTypeFoto holder, FilterItemsAdapter.FilterChangeListener item) {
    mTitleFoto.setText(R.string.toggle_picture);
    // Checked rows show checkedColor on all three views. Unchecked rows give the box
    // uncheckedColor and the title and icon textColor.
    CompoundButtonCompat.setButtonTintList(mFotoChk, ColorStateList.valueOf(mFotoChk.isChecked() ? checkedColor : uncheckedColor));
    mTitleFoto.setTextColor(mFotoChk.isChecked() ? checkedColor : textColor);
    mIconFoto.setColorFilter(mFotoChk.isChecked() ? checkedColor : textColor);
  }

  @Override
  public void onClick(View v) {
    mFotoChk.isChecked();
    // Tapping an unchecked row checks it and calls addType("FOTO"). Tapping a checked row unchecks
    // it and calls removeType("FOTO"). The colors are repainted each time to match.
    if(!mFotoChk.isChecked()) {
      mFotoChk.setChecked(true);
      CompoundButtonCompat.setButtonTintList(mFotoChk, ColorStateList.valueOf(checkedColor));
      mTitleFoto.setTextColor(checkedColor);
      mIconFoto.setColorFilter(checkedColor);
      listener.addType(NotificationType.FOTO.name());
    } else {
      mFotoChk.setChecked(false);
      CompoundButtonCompat.setButtonTintList(mFotoChk, ColorStateList.valueOf(uncheckedColor));
      mTitleFoto.setTextColor(textColor);
      mIconFoto.setColorFilter(textColor);
      listener.removeType(NotificationType.FOTO.name());
    }
  }
}
