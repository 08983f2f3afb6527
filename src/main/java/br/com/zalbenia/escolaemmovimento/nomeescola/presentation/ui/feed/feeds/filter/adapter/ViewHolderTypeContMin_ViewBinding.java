/*
 * Wires a ViewHolderTypeContMin to its row. The constructor finds the title, icon and checkbox by
 * id and assigns them to the holder, and unbind nulls them again and drops the holder reference.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ViewHolderTypeContMin_ViewBinding implements Unbinder {
  private ViewHolderTypeContMin target;

  public ViewHolderTypeContMin_ViewBinding(ViewHolderTypeContMin target, View source) {
    this.target = target;

    // Construction fails, naming the quoted field, if an id is missing from source or points to a
    // view of the wrong type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_cont_min, "field 'mTitle'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon_cont_min, "field 'mIcon'", ImageView.class);
    target.mChk = Utils.findRequiredViewAsType(source, R.id.chkBoxcont_min, "field 'mChk'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ViewHolderTypeContMin target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIcon = null;
    target.mChk = null;
  }
}
