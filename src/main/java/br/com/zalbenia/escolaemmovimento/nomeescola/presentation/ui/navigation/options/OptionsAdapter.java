package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.navigation.options;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.MenuItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.navigation.NavigationAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.navigation.NavigationViewHolder;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.adapters.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.realm.OrderedRealmCollection;

import java.util.List;

/**
 * Rows are the Realm users first, then the menu items, then one footer. View types are -40 for
 * users, -20 for menu items and -60 for the footer.
 */
public class OptionsAdapter extends
        BaseRecyclerAdapter<Object, Object, User, RecyclerView.ViewHolder> {
    private final int sectionTypeUsers = 1;
    private final int sectionTypeMenus = 2;
    private ViewIndexListener itemClickListener;
    private List<MenuItem> menuItems;
    private SparseArray<MenuItem> menuItemsById;
    private SparseIntArray sectionShown;

    public OptionsAdapter(final List<MenuItem> menuItems, final ViewIndexListener itemClickListener,
                          final OrderedRealmCollection<User> data) {
        super(data, true, true);
        this.itemClickListener = itemClickListener;
        this.menuItems = menuItems;
        menuItemsById = new SparseArray<>();
        sectionShown = new SparseIntArray();
    }

    /**
     * Turns an adapter position into a menuItems index for menu rows (-20) by subtracting the user
     * count. With 3 users, position 5 becomes menu index 2. Other view types pass through
     * unchanged.
     */
    private int adjustPosition(final int position, final int viewType) {
        if (viewType == -20) {
            return position - super.getItemCount();
        }
        return position;
    }

    // users, then menu items, then one footer row
    @Override
    public int getItemCount() {
        int size = 0;
        if(menuItems != null)
            size = menuItems.size();
        // A null menu list counts as zero, and the footer is always counted, so the total is never
        // below 1.
        return super.getItemCount() + size + 1;
    }

    @Override
    public int getItemViewType(final int position) {
        // The footer test comes first, so the last row is the footer even when there are no users
        // or menu items.
        if (position == getItemCount() - 1) {
            return -60;
        }
        else if (position < super.getItemCount()) {
            return UserViewHolder.VIEW_TYPE;
        }
        else {
            return MenuItemViewHolder.VIEW_TYPE;
        }
    }

    public void onItemBound(final RecyclerView.ViewHolder holder,
                            final int position) {

    }

    public void onItemUnbound(final RecyclerView.ViewHolder holder,
                              final int position) {
        //do nothing
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        switch (viewType) {
            case MenuItemViewHolder.VIEW_TYPE:
                final View viewMenuItem = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.navigation_item, parent, false);
                return new MenuItemViewHolder(viewMenuItem, itemClickListener);
            case UserViewHolder.VIEW_TYPE:
                final View viewUser = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.navigation_item, parent, false);
                return new UserViewHolder(viewUser, itemClickListener);

            case -60:
                final View footerView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.options_fragment_footer, parent, false);
                return new NavigationAdapter.FooterViewHolder(footerView);
            default:
                // getItemViewType only yields the three types above, so this adapter never reaches
                // this branch.
                return null;
        }

    }

    /**
     * Caches the new unread counts for later binds and copies them onto the matching list entry. A
     * match needs both id and idDocument to be equal, and only the first match is refreshed.
     */
    public void updateMenuItem(final MenuItem updatedMenuItem) {
        if (menuItems == null) {
            return;
        }
        Integer id = updatedMenuItem.getId();
        final Integer idDocument = updatedMenuItem.getIdDocument();

        // The key is id, or idDocument when id is 0. The lookup in onBindViewHolder must build the
        // same key, or the cached counts are never found.
        menuItemsById.put(id == 0 ? idDocument : id, updatedMenuItem);

        for (int i = 0; i < menuItems.size(); i++) {
            final MenuItem currentMenuItem = menuItems.get(i);
            if (currentMenuItem.getId() == id.intValue()
                    && currentMenuItem.getIdDocument() == idDocument.intValue()) {
                currentMenuItem.setNumberUnreadItems(updatedMenuItem.getNumberUnreadItems());
                currentMenuItem.setNumberUnreadItemsGroup(updatedMenuItem.getNumberUnreadItemsGroup());

                // The menu row sits after all user rows, so its adapter position is user count
                // plus list index.
                notifyItemChanged(super.getItemCount() + i);
                break;
            }
        }
    }

    public User getUser(final int position) {
        return getItem(position);
    }

    public MenuItem getMenuItem(final int position) {
        return menuItems.get(position);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final int type = getItemViewType(position);
        switch (type) {
            case UserViewHolder.VIEW_TYPE:
                if (holder instanceof UserViewHolder) {
                    final UserViewHolder userViewHolder = (UserViewHolder) holder;
                    // User rows start at adapter position 0, so the position doubles as the
                    // collection index.
                    final User user = getUser(position);
                    userViewHolder.bindUser(user, position);
                }
                break;
            case MenuItemViewHolder.VIEW_TYPE:
                if (holder instanceof MenuItemViewHolder) {
                    final MenuItemViewHolder menuViewHolder = (MenuItemViewHolder) holder;
                    final int adjustedPosition =
                            adjustPosition(position, menuViewHolder.viewType);
                    final MenuItem menuItem = getMenuItem(adjustedPosition);
                    final Integer id = menuItem.getId();

                    // Holds null when no update has been cached for this item.
                    MenuItem menuItemWithNewInformation = menuItemsById.get(
                            id == 0 ? menuItem.getIdDocument() : id, null);
                    menuViewHolder.bindMenuItem(menuItem, menuItemWithNewInformation, adjustedPosition);
                }
                break;
            case -60:
                if (holder instanceof NavigationAdapter.FooterViewHolder) {
                    NavigationAdapter.FooterViewHolder footerViewHolder =
                            (NavigationAdapter.FooterViewHolder) holder;
                    footerViewHolder.setBackgroundVisible(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The digital-card header stores its menu index under sectionTypeUsers, and it stays 0 until
     * claimed. Passing -40 leaves that index unadjusted. If the first digital card is at index 2,
     * index 4 maps to 2.
     */
    public int getMenuPosition(int position){
        final int viewType = -40;
        int adjustedPosition = adjustPosition(sectionShown.get(sectionTypeUsers), viewType);
        if (adjustedPosition != 0) {
            position = position - adjustedPosition;
        }
        return position;
    }

    public class MenuItemViewHolder extends NavigationViewHolder {
        public static final int VIEW_TYPE = -20;
        final int viewType;

        public MenuItemViewHolder(final View view, ViewIndexListener listener) {
            super(view, listener, false);
            viewType = VIEW_TYPE;
        }

        public void bindMenuItem(final MenuItem menuItem,
                                 final MenuItem numberUnreadItems, final int adjustedPosition) {
            super.bind(menuItem, numberUnreadItems);
            final Context context = mDescription.getContext();

            // Hidden by default on every bind, because a recycled holder may still show a header
            // from an earlier row.
            mSectionContainer.setVisibility(View.GONE);
            // DIGITAL_CARD_ID items claim their header under the sectionTypeUsers slot, not a
            // separate key.
            if (menuItem.getFragmentType().equalsIgnoreCase("DIGITAL_CARD_ID")) {
                if (claimSection(sectionTypeUsers, adjustedPosition)) {
                    mSectionContainer.setVisibility(View.VISIBLE);
                    mSectionName.setText(R.string.action_digital_card_id_title);
                }
                mDescription.setText(context.getResources()
                        .getString(R.string.id_card_child, menuItem.getDescription()));
            } else if (!menuItem.getFragmentType()
                    .equalsIgnoreCase("MULTI_LOGIN") && claimSection(
                    sectionTypeMenus, adjustedPosition)) {
                mSectionContainer.setVisibility(View.VISIBLE);
                mSectionName.setText(R.string.navigation_item_section_menus);

            }
        }

        // The first position that asks for a section keeps its header; later positions get none.
        private boolean claimSection(final int sectionType, final int adjustedPosition) {
            // Nothing in this adapter clears sectionShown, so the first claimed position keeps the
            // header for the adapter's lifetime. Rebinding that position still returns true.
            int sectionPosition = sectionShown.get(sectionType, -1);

            if (adjustedPosition == sectionPosition) {
                return true;
            }
            else if (sectionPosition <= -1) {
                sectionShown.put(sectionType, adjustedPosition);
                return true;
            }

            return false;
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener == null) {
                return;
            }
            // OptionsFragment reads this tag as an int to tell menu clicks from user clicks.
            view.setTag(viewType);
            itemClickListener.onViewIndexSelected(view,
                    adjustPosition(getAdapterPosition(), viewType));
        }

    }

    public class UserViewHolder extends NavigationViewHolder {
        public static final int VIEW_TYPE = -40;
        final int viewType;

        public UserViewHolder(final View view, ViewIndexListener listener) {
            super(view, listener, false);
            viewType = VIEW_TYPE;
        }

        public void bindUser(final User user, final int position) {
            if (user == null) {
                return;
            }

            // Only the first user row carries the users header.
            if (position == 0) {
                mSectionContainer.setVisibility(View.VISIBLE);
                mSectionName.setText(R.string.navigation_item_section_users);
            } else {
                mSectionContainer.setVisibility(View.GONE);
            }

            mTitle.setText(user.getAppName());
            mDescription.setText(user.getName());

            layoutTitle(mTitle, TextUtils.isEmpty(user.getName()));

            if (user.getSelected()) {
                mNavNext.setVisibility(View.VISIBLE);
                mNavNext.setImageResource(R.drawable.ic_check_white_24dp);
            } else {
                // INVISIBLE keeps the icon's space, so text lines up between selected and
                // unselected rows.
                mNavNext.setVisibility(View.INVISIBLE);
            }

            // User rows show no badge or letter image. They are set explicitly because
            // navigation_item also serves menu rows.
            mBadge.setVisibility(View.GONE);
            mBadgeUnreadNumber.setVisibility(View.GONE);

            mImage.setVisibility(View.GONE);
            mTextImage.setText("");

            mImageLogoApp.setVisibility(View.VISIBLE);
            // A failed load shows the same school icon as the placeholder.
            RequestOptions transformation =
                    new RequestOptions().dontAnimate()
                            .placeholder(R.drawable.ic_school_gray_48dp)
                            .error(R.drawable.ic_school_gray_48dp);

            Glide.with(mImageLogoApp.getContext())
                    .load(user.getAppIconUrl())
                    .apply(transformation)
                    .into(mImageLogoApp);
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener == null) {
                return;
            }
            view.setTag(viewType);

            if (itemClickListener == null) {
                return;
            }
            view.setTag(viewType);
            itemClickListener.onViewIndexSelected(view,
                    adjustPosition(getAdapterPosition(), viewType));
        }
    }

}
