/*
 * Feeds a RecyclerView navigation menu made of an optional header, the menu item rows and an
 * optional footer, with each item shown either as a list row or as a square grid card. The
 * constructor reads the theme colors, the session's header strings and the usable screen width
 * once, and the holders read these later while binding. onCreateViewHolder picks the layout from
 * the view type and the gridMode flag, and onBindViewHolder fills list rows or grid cards from the
 * item list. Items passed to putItem are kept in a lookup keyed by id and handed to list rows as a
 * second item beside the default one.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.navigation;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.MenuItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.MenuItemBinder;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.adapters.BaseSectionAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import butterknife.BindBool;
import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class NavigationAdapter extends BaseSectionAdapter<RecyclerView.ViewHolder> {

    /**
     * Receives clicks; grid cards report the content index, without the header slot.
     */
    private ViewIndexListener clickListener;
    /**
     * May be null, which makes the adapter report zero content items and makes putItem do nothing.
     */
    private List<MenuItem> menuItems;
    private User user;
    // Items put at runtime, keyed by id (or by document id when the id is 0)
    private SparseArray<MenuItem> menuItemsById;
    /**
     * Decides whether putItem shifts the refreshed row by one to skip the header slot.
     */
    private Boolean showHeader;
    /**
     * Read when holders are created and when the header is bound, so it must be set before the
     * list is laid out; existing holders keep their layout.
     */
    private Boolean gridMode;

    private int primaryColor;
    private int secondaryColor;
    private String appName;
    private String logoUrl;

    /**
     * Screen width minus the side padding on both edges, or -1 when no screen width was available,
     * which turns off grid card height sizing.
     */
    private final int availableWidth;

    public NavigationAdapter(Context context, List<MenuItem> menuItems,
                             final ViewIndexListener clickListener,
                             final boolean hasHeader, final boolean hasFooter) {
        super(hasHeader, hasFooter);
        this.clickListener = clickListener;
        this.menuItems = menuItems;
        this.showHeader = hasHeader;
        menuItemsById = new SparseArray<>();
        gridMode = false;

        // Theme colors, the header text and the logo URL are read once here, so later changes in
        // the session or theme show only in a new adapter.
        primaryColor = AppUtils.getCurrentPrimaryColor(context);
        secondaryColor = AppUtils.getCurrentSecondaryColor(context);
        SessionManager session = SessionManager.getInstance(context);
        User currentUser = session.getCurrentUser();
        // The text shown as the app name in the header is the value getUserAvatarUrl returns for
        // the current user.
        appName = session.getUserAvatarUrl(currentUser);
        logoUrl = session.getUserSettingsUrl(currentUser);

        final int totalWidth = AppUtils.getScreenWidth(context);

        if (totalWidth > 0) {
            final int widthPadding = context.getResources().getDimensionPixelSize(R.dimen.navigation_list_side_padding);
            // For example, a 1080 px screen with 24 px side padding leaves 1080 - 48 = 1032 px.
            availableWidth = totalWidth - (widthPadding * 2);
        } else {
            availableWidth = -1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {

            // Type 1 is the header slot and type 2 the footer slot; every other type is a menu
            // item.
            case 1:
                View headerView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.options_fragment_header, parent, false);
                viewHolder = new HeaderViewHolder(headerView);
                break;
            case 2:
                View footerView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.options_fragment_footer, parent, false);
                viewHolder = new FooterViewHolder(footerView);
                break;
            default:
                // The same item view type gives a square card in grid mode and a list row
                // otherwise.
                if (gridMode) {
                    View normalView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.navigation_item_grid_list, parent, false);
                    viewHolder = new GridViewHolder(normalView);
                } else {
                    View view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.navigation_item, parent, false);
                    // List rows get the listener and the header flag so they can correct their own
                    // click index.
                    viewHolder = new NavigationViewHolder(view, clickListener, hasHeader);
                }
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Bundle bundle) {

        if (holder instanceof NavigationViewHolder) {
            MenuItem defaultMenuItem = getItem(position);
            // Uses the same key rule as putItem, so an item stored there is found here; the two
            // rules must stay the same.
            int id = defaultMenuItem.getId() == 0 ? defaultMenuItem.getIdDocument() : defaultMenuItem.getId();
            // Null when no item has been stored for this key, which the list row receives as is.
            MenuItem duplicateMenuItem = menuItemsById.get(id, null);
            NavigationViewHolder vh = (NavigationViewHolder) holder;
            vh.bind(defaultMenuItem, duplicateMenuItem);
        } else if (holder instanceof GridViewHolder) {
            GridViewHolder vh = (GridViewHolder) holder;
            MenuItem navigationItem = getItem(position);
            vh.bind(navigationItem);
        }
    }

    /**
     * The user is only stored; the header shows it on its next bind, since no refresh is requested
     * here.
     */
    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Stores the item by its id and refreshes the row at the given position
     * (a position of -1 skips the refresh).
     *
     * @param item     MenuItem to insert
     */
    public void putItem(MenuItem item, int position) {
        if (menuItems == null) {
            return;
        }

        // An item whose id is 0 is keyed by its document id, so an item with id 0 and document id
        // 57 is stored under 57; a later item with the same key replaces it.
        int id = item.getId() == 0 ? item.getIdDocument() : item.getId();
        menuItemsById.put(id, item);

        if (position == -1) {
            return;
        }

        // With a header, content position 3 is refreshed as adapter position 4.
        notifyItemChanged((showHeader ? position + 1 : position));
    }

    public void setGridMode(Boolean gridMode) {
        this.gridMode = gridMode;
    }

    public void swapItems(List<MenuItem> bills) {
        timber.log.Timber.i("swap items");
        // Replaces the list and redraws everything; items stored through putItem stay in the
        // lookup and still match the new rows by key.
        this.menuItems = bills;
        notifyDataSetChanged();
    }

    @Override
    public int getContentItemCount() {
        return this.menuItems == null ? 0 : this.menuItems.size();
    }

    public MenuItem getItem(int position) {
        // Past the end, or with no list, an empty MenuItem is returned instead of null, so the
        // bind code always gets an object.
        if (menuItems != null && position < menuItems.size()) {
            return menuItems.get(position);
        }

        return new MenuItem();
    }

    @Override
    public void bindFooter(RecyclerView.ViewHolder viewHolder) {
        FooterViewHolder footerViewHolder = (FooterViewHolder) viewHolder;
        // Only the footer text is set, because the background is left as it is when the flag is
        // false.
        footerViewHolder.setBackgroundVisible(false);
    }

    public User getUser() {
        return user;
    }

    @Override
    public void bindHeader(RecyclerView.ViewHolder viewHolder) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
        headerViewHolder.bind(user);
    }

    /**
     * Shows the user name, a generic circular avatar and a banner with the app name and logo on a
     * gradient of the two theme colors; grid mode swaps this for a compact profile card.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.header_user_name)
        TextView mUserName;
        @BindView(R.id.header_user_icon)
        ImageView mUserIcon;
        @BindView(R.id.app_data_item_container)
        View mAppDataContainer;
        @BindView(R.id.app_icon)
        ImageView mAppLogo;
        @BindView(R.id.app_name)
        TextView mAppNameTxv;
        @BindView(R.id.detail_view_container)
        View mProfileContainer;

        @BindView(R.id.options_header_card_view)
        View mGridProfileContainer;

        @BindView(R.id.options_header_user_name)
        TextView mProfileName;

        @BindView(R.id.options_header_bottom_divider)
        View mDivider;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(User user) {

            Context context = mDivider.getContext();

            // A null user or an empty name leaves both name views with the text they already had.
            if (user != null && !TextUtils.isEmpty(user.getName())) {
                mUserName.setText(user.getName());
                mProfileName.setText(user.getName());
            }

            mUserIcon.setImageBitmap(ImageUtils.loadCircularBitmap(context.getResources(), R.drawable.icone_generico));
            mUserIcon.setVisibility(View.VISIBLE);

            // The gradient runs from the primary color at the top to the secondary color at the
            // bottom.
            int[] colors = {primaryColor, secondaryColor};
            mAppDataContainer.setBackground(new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, colors
            ));

            mAppNameTxv.setText(appName);


            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_school_gray_48dp)
                    .error(R.drawable.ic_school_gray_48dp)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            // Glide shows the school icon while the logo loads and also when it fails.
            com.bumptech.glide.Glide.with(context)
                    .load(logoUrl)
                    .apply(options)
                    .into(mAppLogo);


            // Grid mode hides the banner, the profile row and the divider and shows the card
            // instead; list mode shows the banner and the profile row but leaves the divider as it
            // is.
            if (gridMode) {
                mAppDataContainer.setVisibility(View.GONE);
                mProfileContainer.setVisibility(View.GONE);
                mDivider.setVisibility(View.GONE);
                mGridProfileContainer.setVisibility(View.VISIBLE);
            } else {
                mAppDataContainer.setVisibility(View.VISIBLE);
                mProfileContainer.setVisibility(View.VISIBLE);
                mGridProfileContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A square grid card with a title, an icon or remote image, and an unread badge; clicks report
     * the content index.
     */
    public class GridViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.navigation_item_card_view)
        View mCardView;
        @BindView(R.id.navigation_item_icon)
        ImageView mLocalIcon;
        @BindView(R.id.navigation_item_title)
        TextView mTitle;
        @BindView(R.id.navigation_item_icon_rl)
        View mIconContainer;
        @BindView(R.id.navigation_item_icon_text)
        TextView mTextImage;
        @BindView(R.id.navigation_badge)
        TextView mBadgeUnreadNumber;
        @BindView(R.id.navigation_item_see_more)
        View mNavNext;
        @BindView(R.id.navigation_show_more_view)
        View mBadgeContainer;
        @BindView(R.id.navigation_item_image)
        ImageView mCustomImage;

        @BindBool(R.bool.grid_paint_icons)
        boolean mChangeColorIcons;

        @BindBool(R.bool.use_local_names_for_menus)
        boolean mUseLocalNamesForMenus;

        /**
         * Number of columns, used to work out the card size.
         */
        @BindInt(R.integer.grid_cell_span)
        int mGridCellSpan;

        private final View itemView;

        public GridViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            // The see-more arrow is hidden in grid cards when the holder is created.
            mNavNext.setVisibility(View.GONE);

            Context context = itemView.getContext();
            mBadgeUnreadNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDimensionPixelSize(R.dimen.text_size_small));
        }

        public void bind(MenuItem item) {
            Context context = itemView.getContext();

            // For example, 1032 px over 3 columns gives 344 px per column; with 16 px padding the
            // height is 344 - (16 + 8) = 320 px. Integer division drops any remainder.
            if (availableWidth > 0) {
                final int padding = context.getResources().getDimensionPixelSize(R.dimen.main_recycler_view_padding);
                final int columnWidth = availableWidth / mGridCellSpan;
                final int viewHeight = columnWidth - (padding + padding / 2);

                itemView.getLayoutParams().height = viewHeight;
            }

            // The title from resources wins when the item has no title, or when the local-names
            // flag is on and the item has a resource id.
            if (TextUtils.isEmpty(item.getTitle()) || (mUseLocalNamesForMenus && item.getTitleID() > 0)) {
                mTitle.setText(item.getTitleID());
            } else {
                mTitle.setText(item.getTitle());
            }

            int iconColor;
            // With icon painting on, icons take the grid color on a white rounded card; otherwise
            // they are white on a card filled with the secondary theme color.
            if (mChangeColorIcons) {
                iconColor = ContextCompat.getColor(context, R.color.grid_color_items);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mCardView.setBackground(ContextCompat.getDrawable(context, R.drawable.round_shape_white));
                } else {
                    mCardView.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.round_shape_white));
                }
            } else {
                iconColor = ContextCompat.getColor(context, R.color.white);
                mCardView.setBackgroundColor(secondaryColor);
            }

            // With no badge image URL, the icon is chosen by MenuItemBinder: the grid drawable
            // when it is positive, otherwise the selected drawable.
            if (TextUtils.isEmpty(item.getImageBadgeUrl())) {
                mCustomImage.setVisibility(View.GONE);

                final int currentIcon = item.getGridDrawable() > 0 ? item.getGridDrawable() : item.getDrawableSelectedId();
                MenuItemBinder.bindAvatar(
                                        item.getImageBadgeUrl(),
                                        item.getFontAwesomeIcon(),
                                        item.getTitle(),
                                        item.getTypeImageToShow(),
                                        currentIcon,
                                        item.getFontAwesomeId(),
                                        mLocalIcon,
                                        mTextImage,
                                        mIconContainer,
                                        iconColor,
                                        context);
            } else {
                // With a badge image URL, only the remote image is shown and both the local icon
                // and the text icon are hidden.
                mCustomImage.setVisibility(View.VISIBLE);
                mLocalIcon.setVisibility(View.GONE);
                mTextImage.setVisibility(View.GONE);

                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.background_amazon_image_view)
                        .error(R.drawable.ic_error_outline_white_48dp);

                com.bumptech.glide.Glide.with(context)
                        .load(item.getImageBadgeUrl())
                        .apply(options)
                        .into(mCustomImage);
            }

            // Passing false keeps the see-more arrow out of the badge handling for grid cards.
            NavigationViewHolder.bindBadge(item, mBadgeUnreadNumber, mBadgeContainer, mNavNext, false);
        }

        @Override
        public void onClick(View view) {
            if (NavigationAdapter.this.clickListener != null) {
                // The header takes adapter position 0, so position 4 is reported to the listener
                // as 3.
                if (NavigationAdapter.this.hasHeader) {
                    NavigationAdapter.this.clickListener.onViewIndexSelected(view, getAdapterPosition() - 1);
                } else {
                    NavigationAdapter.this.clickListener.onViewIndexSelected(view, getAdapterPosition());
                }
            }
        }
    }

    /**
     * Static because it needs nothing from the adapter: it shows the app version text and can fill
     * its background.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        View itemView;

        @BindView(R.id.text_view_left_drawer_footer)
        TextView mVersionApp;

        public FooterViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        public void setBackgroundVisible(boolean backgroundVisible) {
            // The version text is set on every call, whatever the flag.
            mVersionApp.setText(mVersionApp.getContext().getResources().getString(R.string.version, "9.7.5"));
            if (backgroundVisible) {
                ColorDrawable colorDrawable;
                int positiveDrawableBackground;

                positiveDrawableBackground = R.color.common_background;

                colorDrawable = new ColorDrawable(ContextCompat.getColor(itemView.getContext(), positiveDrawableBackground));
                itemView.setBackground(colorDrawable);
            }
        }
    }
}
