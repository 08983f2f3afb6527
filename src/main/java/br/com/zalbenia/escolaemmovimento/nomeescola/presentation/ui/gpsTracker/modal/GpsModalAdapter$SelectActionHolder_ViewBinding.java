/*
 * Wires the three views of a GpsModalAdapter.SelectActionHolder: the constructor finds each by id
 * in the item view and stores it in the holder's public fields, and unbind clears them and may run
 * only once.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.modal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class GpsModalAdapter$SelectActionHolder_ViewBinding implements Unbinder {
  private GpsModalAdapter.SelectActionHolder target;

  public GpsModalAdapter$SelectActionHolder_ViewBinding(GpsModalAdapter.SelectActionHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // is used in that error.
    target.mActionIcon = Utils.findRequiredViewAsType(source, R.id.start_tracker_option_image, "field 'mActionIcon'", ImageView.class);
    target.mActionDesc = Utils.findRequiredViewAsType(source, R.id.start_tracker_option_title, "field 'mActionDesc'", TextView.class);
    target.mActionHeader = Utils.findRequiredViewAsType(source, R.id.start_tracker_option_header, "field 'mActionHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    GpsModalAdapter.SelectActionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionIcon = null;
    target.mActionDesc = null;
    target.mActionHeader = null;
  }
}
