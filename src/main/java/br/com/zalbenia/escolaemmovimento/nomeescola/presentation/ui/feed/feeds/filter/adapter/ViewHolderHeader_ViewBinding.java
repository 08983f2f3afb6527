/*
 * Looks up the headerMark text view in a header row and stores it in ViewHolderHeader.mTitle;
 * unbind clears that field once and throws if called a second time.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.adapter;

import android.view.View;
import android.widget.TextView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ViewHolderHeader_ViewBinding implements Unbinder {
  private ViewHolderHeader target;

  public ViewHolderHeader_ViewBinding(ViewHolderHeader target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.headerMark, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewHolderHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
