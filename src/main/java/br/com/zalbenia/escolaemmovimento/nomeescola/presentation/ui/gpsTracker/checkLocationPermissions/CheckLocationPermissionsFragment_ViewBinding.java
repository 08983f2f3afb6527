package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.checkLocationPermissions;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.c_2;

public class CheckLocationPermissionsFragment_ViewBinding implements Unbinder {
  private CheckLocationPermissionsFragment target;

  private android.view.View giveGpsButtonView;
  private android.view.View turnGpsButtonView;

  public CheckLocationPermissionsFragment_ViewBinding(final CheckLocationPermissionsFragment target,
      android.view.View source) {
    this.target = target;

    android.view.View view;
    view = c_2.a(source, R.id.location_permissions_allow_gps_button, "field 'mGiveGpsPermissionBtn' and method 'onClickGiveGpsPermissions'");
    target.mGiveGpsPermissionBtn = c_2.c(view, R.id.location_permissions_allow_gps_button, "field 'mGiveGpsPermissionBtn'", android.widget.Button.class);
    giveGpsButtonView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(android.view.View p0) {
        target.onClickGiveGpsPermissions();
      }
    });
    view = c_2.a(source, R.id.location_permissions_enable_gps_button, "field 'mTurnGpsBtn' and method 'onClickEnableGps'");
    target.mTurnGpsBtn = c_2.c(view, R.id.location_permissions_enable_gps_button, "field 'mTurnGpsBtn'", android.widget.Button.class);
    turnGpsButtonView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(android.view.View p0) {
        target.onClickEnableGps();
      }
    });
  }

  @Override
  public void unbind() {
    CheckLocationPermissionsFragment target = this.target;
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
