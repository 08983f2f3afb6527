/*
 * Binds the title, icon and checkbox of a ViewHolderTypeEnq to the views with matching ids in its
 * row. On unbind it clears those fields and releases the holder.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ViewHolderTypeEnq_ViewBinding implements Unbinder {
  private ViewHolderTypeEnq target;

  public ViewHolderTypeEnq_ViewBinding(ViewHolderTypeEnq target, View source) {
    this.target = target;

    // A missing id, or a view of another type, stops construction with an error that names the
    // quoted field.
    target.mTitleenq = Utils.findRequiredViewAsType(source, R.id.tv_enq, "field 'mTitleenq'", TextView.class);
    target.mIconenq = Utils.findRequiredViewAsType(source, R.id.iv_icon_enq, "field 'mIconenq'", ImageView.class);
    target.menqChk = Utils.findRequiredViewAsType(source, R.id.chkBoxenq, "field 'menqChk'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ViewHolderTypeEnq target = this.target;
    // A repeated unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleenq = null;
    target.mIconenq = null;
    target.menqChk = null;
  }
}
