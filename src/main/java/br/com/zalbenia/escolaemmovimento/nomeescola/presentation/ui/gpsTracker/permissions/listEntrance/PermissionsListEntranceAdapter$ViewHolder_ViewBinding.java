/*
 * Connects a row view holder's five fields to the views inside one inflated row and releases them
 * again. The constructor fills every field at once, and unbind clears them all, after which the
 * holder's views must not be used.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.listEntrance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class PermissionsListEntranceAdapter$ViewHolder_ViewBinding implements Unbinder {
   private PermissionsListEntranceAdapter.ViewHolder target;

   /**
    * Each lookup throws if the row layout lacks the id or the view has another type, so a layout
    * change fails when the row is created rather than on first use.
    */
   public PermissionsListEntranceAdapter$ViewHolder_ViewBinding(PermissionsListEntranceAdapter.ViewHolder target, View source) {
      this.target = target;
      target.mTitle = Utils.findRequiredViewAsType(source, R.id.permission_entrance_item_title, "field 'mTitle'", TextView.class);
      target.mDescription = Utils.findRequiredViewAsType(source, R.id.permission_entrance_item_description, "field 'mDescription'", TextView.class);
      target.mStudentImage = Utils.findRequiredViewAsType(source, R.id.permission_entrance_item_student_image, "field 'mStudentImage'", ImageView.class);
      target.mUserImage = Utils.findRequiredViewAsType(source, R.id.permission_entrance_item_user_image, "field 'mUserImage'", ImageView.class);
      target.mDate = Utils.findRequiredViewAsType(source, R.id.permission_entrance_item_date, "field 'mDate'", TextView.class);
   }

   @Override
   public void unbind() {
      PermissionsListEntranceAdapter.ViewHolder target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mTitle = null;
         target.mDescription = null;
         target.mStudentImage = null;
         target.mUserImage = null;
         target.mDate = null;
      }
   }
}
