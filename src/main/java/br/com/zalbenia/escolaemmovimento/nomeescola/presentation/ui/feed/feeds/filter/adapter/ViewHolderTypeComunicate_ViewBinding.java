/*
 * Looks up the title, icon and checkbox of a ViewHolderTypeComunicate row by id and stores them in
 * the holder's fields. unbind sets those fields back to null and detaches the binding from its
 * holder.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ViewHolderTypeComunicate_ViewBinding implements Unbinder {
  private ViewHolderTypeComunicate target;

  public ViewHolderTypeComunicate_ViewBinding(ViewHolderTypeComunicate target, View source) {
    this.target = target;

    // If any of the three ids is missing from source, or points to a view of another type,
    // construction fails with an error naming the quoted field.
    target.mTitleCom = Utils.findRequiredViewAsType(source, R.id.tv_comunicate, "field 'mTitleCom'", TextView.class);
    target.mIconCom = Utils.findRequiredViewAsType(source, R.id.iv_icon_com, "field 'mIconCom'", ImageView.class);
    target.mComChk = Utils.findRequiredViewAsType(source, R.id.chkBoxCom, "field 'mComChk'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ViewHolderTypeComunicate target = this.target;
    // Calling unbind twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleCom = null;
    target.mIconCom = null;
    target.mComChk = null;
  }
}
