/*
 * Attaches the title, icon and checkbox of a ViewHolderTypeEntSai to the matching views in its
 * row. unbind nulls those fields and forgets the holder.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ViewHolderTypeEntSai_ViewBinding implements Unbinder {
  private ViewHolderTypeEntSai target;

  public ViewHolderTypeEntSai_ViewBinding(ViewHolderTypeEntSai target, View source) {
    this.target = target;

    // If any of these ids is absent from source or has the wrong view type, construction throws
    // and names the quoted field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_ent_sai, "field 'mTitle'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon_ent_sai, "field 'mIcon'", ImageView.class);
    target.mChk = Utils.findRequiredViewAsType(source, R.id.chkBoxent_sai, "field 'mChk'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ViewHolderTypeEntSai target = this.target;
    // unbind may run only once; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIcon = null;
    target.mChk = null;
  }
}
