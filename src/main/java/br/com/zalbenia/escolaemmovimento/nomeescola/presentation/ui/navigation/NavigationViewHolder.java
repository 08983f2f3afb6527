/*
 * Row view for one menu item in the navigation lists. bind fills the title and description,
 * falling back to string resources when the texts are empty. It shows either a remote logo through
 * Glide or a default avatar from MenuItemBinder. It then sets the unread badge through the static
 * bindBadge, which other code can call with its own views. Clicks are reported to the
 * ViewIndexListener as an item index, shifted by one when the adapter shows a header row.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.navigation;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.MenuItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.viewHolders.BaseViewHolder;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.MenuItemBinder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class NavigationViewHolder extends BaseViewHolder {

    @BindView(R.id.navigation_item_section_container)
    public View mSectionContainer;
    @BindView(R.id.navigation_item_section_name)
    public TextView mSectionName;
    @BindView(R.id.navigation_item_title)
    public TextView mTitle;
    @BindView(R.id.navigation_item_description)
    public TextView mDescription;
    @BindView(R.id.navigation_item_icon_rl)
    public View mIconContainer;
    @BindView(R.id.navigation_item_icon)
    public ImageView mImage;
    @BindView(R.id.navigation_item_icon_text)
    public TextView mTextImage;
    @BindView(R.id.navigation_item_image)
    public ImageView mImageLogoApp;
    @BindView(R.id.navigation_show_more_view)
    public View mBadge;
    @BindView(R.id.navigation_badge)
    public TextView mBadgeUnreadNumber;
    @BindView(R.id.navigation_item_see_more)
    public ImageView mNavNext;

    // The adapter shows a header row above the items
    protected final boolean hasHeader;

    public NavigationViewHolder(View itemView, ViewIndexListener listener, boolean hasHeader) {
        super(itemView, listener);
        this.hasHeader = hasHeader;
        ButterKnife.bind(this, itemView);
        // The whole row is the click target; onClick turns its position into an item index.
        itemView.setOnClickListener(this);
    }

    // Shows the unread count of the item, or the "see more" arrow when there is none
    public static void bindBadge(MenuItem item, TextView badgeNumber, View badgeContainer, View navNext, boolean showNavNext) {
        // Own and group unread counts are added, so 3 and 2 show 5. Zero or less hides the badge.
        int unread = item.getNumberUnreadItems() + item.getNumberUnreadItemsGroup();
        if (unread > 0) {
            badgeNumber.setText(String.valueOf(unread));
            badgeContainer.setVisibility(View.VISIBLE);
            navNext.setVisibility(View.GONE);
        } else {
            badgeContainer.setVisibility(View.GONE);
            navNext.setVisibility(showNavNext ? View.VISIBLE : View.GONE);
        }
    }

    public void bind(MenuItem menuItem, MenuItem unreadRegistry) {
        Context context = itemView.getContext();

        mSectionContainer.setVisibility(View.GONE);
        mTitle.setText(getTitleText(menuItem));

        String description = menuItem.getDescription();
        // The resource fallback applies only when the id is positive. With neither, the
        // description stays empty and is hidden.
        if (TextUtils.isEmpty(description) && menuItem.getDescriptionRes() > 0) {
            description = context.getResources().getString(menuItem.getDescriptionRes());
        }
        mDescription.setText(description);
        layoutTitle(mTitle, TextUtils.isEmpty(description));

        // Without a badge URL the default avatar is built from icon, title and type; with one the
        // remote logo is shown instead.
        if (TextUtils.isEmpty(menuItem.getImageBadgeUrl())) {
            mImageLogoApp.setVisibility(View.GONE);
            MenuItemBinder.bindAvatarDefault(
                    menuItem.getImageBadgeUrl(),
                    menuItem.getFontAwesomeIcon(),
                    getTitleText(menuItem),
                    menuItem.getTypeImageToShow(),
                    getIconResource(menuItem),
                    menuItem.getFontAwesomeId(),
                    mImage,
                    mTextImage,
                    mIconContainer,
                    context);
        } else {
            // Both avatar views are hidden because a reused holder may still show them from an
            // earlier item.
            mImage.setVisibility(View.GONE);
            mTextImage.setVisibility(View.GONE);
            mImageLogoApp.setVisibility(View.VISIBLE);

            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.background_amazon_image_view)
                    .error(R.drawable.ic_error_outline_white_48dp);

            Glide.with(context)
                    .load(menuItem.getImageBadgeUrl())
                    .apply(options)
                    .into(mImageLogoApp);
        }

        // An unread registry, when given, supplies the counts in place of the item's own.
        bindBadge(unreadRegistry != null ? unreadRegistry : menuItem, mBadgeUnreadNumber, mBadge, mNavNext, true);
    }

    public int getIconResource(MenuItem menuItem) {
        // The list drawable wins when positive; otherwise the selected drawable id is used,
        // whatever its value.
        return menuItem.getListDrawable() > 0 ? menuItem.getListDrawable() : menuItem.getDrawableSelectedId();
    }

    public String getTitleText(MenuItem menuItem) {
        // The resource is used only when the text title is empty and the id is positive. Otherwise
        // the title is returned, even if empty or null.
        if (TextUtils.isEmpty(menuItem.getTitle()) && menuItem.getTitleID() > 0) {
            return mTitle.getContext().getResources().getString(menuItem.getTitleID());
        }
        return menuItem.getTitle();
    }

    // A title without description takes the whole row
    protected void layoutTitle(TextView title, boolean titleOnly) {
        mDescription.setVisibility(titleOnly ? View.GONE : View.VISIBLE);
        // Without a description the title may wrap to two lines.
        title.setMaxLines(titleOnly ? 2 : 1);
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // With a header, adapter position 1 is item 0, so one is subtracted.
            listener.onViewIndexSelected(view, hasHeader ? getAdapterPosition() - 1 : getAdapterPosition());
        }
    }
}
