/*
 * Wires NewPermissionFragment's views. The constructor looks up both icons and both containers in
 * the inflated layout, stores them in the fragment's fields, and attaches click listeners that
 * call OnClickTemp and OnClickPerm. The container views are also kept here so that unbind can
 * remove those listeners and null the fragment's fields.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.newPermission;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class NewPermissionFragment_ViewBinding implements Unbinder {
  private NewPermissionFragment target;

  private View permContainerView;

  private View tempContainerView;

  public NewPermissionFragment_ViewBinding(final NewPermissionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing from the
    // layout or the view has another type.
    target.mPermIcon = Utils.findRequiredViewAsType(source, R.id.permission_type_perm_icon, "field 'mPermIcon'", ImageView.class);
    target.mTempIcon = Utils.findRequiredViewAsType(source, R.id.permission_type_temp_icon, "field 'mTempIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.permission_type_temp_container, "field 'mTempContainer' and method 'OnClickTemp'");
    target.mTempContainer = Utils.castView(view, R.id.permission_type_temp_container, "field 'mTempContainer'", RelativeLayout.class);
    tempContainerView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has finished
    // dispatching, so a fast double tap runs OnClickTemp only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickTemp();
      }
    });
    view = Utils.findRequiredView(source, R.id.permission_type_perm_container, "field 'mPermContainer' and method 'OnClickPerm'");
    target.mPermContainer = Utils.castView(view, R.id.permission_type_perm_container, "field 'mPermContainer'", RelativeLayout.class);
    permContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickPerm();
      }
    });
  }

  @Override
  public void unbind() {
    NewPermissionFragment target = this.target;
    // A second unbind finds target already null and throws, so the owner may call it only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPermIcon = null;
    target.mTempIcon = null;
    target.mTempContainer = null;
    target.mPermContainer = null;

    tempContainerView.setOnClickListener(null);
    tempContainerView = null;
    permContainerView.setOnClickListener(null);
    permContainerView = null;
  }
}
