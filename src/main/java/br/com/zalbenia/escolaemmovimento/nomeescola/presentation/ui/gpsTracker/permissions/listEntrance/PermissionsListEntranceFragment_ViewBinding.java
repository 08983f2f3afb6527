/*
 * Looks up the fragment's recycler view, empty-state view and swipe layout in the inflated layout,
 * writes them into its fields, and clears them again on unbind.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.listEntrance;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class PermissionsListEntranceFragment_ViewBinding implements Unbinder {
   private PermissionsListEntranceFragment target;

   public PermissionsListEntranceFragment_ViewBinding(PermissionsListEntranceFragment target, View source) {
      this.target = target;
      target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
      // The empty-state field is a plain View, so it is found without a type check; the other two
      // lookups throw if the view exists with another type.
      target.mNoDataView = Utils.findRequiredView(source, R.id.entrance_permission_no_data, "field 'mNoDataView'");
      target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.entrance_permission_swipe_to_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
   }

   @Override
   public void unbind() {
      PermissionsListEntranceFragment target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mRecyclerView = null;
         target.mNoDataView = null;
         target.mSwipeRefreshLayout = null;
      }
   }
}
