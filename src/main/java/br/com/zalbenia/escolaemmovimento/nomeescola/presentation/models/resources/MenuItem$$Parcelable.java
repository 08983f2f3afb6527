/*
 * Flattens a MenuItem into a Parcel and rebuilds it, together with its nested sub-menus, group
 * menu and link descriptors, as the Parcelable wrapper that Parceler uses for this model. CREATOR
 * and writeToParcel each start a fresh IdentityCollection. The static write and read pass that one
 * collection through every recursive call and into LinkDescriptor$$Parcelable. An item reached
 * twice is therefore written in full once and referred to by identity after that. read must
 * consume ints and strings in exactly the order write emits them.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attachments.LinkDescriptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attachments.LinkDescriptor$$Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MenuItem$$Parcelable implements Parcelable, ParcelWrapper<MenuItem> {
    private MenuItem wrappedMenuItem;
    public static final Creator<MenuItem$$Parcelable> CREATOR = new Creator<MenuItem$$Parcelable>() {
        public MenuItem$$Parcelable createFromParcel(Parcel parcel) {
            return new MenuItem$$Parcelable(MenuItem$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public MenuItem$$Parcelable[] newArray(int size) {
            return new MenuItem$$Parcelable[size];
        }
    };

    public MenuItem$$Parcelable(MenuItem wrappedMenuItem) {
        this.wrappedMenuItem = wrappedMenuItem;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(wrappedMenuItem, parcel, flags, new IdentityCollection());
    }

    /**
     * An item already written in this pass costs a single int, its identity. Otherwise put assigns
     * the next identity, which leads a record whose fields follow in a fixed order.
     */
    public static void write(MenuItem menuItem, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(menuItem);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(menuItem));
            parcel.writeString(menuItem.getTitle());
            parcel.writeInt(menuItem.getPosition());
            parcel.writeString(menuItem.getFragmentType());
            parcel.writeInt(menuItem.getTitleActionbarId());
            parcel.writeInt(menuItem.getGridDrawable());
            parcel.writeInt(menuItem.getDrawableId());
            parcel.writeInt(menuItem.getIdDocument());
            parcel.writeString(menuItem.getDescription());
            parcel.writeInt(menuItem.getListDrawable());
            parcel.writeInt(menuItem.getSelectedTitle());
            // A plain boolean takes one int, 1 or 0.
            parcel.writeInt(menuItem.isShowInWriteMenu()?1:0);
            // A list is written as a count followed by each element, and -1 marks a null list. An
            // empty list writes count 0 and comes back as an empty ArrayList, not null.
            if (menuItem.getSubMenus() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(menuItem.getSubMenus().size());
                Iterator subMenuIterator = menuItem.getSubMenus().iterator();

                while (subMenuIterator.hasNext()) {
                    MenuItem item = (MenuItem) subMenuIterator.next();
                    // The recursion shares identityMap, so a sub-menu that appears more than once
                    // in the tree is written in full only the first time.
                    write(item, parcel, flags, identityMap);
                }
            }

            parcel.writeString(menuItem.getTypeMenu());
            parcel.writeString(menuItem.getImageBadgeUrl());
            parcel.writeInt(menuItem.getId());
            parcel.writeString(menuItem.getTypeExhibitionMenu());
            parcel.writeInt(menuItem.getWriteMenuTitle());
            parcel.writeInt(menuItem.isUserAction()?1:0);
            // A nullable Boolean takes -1 for null, or 1 followed by 1 or 0 for its value.
            if (menuItem.getShouldOpenBrowser() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(menuItem.getShouldOpenBrowser().booleanValue()?1:0);
            }

            parcel.writeString(menuItem.getTypeImageToShow());
            // At this point the group menu is either a full nested MenuItem record or just its
            // identity, if it was already written in this pass.
            write(menuItem.getGroupMenu(), parcel, flags, identityMap);
            parcel.writeInt(menuItem.getNumberUnreadItemsGroup());
            parcel.writeInt(menuItem.getTitleID());
            parcel.writeString(menuItem.getFontAwesomeIcon());
            parcel.writeInt(menuItem.getDrawableSelectedActionBarId());
            parcel.writeInt(menuItem.getWriteMenuDrawable());
            parcel.writeInt(menuItem.getDescriptionRes());
            parcel.writeInt(menuItem.getNumberUnreadItems());
            parcel.writeInt(menuItem.getFontAwesomeId());
            if (menuItem.getCanCreateContent() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(menuItem.getCanCreateContent().booleanValue()?1:0);
            }

            parcel.writeInt(menuItem.getDrawableSelectedId());
            parcel.writeInt(menuItem.getDrawableActionBarId());
            if (menuItem.getLinkDescriptors() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(menuItem.getLinkDescriptors().size());
                Iterator linkDescriptorIterator = menuItem.getLinkDescriptors().iterator();

                while (linkDescriptorIterator.hasNext()) {
                    LinkDescriptor linkDescriptor = (LinkDescriptor) linkDescriptorIterator.next();
                    // Descriptors go through their own wrapper but share identityMap, so identity
                    // numbers stay unique across both types.
                    LinkDescriptor$$Parcelable.write(linkDescriptor, parcel, flags, identityMap);
                }
            }
        }
    }

    public static MenuItem read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        MenuItem menuItem;
        // A reserved identity means the item is still being built further up the recursion, and
        // the loop exception reports it.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            menuItem = (MenuItem) identityMap.get(identity);
        } else {
            // Title, position and fragment type are read first because the constructor needs them.
            // The new item then fills the reserved key before any nested record is read.
            int key = identityMap.reserve();
            String title = parcel.readString();
            int position = parcel.readInt();
            String fragmentType = parcel.readString();
            menuItem = new MenuItem(title, position, fragmentType);
            identityMap.put(key, menuItem);
            menuItem.setTitleActionbarId(parcel.readInt());
            menuItem.setGridDrawable(parcel.readInt());
            menuItem.setDrawableId(parcel.readInt());
            menuItem.setIdDocument(parcel.readInt());
            menuItem.setDescription(parcel.readString());
            menuItem.setListDrawable(parcel.readInt());
            menuItem.setSelectedTitle(parcel.readInt());
            // This boolean is the showInWriteMenu flag, which write stored as 1 or 0.
            boolean subMenuSize = parcel.readInt() == 1;
            menuItem.setShowInWriteMenu(subMenuSize);
            // A count of -1 gives a null list. A count of 2, for example, reads two full sub-menu
            // records, each through a recursive read.
            int subMenuCount = parcel.readInt();
            ArrayList item;
            if (subMenuCount < 0) {
                item = null;
            } else {
                item = new ArrayList(subMenuCount);

                for (int linkDescriptorSize = 0; linkDescriptorSize < subMenuCount; ++linkDescriptorSize) {
                    item.add(read(parcel, identityMap));
                }
            }

            menuItem.setSubMenus(item);
            menuItem.setTypeMenu(parcel.readString());
            menuItem.setImageBadgeUrl(parcel.readString());
            menuItem.setId(parcel.readInt());
            menuItem.setTypeExhibitionMenu(parcel.readString());
            menuItem.setWriteMenuTitle(parcel.readInt());
            menuItem.setUserAction(parcel.readInt() == 1);
            // A negative marker means null; otherwise the next int is 1 for true.
            boolean shouldOpenBrowserNull = parcel.readInt() < 0;
            menuItem.setShouldOpenBrowser(shouldOpenBrowserNull?null:Boolean.valueOf(parcel.readInt() == 1));
            menuItem.setTypeImageToShow(parcel.readString());
            // The group menu is read at the same point where write placed it, between the image
            // type and the group's unread count.
            menuItem.setGroupMenu(read(parcel, identityMap));
            menuItem.setNumberUnreadItemsGroup(parcel.readInt());
            menuItem.setTitleID(parcel.readInt());
            menuItem.setFontAwesomeIcon(parcel.readString());
            menuItem.setDrawableSelectedActionBarId(parcel.readInt());
            menuItem.setWriteMenuDrawable(parcel.readInt());
            menuItem.setDescriptionRes(parcel.readInt());
            menuItem.setNumberUnreadItems(parcel.readInt());
            menuItem.setFontAwesomeId(parcel.readInt());
            boolean canCreateContentNull = parcel.readInt() < 0;
            menuItem.setCanCreateContent(canCreateContentNull?null:Boolean.valueOf(parcel.readInt() == 1));
            menuItem.setDrawableSelectedId(parcel.readInt());
            menuItem.setDrawableActionBarId(parcel.readInt());
            // Link descriptors use the same count scheme as sub-menus, and each one is read by
            // LinkDescriptor$$Parcelable with the shared map.
            int linkDescriptorCount = parcel.readInt();
            ArrayList linkDescriptor;
            if (linkDescriptorCount < 0) {
                linkDescriptor = null;
            } else {
                linkDescriptor = new ArrayList(linkDescriptorCount);

                for (int linkDescriptorSize = 0; linkDescriptorSize < linkDescriptorCount; ++linkDescriptorSize) {
                    LinkDescriptor linkDescriptor1 = LinkDescriptor$$Parcelable.read(parcel, identityMap);
                    linkDescriptor.add(linkDescriptor1);
                }
            }

            menuItem.setLinkDescriptors(linkDescriptor);
            // The finished item is also stored under the identity read from the stream, so a later
            // reference to that identity returns this instance.
            identityMap.put(identity, menuItem);
        }

        return menuItem;
    }

    /**
     * No file descriptors are written into the Parcel, so the content flags are 0.
     */
    public int describeContents() {
        return 0;
    }

    public MenuItem getParcel() {
        return wrappedMenuItem;
    }
}
