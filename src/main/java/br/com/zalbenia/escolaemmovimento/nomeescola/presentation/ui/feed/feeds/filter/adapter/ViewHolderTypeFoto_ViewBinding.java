/*
 * Looks up the title, icon and checkbox views of a ViewHolderTypeFoto row by id and writes them
 * into the holder. unbind writes null back and drops the holder reference.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ViewHolderTypeFoto_ViewBinding implements Unbinder {
  private ViewHolderTypeFoto target;

  public ViewHolderTypeFoto_ViewBinding(ViewHolderTypeFoto target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if its id is missing from source or refers to
    // a view of another type.
    target.mTitleFoto = Utils.findRequiredViewAsType(source, R.id.tv_foto, "field 'mTitleFoto'", TextView.class);
    target.mIconFoto = Utils.findRequiredViewAsType(source, R.id.iv_icon_fot, "field 'mIconFoto'", ImageView.class);
    target.mFotoChk = Utils.findRequiredViewAsType(source, R.id.chkBoxFot, "field 'mFotoChk'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ViewHolderTypeFoto target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleFoto = null;
    target.mIconFoto = null;
    target.mFotoChk = null;
  }
}
