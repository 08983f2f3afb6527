/*
 * Fills a tracker option row holder's four view fields by looking each id up in the row's view,
 * and clears them again on unbind. Utils.findRequiredViewAsType throws when an id is absent or the
 * view has another type, so a layout lacking one of the four views fails as soon as the holder is
 * built.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.trackerOptions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class TrackerOptionAdapter$SelectActionHolder_ViewBinding implements Unbinder {
  private TrackerOptionAdapter.SelectActionHolder target;

  public TrackerOptionAdapter$SelectActionHolder_ViewBinding(TrackerOptionAdapter.SelectActionHolder target, View source) {
    this.target = target;

    target.mActionIcon = Utils.findRequiredViewAsType(source, R.id.start_tracker_option_image, "field 'mActionIcon'", ImageView.class);
    target.mActionTitle = Utils.findRequiredViewAsType(source, R.id.start_tracker_option_title, "field 'mActionTitle'", TextView.class);
    target.mActionDesc = Utils.findRequiredViewAsType(source, R.id.start_tracker_option_desc, "field 'mActionDesc'", TextView.class);
    target.mActionHeader = Utils.findRequiredViewAsType(source, R.id.start_tracker_option_header, "field 'mActionHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    TrackerOptionAdapter.SelectActionHolder target = this.target;
    // The target is nulled before the fields, so a second unbind call hits this check and throws
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionIcon = null;
    target.mActionTitle = null;
    target.mActionDesc = null;
    target.mActionHeader = null;
  }
}
