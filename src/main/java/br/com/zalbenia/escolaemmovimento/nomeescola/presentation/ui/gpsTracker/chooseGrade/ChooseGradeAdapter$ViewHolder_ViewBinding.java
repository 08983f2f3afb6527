/*
 * Binds a grade row holder's name text, header text and divider from the row layout, and nulls
 * those fields on unbind.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.chooseGrade;

import android.view.View;
import android.widget.TextView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class ChooseGradeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseGradeAdapter.ViewHolder target;

  public ChooseGradeAdapter$ViewHolder_ViewBinding(ChooseGradeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing, or if the view is not a TextView for the two text
    // fields.
    target.mGradeName = Utils.findRequiredViewAsType(source, R.id.choose_grade_txt, "field 'mGradeName'", TextView.class);
    target.mChooseGradeHeader = Utils.findRequiredViewAsType(source, R.id.choose_grade_header, "field 'mChooseGradeHeader'", TextView.class);
    target.mDivider = Utils.findRequiredView(source, R.id.choose_grade_divider, "field 'mDivider'");
  }

  @Override
  public void unbind() {
    ChooseGradeAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGradeName = null;
    target.mChooseGradeHeader = null;
    target.mDivider = null;
  }
}
