/*
 * Builds MenuItem trees from a menu reply using static methods. parseMenuResponse checks the
 * status, takes the root subMenus array and hands it to parseMenuItems, which gives top-level
 * items a null group. parseMenuItem and parseMenuItemsWithGroup then recurse into each other, and
 * each child receives its parent item as its group.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.json;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.ResourceException;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.MenuItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used for parsing MenuItem Json
 */
public class MenuItemParser extends BaseParser {

    public static List<MenuItem> parseMenuItems(JSONArray arr) throws JSONException {
        return parseMenuItemsWithGroup(arr, null);
    }

    /**
     * Order follows the array. The group is stored on each item as given, so null marks top-level
     * entries.
     */
    protected static List<MenuItem> parseMenuItemsWithGroup(JSONArray arr, MenuItem group)
            throws JSONException {
        List<MenuItem> menuItems = new ArrayList<>();
        for(int i = 0; i < arr.length(); i++) {
            MenuItem menuItem = parseMenuItem(arr.getJSONObject(i));
            menuItem.setGroupMenu(group);
            menuItems.add(menuItem);
        }

        return menuItems;
    }

    public static JSONArray getSubMenuArray(JSONObject obj) throws JSONException {
        return obj.getJSONArray("subMenus");
    }

    public static MenuItem parseMenuItem(JSONObject obj) throws JSONException {
        MenuItem menuItem = new MenuItem();
        menuItem.setId(getIntOrZero(obj, "id"));
        menuItem.setIdDocument(getIntOrZero(obj, "identificadorDocumento"));
        menuItem.setTitle(getStringOrEmpty(obj, "nome"));
        menuItem.setDescription(getStringOrEmpty(obj, "descricao"));
        menuItem.setImageBadgeUrl(getStringOrEmpty(obj, "urlImagemBadge"));
        menuItem.setFontAwesomeIcon(getStringOrEmpty(obj, "iconeFonte"));
        menuItem.setPosition(getIntOrZero(obj, "ordem"));
        // tipoMenu fills both the fragment type and the menu type with the same string.
        menuItem.setFragmentType(getStringOrEmpty(obj, "tipoMenu"));
        menuItem.setHasPublicationControl(isTrueField(obj, "temControleDePublicacoes"));
        menuItem.setTypeMenu(getStringOrEmpty(obj, "tipoMenu"));
        menuItem.setShouldOpenBrowser(isTrueField(obj, "abrirNavegadorMobile"));
        menuItem.setTypeExhibitionMenu(getStringOrEmpty(obj, "exibicaoMenu"));
        menuItem.setTypeImageToShow(getStringOrEmpty(obj, "apresentacao"));

        // Link descriptors are parsed only when links has content, so the item's list stays unset
        // for an empty array.
        if(!BaseParser.isNullOrEmpty(obj, "links")) {
            menuItem.setLinkDescriptors(LinkDescriptorParser.parseLinkDescriptors(obj.getJSONArray("links")));
        }

        // Nested sub-menus are optional here. The root is different: getSubMenuArray uses
        // getJSONArray, which throws JSONException if subMenus is missing.
        JSONArray subMenusObj = getArrayOrNull(obj, "subMenus");
        if(subMenusObj != null) {
            menuItem.setSubMenus(parseMenuItemsWithGroup(subMenusObj, menuItem));
        }
        return menuItem;
    }

    public static List<MenuItem> parseMenuResponse(JSONObject json)
            throws JSONException, ResourceException {
        // A non-ok status is raised as a server exception before any menu parsing happens.
        if(!isStatusOk(json)) {
            throw toServerException(json);
        }

        return parseMenuItems(getSubMenuArray(json));
    }
}
