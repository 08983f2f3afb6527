/*
 * Connects the permission fragment's two buttons to its fields and click handlers, and undoes that
 * wiring on unbind. Each view is looked up by id, cast to Button, stored on the fragment and given
 * a debouncing click listener that calls the matching handler. The views are also kept here so
 * that unbind can remove those listeners.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.checkLocationPermissions;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CheckLocationPermissionsFragment_ViewBinding implements Unbinder {
  private CheckLocationPermissionsFragment target;

  private android.view.View giveGpsButtonView;
  private android.view.View turnGpsButtonView;

  public CheckLocationPermissionsFragment_ViewBinding(final CheckLocationPermissionsFragment target,
      android.view.View source) {
    this.target = target;

    android.view.View view;
    // findRequiredView throws, naming the field and method in the quoted text, when the layout
    // lacks the id, so the layout must contain both buttons.
    view = Utils.findRequiredView(source, R.id.location_permissions_allow_gps_button, "field 'mGiveGpsPermissionBtn' and method 'onClickGiveGpsPermissions'");
    target.mGiveGpsPermissionBtn = Utils.castView(view, R.id.location_permissions_allow_gps_button, "field 'mGiveGpsPermissionBtn'", android.widget.Button.class);
    giveGpsButtonView = view;
    // A DebouncingOnClickListener ignores further clicks until the current one has been
    // dispatched, so rapid taps call the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClickGiveGpsPermissions();
      }
    });
    view = Utils.findRequiredView(source, R.id.location_permissions_enable_gps_button, "field 'mTurnGpsBtn' and method 'onClickEnableGps'");
    target.mTurnGpsBtn = Utils.castView(view, R.id.location_permissions_enable_gps_button, "field 'mTurnGpsBtn'", android.widget.Button.class);
    turnGpsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClickEnableGps();
      }
    });
  }

  @Override
  public void unbind() {
    CheckLocationPermissionsFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGiveGpsPermissionBtn = null;
    target.mTurnGpsBtn = null;

    giveGpsButtonView.setOnClickListener(null);
    giveGpsButtonView = null;
    turnGpsButtonView.setOnClickListener(null);
    turnGpsButtonView = null;
  }
}
