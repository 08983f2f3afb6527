/*
 * Turns navigation requests (menu items, folders, document ids and web links) into started Android
 * activities. Most paths build an Intent and start it directly, while some delegate to a target
 * activity's own static start method. The main dispatch is openResourceItemForType, which switches
 * on the menu item's fragment type. Unknown types go to a generic SimpleMenuFragmentActivity,
 * which receives the wrapped menu item under "EXTRA_MENU" and a floating action button flag under
 * "EXTRA_HIDE_FAB". Every method is static and keeps no state, so callers only have to supply a
 * live Activity to launch from.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.navigation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attachments.LinkDescriptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.content.Folder;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.AppConfig;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.MenuItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.IdCard.IdCardActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity.SimpleMenuFragmentActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.docs.detail.DocDetailActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.links.ExternalLinksActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.links.WebViewActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.addUser.AddUserActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.changePassword.ChangePassActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.preLogin.PreLoginActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.preferences.PreferencesActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.addSupport.CreateSupportActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import java.util.List;

import org.parceler.Parcels;

public class ActivityLauncher {

    /**
     * Starts the generic menu activity for a result, with a menu item built only from the
     * "PROFILE_SELECTOR" type. The caller's onActivityResult has to match request code 800 to pick
     * up what comes back.
     */
    public static void startProfileSelector(Activity activity) {
        Intent intent = new Intent(activity, SimpleMenuFragmentActivity.class);
        intent.putExtra("EXTRA_HIDE_FAB", false);
        intent.putExtra("EXTRA_MENU", Parcels.wrap(new MenuItem("PROFILE_SELECTOR")));
        activity.startActivityForResult(intent, 800);
    }

    public static void openDocumentFolder(Activity activity, Folder folder) {

        // Builds a menu item on the fly instead of taking one from the configuration.
        // "PASTA_DOCUMENTO" is not a case in openResourceItemForType, so it reaches the default
        // branch, and that is why a null AppConfig is fine here. The folder id falls back to zero
        // when absent.
        MenuItem sectionItem = new MenuItem();
        sectionItem.setFragmentType("PASTA_DOCUMENTO");
        sectionItem.setIdDocument(folder.getIdOrZero());
        sectionItem.setTitle(folder.getNameCopy());
        openResourceItem(activity, null, sectionItem);
    }

    /**
     * Opens the link directly when there is exactly one, and shows a list otherwise, so zero links
     * also show the list screen. The descriptor list must be non-null because size() is called on
     * it.
     */
    private static void openMenuLinks(Activity activity, MenuItem menuItem) {
        List<LinkDescriptor> links = menuItem.getLinkDescriptors();

        if (links.size() == 1) {
            ActivityLauncher.openWebLink(activity, links.get(0).getUrl(), menuItem.getShouldOpenBrowser(), menuItem.getTitle());
        } else {
            Intent intent = new Intent(activity, ExternalLinksActivity.class);
            intent.putExtra("LINKS", Parcels.wrap(links));
            intent.putExtra("SHOULD_OPEN_LINK_USING_BROWSER", menuItem.getShouldOpenBrowser());
            activity.startActivity(intent);
        }
    }

    /**
     * Same as openMenuActivityWithFlags with clearStack false, so the back stack is left as is.
     */
    public static void openMenuActivity(Activity activity, MenuItem menu, Bundle extras, Boolean exit) {
        openMenuActivityWithFlags(activity, menu, extras, exit, false);
    }

    public static void openMenuActivityWithFlags(Activity activity, MenuItem menu, Bundle extras, Boolean exit, Boolean clearStack) {
        Intent intent = new Intent(activity, SimpleMenuFragmentActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, any activities above an existing
        // SimpleMenuFragmentActivity in the task are finished. clearStack is unboxed here, so it
        // must not be null.
        if (clearStack) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The caller's extras are copied first, so the two putExtra calls after it overwrite any
        // "EXTRA_HIDE_FAB" or "EXTRA_MENU" keys in the bundle. The fab is always shown on this
        // path.
        intent.putExtras(extras);
        intent.putExtra("EXTRA_HIDE_FAB", false);
        intent.putExtra("EXTRA_MENU", Parcels.wrap(menu));
        SimpleMenuFragmentActivity.startWithTransition(activity, intent, exit);
    }

    /**
     * Does nothing when appConfig is null. Otherwise the caller's request code goes straight to
     * IdCardActivity.start.
     */
    public static void openIdCard(Activity activity, AppConfig appConfig, int requestCodeIdCardLike) {
        if (appConfig != null)
            IdCardActivity.start(activity,
                    appConfig.getClients(),
                    appConfig.getStudentIdCardInfo(),
                    appConfig.getTranslations(),
                    requestCodeIdCardLike);
    }

    public static void openResourceItem(Activity activity, AppConfig config, MenuItem menuItem) {
        openResourceItemForType(activity, config, menuItem, false);
    }

    /**
     * Branches that launch through another activity's start method return at once. Branches that
     * only build an Intent break out to the shared startActivity at the end. hideFab is used only
     * by the default branch.
     */
    public static void openResourceItemForType(Activity activity, AppConfig appConfig, MenuItem menuItem, boolean hideFab) {
        Intent intent = null;
        // Switching on a String calls hashCode on it, so a null fragment type throws
        // NullPointerException. Matching is case-sensitive.
        switch (menuItem.getFragmentType()) {
            case "CONFIGURACAO":
                intent = new Intent(activity, PreferencesActivity.class);
                break;
            case "OUTROS":
                openMenuLinks(activity, menuItem);
                return;
            case "ALTERAR_SENHA":
                ChangePassActivity.start(activity, appConfig);
                return;
            case "CADASTRAR_USUARIO":
                AddUserActivity.start(activity, appConfig);
                return;
            case "DIGITAL_CARD_ID":
                // Starts the card itself with request code 0 and leaves intent null. The break
                // then reaches the null check below, so nothing is started twice, and a null
                // appConfig starts nothing at all.
                if (appConfig != null)
                    IdCardActivity.start(activity,
                            appConfig.getClients(),
                            appConfig.getStudentIdCardInfo(),
                            appConfig.getTranslations(),
                            0);
                break;
            case "ADD_SUPPORT":
                CreateSupportActivity.start(activity, null, null, false);
                return;
            case "MULTI_LOGIN":
                // Passes null login permissions when there is no configuration rather than
                // skipping the screen.
                PreLoginActivity.start(activity, appConfig != null ? appConfig.getLoginPermissions() : null, false, true);
                return;
            default:
                intent = new Intent(activity, SimpleMenuFragmentActivity.class);
                intent.putExtra("EXTRA_HIDE_FAB", hideFab);
                intent.putExtra("EXTRA_MENU", Parcels.wrap(menuItem));
                break;
        }

        // Only the DIGITAL_CARD_ID branch arrives here with no intent.
        if (intent == null) return;

        activity.startActivity(intent);
    }

    public static void openDocDetail(Activity activity, Integer idDocument) {
        Intent intent = new Intent(activity, DocDetailActivity.class);
        // Integer is Serializable, so this resolves to the Serializable overload of putExtra
        // without unboxing.
        intent.putExtra("ID_DOCUMENT", idDocument);
        activity.startActivity(intent);
    }

    /**
     * Uses an empty title for the web view fallback.
     */
    public static void openLink(Activity activity, String link, Boolean isLinkExternal) {
        openWebLink(activity, link, isLinkExternal, "");
    }

    // Falls back to the in-app web view when the link was not opened externally.
    public static void openWebLink(Activity activity, String link, Boolean isLinkExternal, String title) {
        // When isLinkExternal is false, AppUtils.openUrl is never called and the in-app web view
        // always opens. isLinkExternal is unboxed, so null is not allowed.
        boolean openInternal = false;
        if (isLinkExternal)
            openInternal = AppUtils.openUrl(activity, link, true);

        if (!openInternal) {
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.setData(Uri.parse(link));
            intent.putExtra("title", title);
            activity.startActivity(intent);
        }
    }
}
