/*
 * Binds the activity's toolbar view into mToolbar on top of the base bindings, and clears it again
 * on unbind.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.changePassword;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity.BaseActivityFragment_ViewBinding;

import butterknife.internal.Utils;

public class ChangePassActivity_ViewBinding extends BaseActivityFragment_ViewBinding {
  private ChangePassActivity target;

  public ChangePassActivity_ViewBinding(ChangePassActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws at bind time if the inflated layout lacks a Toolbar with this id.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ChangePassActivity target = this.target;
    // A second unbind throws; the target is detached before its field is cleared and the base
    // bindings are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;

    super.unbind();
  }
}
