/*
 * Chooses which BaseFragment to show, using a fragment name, a folder's type or a menu item's
 * fragment type. The name-based and folder-based lookups compare strings ignoring case, while the
 * menu switch matches exact strings and sends anything unlisted to OptionsFragment. Some fragments
 * take an optional Bundle, which createFragment leaves null. None of the methods keep state, so
 * each call returns a new fragment or null.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.navigation;

import android.os.Bundle;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.content.Folder;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.AppConfig;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.MenuItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.IdCard.IdCardFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.pending.list.PendingFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.calendar.events.CalendarFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.chat.conversations.ConversationsFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.content.CreateContentListFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.docs.detail.DocDetailFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.docs.list.DocFolderFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.FeedFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.editGpsNotifications.EditGpsNotificationsFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.entrance.EntranceSelectFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.addImage.AddPermissionProfilePicFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.list.PermissionsFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.listEntrance.PermissionsListEntranceFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.newPermission.NewPermissionFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.newPermission.details.NewPermissionDetailsFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.newPermission.document.NewPermissionDocumentFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.sendPosition.SendPositionFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.links.ExternalLinksFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.links.WebViewFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.contextSelector.ContextSelectorFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.profile.UserProfileFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.navigation.NavigationListFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.navigation.options.OptionsFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.addMessages.PostMessageFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.messages.MessagesPostedFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.channels.SupportFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.supports.RequisitionsFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.user.changeImage.ChangeProfilePicFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.video.VideoPlayback;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.video.VideoPlayerFragment;

import org.parceler.Parcels;

public class FragmentFactory {

    /**
     * The name comparisons ignore case, so "editgpsnotificationsfragment" also matches.
     * fragmentName must be non-null.
     */
    public static BaseFragment getFragmentByName(Bundle data, String fragmentName) {
        if (fragmentName.equalsIgnoreCase("EditGpsNotificationsFragment")) {
            return EditGpsNotificationsFragment.Companion.newInstance(data);
        }
        if (fragmentName.equalsIgnoreCase(VideoPlayback.FRAGMENT_NAME)) {
            // Expects data to hold a Parceler-wrapped file descriptor under
            // VideoPlayback.EXTRA_FILE_DESCRIPTOR, so data must be non-null on this path.
            return VideoPlayerFragment.Companion.newInstance(Parcels.unwrap(data.getParcelable(VideoPlayback.EXTRA_FILE_DESCRIPTOR)));
        }
        // Callers get null for any other name and must handle it.
        return null;
    }

    // Content publications and single documents open the detail screen; anything else is a folder.
    public static BaseFragment createDocumentFragment(Folder folder) {
        // The type comparison ignores case, so "documento" also picks the detail screen. The same
        // id, or zero when absent, goes to either fragment.
        if (folder.getTypeOrDefault().equalsIgnoreCase("PUBLICACAO_CONTEUDO") || folder.getTypeOrDefault().equalsIgnoreCase("DOCUMENTO"))
            return DocDetailFragment.newInstance(folder.getIdOrZero());
        return DocFolderFragment.newInstance(folder.getIdOrZero());
    }

    /**
     * Passes a null bundle, so bundle-taking fragments such as RequisitionsFragment,
     * EntranceSelectFragment, ContextSelectorFragment and IdCardFragment get null args on this
     * path.
     */
    public static BaseFragment createFragment(AppConfig appConfig, MenuItem sectionItem) {
        return createFragmentWithBundle(appConfig, sectionItem, null);
    }

    public static BaseFragment createFragmentWithBundle(AppConfig appConfig, MenuItem menuItem, Bundle args) {
        // Unlike the name lookups, this switch is case-sensitive and throws NullPointerException
        // on a null type. Types not listed, such as "CONFIGURACAO", fall to the default case.
        switch (menuItem.getFragmentType()) {
            case "AGENDA":
                return CalendarFragment.newInstance();
            case "FEED":
                return new FeedFragment();
            case "PENDENCIAS":
                return new PendingFragment();
            case "CHAT":
                return ConversationsFragment.newInstance();
            case "ATENDIMENTO":
                return RequisitionsFragment.newInstance(args);
            case "MEU_PERFIL":
                return UserProfileFragment.newInstance();
            case "OUTROS":
                // With exactly one link, a web view shows it under the menu item's description.
                // With zero or several links, the list fragment is used, which mirrors
                // openMenuLinks in ActivityLauncher.
                if (menuItem.getLinkDescriptors().size() == 1)
                    return WebViewFragment.newInstance(menuItem.getLinkDescriptors().get(0).getUrl(), menuItem.getDescription());
                else
                    return ExternalLinksFragment.newInstance(menuItem.getLinkDescriptors(), menuItem.getShouldOpenBrowser());
            // Both the list and the grid parent-menu types build the same fragment from the menu
            // item.
            case "MENU_PAI":
            case "MENU_PAI_GRID":
                return NavigationListFragment.newInstance(menuItem);
            case "SELECT_ENTRANCES":
                return EntranceSelectFragment.newInstance(args);
            case "ESTOU_CHEGANDO":
                return SendPositionFragment.newInstance();
            case "ENVIAR_MENSAGEM":
                return PostMessageFragment.newInstance();
            case "VER_MENSAGENS_ENVIADAS":
                return MessagesPostedFragment.newInstance();
            case "DOCUMENTO":
                // Document detail and document folder both read getIdDocument from the menu item.
                // ActivityLauncher.openDocumentFolder builds such an item with type
                // "PASTA_DOCUMENTO" and sets that id from the folder.
                return DocDetailFragment.newInstance(menuItem.getIdDocument());
            case "PROFILE_SELECTOR":
                return ContextSelectorFragment.newInstance(args);
            case "ADD_SUPPORT":
                return SupportFragment.newInstance(true);
            case "PASTA_DOCUMENTO":
                return DocFolderFragment.newInstance(menuItem.getIdDocument());
            case "CREATE_CONTENT_LIST":
                return CreateContentListFragment.newInstance(menuItem);
            case "UPDATE_PROFILE_PIC":
                // This and "PERMISSIONS_DETAILS" below pass args through, so they receive null
                // when reached through createFragment.
                return ChangeProfilePicFragment.Companion.newInstance(args);
            case "DIGITAL_CARD_ID":
                return IdCardFragment.newInstance(args);
            case "LIST_PERMISSIONS":
                return PermissionsFragment.Companion.newInstance();
            case "NEW_PERMISSION":
                return NewPermissionFragment.Companion.newInstance();
            case "NEW_PERMISSION_DOCUMENT":
                return NewPermissionDocumentFragment.Companion.newInstance();
            case "PERMISSIONS_DETAILS":
                return AddPermissionProfilePicFragment.Companion.newInstance(args);
            case "NEW_PERMISSION_DETAILS":
                return NewPermissionDetailsFragment.Companion.newInstance();
            case "PERMISSIONS_LIST_ENTRANCE":
                return PermissionsListEntranceFragment.Companion.newInstance();
            case "PERFIL":
            // "PERFIL" and every unmatched type build an options screen from the menu item and
            // appConfig, so a misspelled type shows options instead of failing.
            default:
                return OptionsFragment.newInstance(menuItem, appConfig);
        }
    }
}
