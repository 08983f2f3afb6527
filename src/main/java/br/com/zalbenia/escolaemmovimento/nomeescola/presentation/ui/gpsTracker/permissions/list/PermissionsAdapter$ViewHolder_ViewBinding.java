/*
 * Binds the four views of a permission row into PermissionsAdapter.ViewHolder and clears them
 * again. The constructor looks each view up by id under the row's root and casts it to the field's
 * type, failing at once if a view is missing. unbind nulls the same fields once, and a second call
 * throws.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;

public final class PermissionsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PermissionsAdapter.ViewHolder target;

    public PermissionsAdapter$ViewHolder_ViewBinding(PermissionsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.entrance_permission_option_image, "field 'mIcon'", ImageView.class);
        target.mTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.entrance_permission_option_title, "field 'mTitle'", TextView.class);
        target.mDescription = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.entrance_permission_option_description, "field 'mDescription'", TextView.class);
        target.mType = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.entrance_permission_option_type, "field 'mType'", TextView.class);
    }

    @Override
    public void unbind() {
        PermissionsAdapter.ViewHolder target = this.target;
        // A null target means unbind already ran, so a repeated call fails instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIcon = null;
        target.mTitle = null;
        target.mDescription = null;
        target.mType = null;
    }
}
