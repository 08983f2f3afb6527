/*
 * Connects a header holder to its layout. The constructor assigns nine views found under the
 * source view by id to the holder, and unbind sets all of them and the kept holder back to null.
 * Each binding serves one holder, and a second unbind throws an IllegalStateException.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.navigation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NavigationAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private NavigationAdapter.HeaderViewHolder target;

    public NavigationAdapter$HeaderViewHolder_ViewBinding(NavigationAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        target.mUserName = Utils.findRequiredViewAsType(source, R.id.header_user_name, "field 'mUserName'", TextView.class);
        target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.header_user_icon, "field 'mUserIcon'", ImageView.class);
        target.mAppDataContainer = Utils.findRequiredView(source, R.id.app_data_item_container, "field 'mAppDataContainer'");
        target.mAppLogo = Utils.findRequiredViewAsType(source, R.id.app_icon, "field 'mAppLogo'", ImageView.class);
        target.mAppNameTxv = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'mAppNameTxv'", TextView.class);
        target.mProfileContainer = Utils.findRequiredView(source, R.id.detail_view_container, "field 'mProfileContainer'");
        // Both the list-mode containers and the grid profile card are looked up, because the
        // holder switches between them by visibility rather than by inflating another layout.
        target.mGridProfileContainer = Utils.findRequiredView(source, R.id.options_header_card_view, "field 'mGridProfileContainer'");
        target.mProfileName = Utils.findRequiredViewAsType(source, R.id.options_header_user_name, "field 'mProfileName'", TextView.class);
        target.mDivider = Utils.findRequiredView(source, R.id.options_header_bottom_divider, "field 'mDivider'");
    }

    public void unbind() {
        NavigationAdapter.HeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mUserName = null;
        target.mUserIcon = null;
        target.mAppDataContainer = null;
        target.mAppLogo = null;
        target.mAppNameTxv = null;
        target.mProfileContainer = null;
        target.mGridProfileContainer = null;
        target.mProfileName = null;
        target.mDivider = null;

        this.target = null;
    }
}
