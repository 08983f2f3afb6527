/*
 * Wires LoginActivity's coordinator field to the view with id details_coordinator_layout and fails
 * at bind time if that view is missing; unbind clears the field, then runs the base class's
 * unbind.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.login;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity.BaseActivityFragment_ViewBinding;

import butterknife.internal.Utils;

public class LoginActivity_ViewBinding extends BaseActivityFragment_ViewBinding {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.details_coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoordinatorLayout = null;

    super.unbind();
  }
}
