/*
 * Lets Gson build MenuItem trees by converting each element into org.json and walking it
 * recursively. parseMenuItem maps one node and calls parseSubMenus for any subMenus array.
 * parseSubMenus maps each child with parseMenuItem and links it back to its parent node. A nested
 * menu of any depth therefore becomes a tree with parent references.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.json;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.MenuItem;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuItemDeserializer extends BaseParser implements JsonDeserializer<MenuItem>{

    /**
     * Each child gets the passed-in parent as its group, so the tree can be walked upward. An
     * element that is not an object raises JSONException.
     */
    private List<MenuItem> parseSubMenus(JSONArray subMenusObj, MenuItem parent) throws JSONException {
        List<MenuItem> menuItems = new ArrayList<>();
        for(int i = 0; i < subMenusObj.length(); i++) {
            MenuItem menuItem = parseMenuItem(subMenusObj.getJSONObject(i));
            menuItem.setGroupMenu(parent);
            menuItems.add(menuItem);
        }

        return menuItems;
    }

    private MenuItem parseMenuItem(JSONObject obj) throws JSONException {
        MenuItem menuItem = new MenuItem();
        menuItem.setId(getIntOrZero(obj, "id"));
        menuItem.setIdDocument(getIntOrZero(obj, "identificadorDocumento"));
        menuItem.setTitle(getStringOrEmpty(obj, "nome"));
        menuItem.setDescription(getStringOrEmpty(obj, "descricao"));
        menuItem.setImageBadgeUrl(getStringOrEmpty(obj, "urlImagemBadge"));
        menuItem.setFontAwesomeIcon(getStringOrEmpty(obj, "iconeFonte"));
        menuItem.setPosition(getIntOrZero(obj, "ordem"));
        // tipoMenu feeds both the fragment type and the menu type, so the two always hold the same
        // value.
        menuItem.setFragmentType(getStringOrEmpty(obj, "tipoMenu"));
        menuItem.setHasPublicationControl(isTrueField(obj, "temControleDePublicacoes"));
        menuItem.setTypeMenu(getStringOrEmpty(obj, "tipoMenu"));
        menuItem.setShouldOpenBrowser(isTrueField(obj, "abrirNavegadorMobile"));
        menuItem.setTypeExhibitionMenu(getStringOrEmpty(obj, "exibicaoMenu"));
        menuItem.setTypeImageToShow(getStringOrEmpty(obj, "apresentacao"));

        if(!BaseParser.isNullOrEmpty(obj, "links")) {
            menuItem.setLinkDescriptors(LinkDescriptorParser.parseLinkDescriptors(obj.getJSONArray("links")));
        }

        // subMenus is optional here: when no array comes back, the item is left without a sub-menu
        // list instead of failing.
        JSONArray subMenusObj = getArrayOrNull(obj, "subMenus");
        if(subMenusObj != null) {
            menuItem.setSubMenus(parseSubMenus(subMenusObj, menuItem));
        }
        return menuItem;
    }

    public MenuItem deserializeMenuItem(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        MenuItem menuItem;
        String data;

        // Gson's element is serialized to text and re-read with org.json. On a JSONException the
        // stack trace is printed and an empty MenuItem is returned, so one bad entry does not
        // abort the Gson parse.
        try {
            data = json.getAsJsonObject().toString();
            JSONObject jsonObject = new JSONObject(data);
            menuItem = parseMenuItem(jsonObject);
        } catch (JSONException e) {
            menuItem = new MenuItem();
            e.printStackTrace();
        }

        return menuItem;
    }

    @Override
    public MenuItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return deserializeMenuItem(json, typeOfT, context);
    }
}
