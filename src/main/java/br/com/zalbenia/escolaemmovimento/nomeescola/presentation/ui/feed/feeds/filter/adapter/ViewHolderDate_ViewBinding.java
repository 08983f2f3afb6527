/*
 * Attaches the five views of the date filter row to a ViewHolderDate by id and detaches them
 * again. Construction fills every field, and unbind nulls them all and clears its own target, so a
 * second unbind throws IllegalStateException. A missing id or a view of another type in the row
 * layout makes the lookup throw during construction.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ViewHolderDate_ViewBinding implements Unbinder {
  private ViewHolderDate target;

  public ViewHolderDate_ViewBinding(ViewHolderDate target, View source) {
    this.target = target;

    target.mDateIni = Utils.findRequiredViewAsType(source, R.id.tv_dateIni, "field 'mDateIni'", TextView.class);
    target.mDateEnd = Utils.findRequiredViewAsType(source, R.id.tv_dateEnd, "field 'mDateEnd'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_date_title, "field 'mTitle'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.date_icon, "field 'mIcon'", ImageView.class);
    target.mDateChk = Utils.findRequiredViewAsType(source, R.id.ic_arrow_right_date, "field 'mDateChk'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ViewHolderDate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateIni = null;
    target.mDateEnd = null;
    target.mTitle = null;
    target.mIcon = null;
    target.mDateChk = null;
  }
}
