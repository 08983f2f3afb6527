/*
 * Adds the PreferencesActivity toolbar to the bindings the base class sets up: the constructor
 * finds the toolbar in the source hierarchy, and unbind clears it again.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.preferences;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity.BaseActivityFragment_ViewBinding;

import butterknife.internal.Utils;

public class PreferencesActivity_ViewBinding extends BaseActivityFragment_ViewBinding {
  private br.com.zalbenia.escolaemmovimento.nomeescola
        .presentation.ui.preferences.PreferencesActivity target;

  public PreferencesActivity_ViewBinding(br.com.zalbenia.escolaemmovimento.nomeescola
                                             .presentation.ui.preferences.PreferencesActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is not a Toolbar, and the
    // quoted field name appears in that failure.
    target.mToolbar = Utils.findRequiredViewAsType(source, br.com.eem.colegiovip.R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PreferencesActivity target = this.target;
    // A second unbind throws because the first one nulled target; this class clears its own field
    // before the base unbind runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;

    super.unbind();
  }
}
