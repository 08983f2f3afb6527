/*
 * Connects one navigation list row's views to the fields of a NavigationViewHolder, and later
 * disconnects them. The constructor looks up each view by id inside the given source view and
 * stores it on the holder. unbind sets those same eleven fields to null and then drops the holder
 * reference. Because of that, each binding can be cleared only once.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.navigation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NavigationViewHolder_ViewBinding implements Unbinder {
    /**
     * This is the holder whose fields get filled. It becomes null after unbind, and that null is
     * what marks the binding as cleared.
     */
    private NavigationViewHolder target;

    public NavigationViewHolder_ViewBinding(NavigationViewHolder target, View source) {
        this.target = target;

        // Each ButterKnife findRequiredView call throws an IllegalStateException that names the
        // quoted field if the id is absent from source. So a layout that lacks any of these ids
        // fails here, instead of leaving a null field. The AsType variants also cast the found
        // view to the given class.
        target.mSectionContainer = Utils.findRequiredView(source, R.id.navigation_item_section_container, "field 'mSectionContainer'");
        target.mSectionName = Utils.findRequiredViewAsType(source, R.id.navigation_item_section_name, "field 'mSectionName'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.navigation_item_title, "field 'mTitle'", TextView.class);
        target.mDescription = Utils.findRequiredViewAsType(source, R.id.navigation_item_description, "field 'mDescription'", TextView.class);
        target.mIconContainer = Utils.findRequiredView(source, R.id.navigation_item_icon_rl, "field 'mIconContainer'");
        target.mImage = Utils.findRequiredViewAsType(source, R.id.navigation_item_icon, "field 'mImage'", ImageView.class);
        target.mTextImage = Utils.findRequiredViewAsType(source, R.id.navigation_item_icon_text, "field 'mTextImage'", TextView.class);
        target.mImageLogoApp = Utils.findRequiredViewAsType(source, R.id.navigation_item_image, "field 'mImageLogoApp'", ImageView.class);
        target.mBadge = Utils.findRequiredView(source, R.id.navigation_show_more_view, "field 'mBadge'");
        target.mBadgeUnreadNumber = Utils.findRequiredViewAsType(source, R.id.navigation_badge, "field 'mBadgeUnreadNumber'", TextView.class);
        target.mNavNext = Utils.findRequiredViewAsType(source, R.id.navigation_item_see_more, "field 'mNavNext'", ImageView.class);
    }

    @Override
    public void unbind() {
        NavigationViewHolder target = this.target;
        // A second unbind call fails loudly instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSectionContainer = null;
        target.mSectionName = null;
        target.mTitle = null;
        target.mDescription = null;
        target.mIconContainer = null;
        target.mImage = null;
        target.mTextImage = null;
        target.mImageLogoApp = null;
        target.mBadge = null;
        target.mBadgeUnreadNumber = null;
        target.mNavNext = null;

        // Clearing the reference last is what makes the check above throw on any later call.
        this.target = null;
    }
}
