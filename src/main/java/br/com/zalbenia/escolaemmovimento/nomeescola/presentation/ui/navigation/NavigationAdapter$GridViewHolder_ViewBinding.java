/*
 * Connects a grid row holder to its layout in two steps. The constructor finds nine views under
 * the source view by resource id and assigns them to the holder's fields. It then reads two
 * boolean flags and an integer span from the resources of the source's context. Unbind clears the
 * view fields and the kept holder, and may run only once for each binding.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NavigationAdapter$GridViewHolder_ViewBinding implements Unbinder {
    private NavigationAdapter.GridViewHolder target;

    public NavigationAdapter$GridViewHolder_ViewBinding(NavigationAdapter.GridViewHolder target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, when its id is not in the inflated
        // layout, so the layout must hold all nine views.
        target.mCardView = Utils.findRequiredView(source, R.id.navigation_item_card_view, "field 'mCardView'");
        target.mLocalIcon = Utils.findRequiredViewAsType(source, R.id.navigation_item_icon, "field 'mLocalIcon'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.navigation_item_title, "field 'mTitle'", TextView.class);
        target.mIconContainer = Utils.findRequiredView(source, R.id.navigation_item_icon_rl, "field 'mIconContainer'");
        target.mTextImage = Utils.findRequiredViewAsType(source, R.id.navigation_item_icon_text, "field 'mTextImage'", TextView.class);
        target.mBadgeUnreadNumber = Utils.findRequiredViewAsType(source, R.id.navigation_badge, "field 'mBadgeUnreadNumber'", TextView.class);
        target.mNavNext = Utils.findRequiredView(source, R.id.navigation_item_see_more, "field 'mNavNext'");
        target.mBadgeContainer = Utils.findRequiredView(source, R.id.navigation_show_more_view, "field 'mBadgeContainer'");
        target.mCustomImage = Utils.findRequiredViewAsType(source, R.id.navigation_item_image, "field 'mCustomImage'", ImageView.class);

        Context context = source.getContext();
        Resources resources = context.getResources();

        // These values are copied into primitive fields, so unbind leaves them set. The span must
        // be above zero because the holder divides by it.
        target.mChangeColorIcons = resources.getBoolean(R.bool.grid_paint_icons);
        target.mUseLocalNamesForMenus = resources.getBoolean(R.bool.use_local_names_for_menus);
        target.mGridCellSpan = resources.getInteger(R.integer.grid_cell_span);
    }

    public void unbind() {
        NavigationAdapter.GridViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCardView = null;
        target.mLocalIcon = null;
        target.mTitle = null;
        target.mIconContainer = null;
        target.mTextImage = null;
        target.mBadgeUnreadNumber = null;
        target.mNavNext = null;
        target.mBadgeContainer = null;
        target.mCustomImage = null;

        this.target = null;
    }
}
