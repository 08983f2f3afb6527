/*
 * ButterKnife binding for ForceUpdateAppFragment: the constructor looks up the message text view
 * and the update button in the inflated view, stores both in the fragment and routes button clicks
 * to OnUpdateBtnClick. unbind clears those fields and the click listener, and it may run only
 * once.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.updateApp;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForceUpdateAppFragment_ViewBinding implements Unbinder {
  private ForceUpdateAppFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View updateActionView;

  public ForceUpdateAppFragment_ViewBinding(final ForceUpdateAppFragment target, View source) {
    this.target = target;

    View view;
    target.mMessageTxv = Utils.findRequiredViewAsType(source, R.id.update_app_message, "field 'mMessageTxv'", TextView.class);
    // Throws if the layout has no view with this id, and the description text names the field and
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.update_action_button, "field 'mUpdateActionBtn' and method 'OnUpdateBtnClick'");
    target.mUpdateActionBtn = Utils.castView(view, R.id.update_action_button, "field 'mUpdateActionBtn'", Button.class);
    updateActionView = view;
    // The debouncing listener ignores a second click that arrives too soon after the first, so a
    // double tap does not open the address twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.OnUpdateBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    ForceUpdateAppFragment target = this.target;
    // A second call fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageTxv = null;
    target.mUpdateActionBtn = null;

    updateActionView.setOnClickListener(null);
    updateActionView = null;
  }
}
