/*
 * Menu entry model that Gson fills from the server's menu JSON and Parceler carries between
 * Android components, plus static builders that turn an AppConfig into the app's top-level menu.
 * setFragmentType is the hub: it maps a type string to a fixed negative id and drawable/string
 * resources, and every constructor runs it, as does getFragmentType lazily while titleID is still
 * NO_DEFAULT_TITLE, so deserialized items get their resources when their type is first read.
 * filterVisibleItems chooses between a grouped layout driven by an ordered list of stored type
 * names and a flat layout capped at AppConstants.MAX_MENU_ITEMS that always ends in a PROFILE
 * entry. The builders mutate the items they receive (groupMenu, moved or cleared sub-menu lists,
 * retitled CHAT items), so results depend on call order and on which lists are shared.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources;

import android.text.TextUtils;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.constants.AppConstants;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Client;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attachments.LinkDescriptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.permission.LoginPermissions;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.permission.UserPermissions;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * Parceler builds the Parcelable form from the fields, and compareTo sorts items ascending by
 * position.
 */
@Parcel
public class MenuItem implements Comparable<MenuItem> {

    /**
     * GRID, LIST and TAB are display modes held in typeExhibitionMenu; what is matched is the
     * string value, not the constant name.
     */
    public static final String GRID = "GRID";
    public static final String LIST = "LISTA";
    public static final String TAB = "TAB_BAR";
    public static final String OTHER = "OUTROS";
    /**
     * Fragment-type values: setFragmentType's switch matches them exactly, while the list builders
     * compare stored names case-insensitively.
     */
    public static final String FEED = "FEED";
    public static final String CALENDAR = "AGENDA";
    public static final String CHAT = "CHAT";
    public static final String CHANGE_PASSWORD = "ALTERAR_SENHA";
    public static final String NOTIFICATIONS = "PENDENCIAS";
    public static final String SETTINGS = "CONFIGURACAO";
    public static final String LOGOUT = "LOGOUT";
    public static final String ARRIVAL = "ESTOU_CHEGANDO";
    public static final String MY_PROFILE = "MEU_PERFIL";
    public static final String LINK_CLIENT = "LINK_CLIENTE";
    public static final String PARENT_MENU = "MENU_PAI";
    public static final String MENU_PARENT_GRID = "MENU_PAI_GRID";
    public static final String DOC = "DOCUMENTO";
    public static final String FOLDER_DOC = "PASTA_DOCUMENTO";
    public static final String ADD_USER = "CADASTRAR_USUARIO";
    public static final String SEND_MESSAGE = "ENVIAR_MENSAGEM";
    public static final String SEE_SENT_MESSAGES = "VER_MENSAGENS_ENVIADAS";
    public static final String MULTI_LOGIN = "MULTI_LOGIN";
    public static final String ADD_SUPPORT = "ADD_SUPPORT";
    public static final String SUPPORT = "ATENDIMENTO";
    public static final String CREATE_CONTENT_LIST = "CREATE_CONTENT_LIST";
    public static final String DIGITAL_CARD_ID = "DIGITAL_CARD_ID";
    public static final String SELECT_ENTRANCES = "SELECT_ENTRANCES";
    public static final String UPDATE_PROFILE_PIC = "UPDATE_PROFILE_PIC";
    public static final String PROFILE_SELECTOR = "PROFILE_SELECTOR";
    public static final String LIST_PERMISSIONS = "LIST_PERMISSIONS";
    public static final String PERMISSIONS_DETAILS = "PERMISSIONS_DETAILS";
    public static final String NEW_PERMISSION = "NEW_PERMISSION";
    public static final String PERMISSIONS_LIST_ENTRANCE = "PERMISSIONS_LIST_ENTRANCE";
    public static final String NEW_PERMISSION_DOCUMENT = "NEW_PERMISSION_DOCUMENT";
    public static final String NEW_PERMISSION_DETAILS = "NEW_PERMISSION_DETAILS";
    public static final String PROFILE = "PERFIL";
    /**
     * GERAL and MENU_ALUNO are the only values setTypeMenu keeps; anything else becomes GERAL.
     */
    public static final String GERAL = "GERAL";
    public static final String MENU_ALUNO = "MENU_ALUNO";
    /**
     * Sentinel for "no resource" shared by every resource-id field; for titleID it also tells
     * getFragmentType that setFragmentType still has to run.
     */
    public static final int NO_DEFAULT_TITLE = -1;

    /**
     * Read from JSON, but every setFragmentType branch except PARENT_MENU, FOLDER_DOC, DOC and the
     * default replaces it with a fixed negative id; only those types keep the server value.
     */
    @Expose
    @SerializedName("id")
    private int id = 0;

    @Expose
    @SerializedName("nome")
    private String title;

    @Expose
    @SerializedName("descricao")
    private String description;

    @Expose
    @SerializedName("identificadorDocumento")
    private int idDocument = 0;

    /**
     * Defaults to LIST, yet getTypeExhibitionMenu reports TAB whenever AppUtils finds the stored
     * value null or empty.
     */
    @Expose
    @SerializedName("exibicaoMenu")
    private String typeExhibitionMenu = LIST;

    @Expose
    @SerializedName("urlImagemBadge")
    private String imageBadgeUrl;

    @Expose
    @SerializedName("iconeFonte")
    private String fontAwesomeIcon;

    /**
     * Boxed so it can be absent; getPosition stores 0 in place of null before returning.
     */
    @Expose
    @SerializedName("ordem")
    private Integer position;

    /**
     * Starts as an empty list, but setSubMenus may store null, which is why getSubMenus
     * substitutes a fresh empty list.
     */
    @Expose
    @SerializedName("subMenus")
    private List<MenuItem> subMenus = new ArrayList<>();

    /**
     * Holds the raw JSON string until setFragmentType runs; after that it is one of the handled
     * constants or OTHER.
     */
    @Expose
    @SerializedName("tipoMenu")
    private String fragmentType;

    @Expose
    @SerializedName("links")
    private List<LinkDescriptor> linkDescriptors = new ArrayList<>();

    /**
     * Defaults to true; showExternalLinkInBrowser unboxes it, so it must not be null when the flat
     * menu is built.
     */
    @Expose
    @SerializedName("abrirNavegadorMobile")
    private Boolean shouldOpenBrowser = true;

    private String typeMenu;

    @Expose
    @SerializedName("temControleDePublicacoes")
    private Boolean hasPublicationControl;

    @Expose
    @SerializedName("apresentacao")
    private String typeImageToShow;

    /**
     * Back-reference to the enclosing group, set by getSubMenus and getSendMessageMenus and read
     * by hasGroup.
     */
    private MenuItem groupMenu = null;

    private int numberUnreadItems = 0;

    /**
     * Total shown for a group, computed by sumSubItemsBadge from the sub menus' own and group
     * counts.
     */
    private int numberUnreadItemsGroup = 0;

    private int drawableId = NO_DEFAULT_TITLE;

    private int drawableSelectedId = NO_DEFAULT_TITLE;

    private int fontAwesomeId = NO_DEFAULT_TITLE;

    private boolean isSelected = false;

    private int descriptionRes = NO_DEFAULT_TITLE;

    private int titleActionbarId = NO_DEFAULT_TITLE;

    private int titleID = NO_DEFAULT_TITLE;

    /**
     * These four have no initializer, so they read 0 until setFragmentType resets them to
     * NO_DEFAULT_TITLE; 0 here means setFragmentType never ran on this instance.
     */
    private int drawableActionBarId;

    private int drawableSelectedActionBarId;

    private int listDrawable;

    private int gridDrawable;

    /**
     * Null until setFragmentType clears it; getCanCreateContent reads null as false. Only the
     * CHAT, SUPPORT and SEE_SENT_MESSAGES branches set it true.
     */
    private Boolean canCreateContent;

    /**
     * Icon and title used when the item appears in the write menu; SUPPORT and SEE_SENT_MESSAGES
     * set both, CHAT gets its icon from getSendMessageMenus.
     */
    private int writeMenuDrawable = NO_DEFAULT_TITLE;

    private int writeMenuTitle = NO_DEFAULT_TITLE;

    private boolean showInWriteMenu = false;

    /**
     * Reset to false by setFragmentType and set true only by the MULTI_LOGIN branch.
     */
    private boolean isUserAction;

    /**
     * Set only by the ARRIVAL branch of setFragmentType.
     */
    private int selectedTitleRes;

    /**
     * Leaves titleID at NO_DEFAULT_TITLE and runs no type mapping, so an instance built this way
     * (for example by deserialization) gets its resources on the first getFragmentType call.
     */
    public MenuItem(){

    }

    /**
     * The drawables are assigned before setFragmentType, so they survive only for types whose
     * branch sets no drawable, such as MY_PROFILE or PROFILE_SELECTOR; for FEED both are replaced.
     */
    public MenuItem(String title, int position, int drawableId, int drawableSelectedId, String fragmentType) {
        this();
        this.title = title;
        this.drawableId = drawableId;
        this.drawableSelectedId = drawableSelectedId;
        this.position = position;
        setFragmentType(fragmentType);
    }

    /**
     * The title is kept for every type except SELECT_ENTRANCES, whose branch overwrites it with a
     * single space.
     */
    public MenuItem(String title, int position, String fragmentType) {
        this();
        this.title = title;
        this.position = position;
        setFragmentType(fragmentType);
    }

    /**
     * The passed titleID survives only for types whose branch sets none (CHAT, FOLDER_DOC, DOC,
     * unknown types); being no longer NO_DEFAULT_TITLE, it also stops getFragmentType from
     * rerunning setFragmentType.
     */
    public MenuItem(int titleID, String fragmentType){
        this();
        this.titleID = titleID;
        setFragmentType(fragmentType);
    }

    public MenuItem(String fragmentType){
        this();
        setFragmentType(fragmentType);
    }

    /**
     * The boxed arguments are unboxed into int fields, so a null argument throws
     * NullPointerException.
     */
    public MenuItem(Integer titleID, Integer drawableId, Integer drawableSelectedId, String fragmentType){
        this();
        this.titleID = titleID;
        this.drawableId = drawableId;
        this.drawableSelectedId = drawableSelectedId;
        setFragmentType(fragmentType);
    }

    /**
     * Builds the top-level menu. In grouped mode the output follows the order of menusFromSP, with
     * on-my-way permissions deciding which of the five special names survive; otherwise it
     * delegates to the flat overload.
     */
    public static List<MenuItem> filterVisibleItems(AppConfig appConfig, User user, boolean mainMenuGrouped, boolean allowMultiLogin, String[] menusFromSP) {
        List<MenuItem> filteredItems = new ArrayList<>();

        // With no permissions object all three flags are false: FEED shows, ARRIVAL is dropped,
        // and the write and grid groups are allowed.
        boolean showSendMessagesMenu = appConfig.getPermissions() != null ?
                appConfig.getPermissions().getCanSendMessage() : false;
        boolean isOnMyWayActive = appConfig.getPermissions() != null ?
                appConfig.getPermissions().getOnMyWayStatus() : false;
        boolean onlyOnMyWayAccess = appConfig.getPermissions() != null ?
                appConfig.getPermissions().getExclusiveOnMyWayAccess() : false;

        if (mainMenuGrouped) {
            for (String menuName : menusFromSP) {
                int indexMenu = -1;
                // Built before the switch so that names outside the five handled ones still get
                // resources from setFragmentType; those names are added with no permission check.
                MenuItem menuItem = new MenuItem(menuName);
                switch (menuName) {
                    case FEED:
                        indexMenu = 0;
                        break;
                    case ARRIVAL:
                        indexMenu = 1;
                        break;
                    case CREATE_CONTENT_LIST:
                        indexMenu = 2;
                        break;
                    case MENU_PARENT_GRID:
                        indexMenu = 3;
                        break;
                    case PROFILE:
                        indexMenu = 4;
                        break;
                }

                switch (indexMenu) {
                    case 0:
                        // FEED is hidden when the user may only use on-my-way access.
                        if (onlyOnMyWayAccess) continue;
                        break;
                    case 1:
                        if (!isOnMyWayActive) continue;
                        break;
                    case 2:
                        // The write group replaces this entry rather than being added to it;
                        // getSendMessageMenus may return null (nothing added) or a single item
                        // standing alone, and under on-my-way-only access nothing is added.
                        if (!onlyOnMyWayAccess) {
                            MenuItem sendMessageGroup = getSendMessageMenus(showSendMessagesMenu, appConfig.getMenuItems());
                            if (sendMessageGroup != null)
                                filteredItems.add(sendMessageGroup);
                        }
                        continue;
                    case 3:
                        if (!onlyOnMyWayAccess) {
                            // getSubMenus empties the sub-menu lists of matched config items and
                            // getSendMessageMenus reads those lists, so whether MENU_PARENT_GRID
                            // precedes CREATE_CONTENT_LIST in menusFromSP changes which sub items
                            // reach the write group.
                            menuItem.setSubMenus(getSubMenus(
                                    menuItem,
                                    menusFromSP,
                                    appConfig.getMenuItems(),
                                    isOnMyWayActive
                            ));
                            // The grid group takes its display mode from the app config rather
                            // than the LIST default.
                            menuItem.setTypeExhibitionMenu(appConfig.getMainMenuDisplay());
                        } else continue;
                        break;
                    case 4:
                        // A fresh PROFILE item gets the account menus; as the last case it needs
                        // no break and falls through to the add below.
                        menuItem = new MenuItem(PROFILE);
                        menuItem.setSubMenus(getConfigMenus(appConfig, user, allowMultiLogin));
                }
                filteredItems.add(menuItem);
            }
        } else {
            // Flat mode; a missing LoginPermissions is replaced by a default instance so
            // getUseOnlyAnonymousLogin can still be called.
            filteredItems = filterVisibleItems(
                    appConfig.getMenuItems(),
                    user,
                    (appConfig.getLoginPermissions() != null ? appConfig.getLoginPermissions() : new LoginPermissions()).getUseOnlyAnonymousLogin()
            );

        }

        return filteredItems;

    }

    /**
     * Collects the items for a grouped parent. Config items whose type is not a top-level name
     * join the group directly; items that are top-level names stay out, but their sub menus are
     * pulled into the group. E.g. A(top-level, subs a1,a2), B(top-level, sub b1), C(not) gives
     * [b1, a1, a2, C].
     */
    public static List<MenuItem> getSubMenus(MenuItem groupMenu, String[] typesMenuFromSP, List<MenuItem> menuItems, boolean isOnMyWayActive) {
        List<MenuItem> filteredItems = new ArrayList<>();
        boolean shouldGetSubItems = true;

        for (MenuItem item : menuItems) {
            shouldGetSubItems = true;
            for (String menuNameFromSP: typesMenuFromSP) {
                // getFragmentType may run setFragmentType on the item here, so unknown types
                // compare as OTHER.
                if (item.getFragmentType().equalsIgnoreCase(menuNameFromSP)) {
                    shouldGetSubItems = false;
                    break;
                }
            }

            if (shouldGetSubItems) {
                // Only directly added items get their groupMenu set; pulled-in sub items keep
                // whatever parent they had.
                item.setGroupMenu(groupMenu);
                filteredItems.add(item);
            } else {
                // menus already shown on their own hand their sub menus to this group
                if (item.getSubMenus() != null) {
                    // addAll copies the references before clear empties the source, so the moved
                    // items survive; inserting at 0 puts each later item's subs ahead of earlier
                    // ones.
                    filteredItems.addAll(0, item.getSubMenus());
                    item.getSubMenus().clear();
                }
            }
        }

        // ARRIVAL is inserted into the group only when it is active and not already a top-level
        // name.
        if(isOnMyWayActive){

            boolean toAdd = true;
            for(String type : typesMenuFromSP){
                if(type.equalsIgnoreCase(ARRIVAL)){
                    toAdd = false;
                    break;
                }
            }

            if(toAdd){
                // Middle position by integer division: 5 items puts ARRIVAL at index 2, 4 items at
                // index 2, an empty list at 0.
                int index = filteredItems.size() > 0 ? filteredItems.size() / 2 : 0;
                filteredItems.add(index,new MenuItem(ARRIVAL));
            }
        }
        return filteredItems;
    }

    /**
     * Fixed three-item list in the order FEED, CALENDAR, NOTIFICATIONS, independent of any config.
     */
    public static List<MenuItem> getTempMenu() {
        List<MenuItem> tempMenu = new ArrayList<>();
        tempMenu.add(new MenuItem(FEED));
        tempMenu.add(new MenuItem(CALENDAR));
        tempMenu.add(new MenuItem(NOTIFICATIONS));
        return tempMenu;
    }

    /**
     * Builds the PROFILE sub menus in a fixed order: multi-login, digital ID cards, account
     * actions, then SETTINGS and LOGOUT, which are always present and always last.
     */
    public static List<MenuItem> getConfigMenus(AppConfig appConfig, User user, boolean useMultiLogin){

        List<MenuItem> configMenus = new ArrayList<>();
        LoginPermissions loginPermissions = appConfig.getLoginPermissions() != null ? appConfig.getLoginPermissions() : new LoginPermissions();
        UserPermissions userPermissions = appConfig.getPermissions() != null ? appConfig.getPermissions() : new UserPermissions();

        // Multi-login needs both the caller's flag and a login mode that is not anonymous-only.
        if(useMultiLogin && !loginPermissions.getUseOnlyAnonymousLogin())
            configMenus.add(new MenuItem(MULTI_LOGIN));

        // Null means the student card is missing and adds nothing; an empty list adds nothing
        // either.
        List<MenuItem> digitalIdCardMenus = getIdCardMenus(appConfig);
        if(digitalIdCardMenus != null)
            configMenus.addAll(digitalIdCardMenus);

        if(!loginPermissions.getUseOnlyAnonymousLogin()) {
            // Anonymous users are offered ADD_USER; identified users get profile picture, optional
            // permissions list and password change.
            if (user.isAnonymousLogin()) {
                configMenus.add(new MenuItem(ADD_USER));
            } else {
                configMenus.add(new MenuItem(UPDATE_PROFILE_PIC));
                // The permissions list appears only when on-my-way is active and not the user's
                // exclusive access.
                if (userPermissions.getOnMyWayActive() && !userPermissions.getExclusiveOnMyWayAccess()){
                    configMenus.add(new MenuItem(LIST_PERMISSIONS));
                }
                configMenus.add(new MenuItem(CHANGE_PASSWORD));
            }
        }
        // The titleID passed here equals the one the SETTINGS branch sets, so the result matches
        // MenuItem(SETTINGS).
        configMenus.add(new MenuItem(R.string.left_drawer_item_config, SETTINGS));
        configMenus.add(new MenuItem(LOGOUT));
        return configMenus;
    }

    /**
     * Returns null when the config flags the student card as missing; otherwise one
     * DIGITAL_CARD_ID item per client, titled with the client's name and described by its academic
     * register.
     */
    private static List<MenuItem> getIdCardMenus(AppConfig appConfig) {
        List<MenuItem> clients = new ArrayList<>();
        if(appConfig.isStudentIdCardMissing())
            return null;

        for(Client client: appConfig.getClients()){
            // Clients whose id is the string "0" get no card; a null id would throw here.
            if(!client.getId().equalsIgnoreCase("0")) {
                MenuItem clientItem = new MenuItem(DIGITAL_CARD_ID);
                clientItem.setTitle(client.getName());
                clientItem.setDescription(client.getAcademicRegister());
                clients.add(clientItem);

            }
        }
        return clients;
    }

    /**
     * Flat layout: walks menuItems in order, keeping items that do not open in the browser, then
     * appends a PROFILE item whose sub menus are everything left over plus the account actions.
     */
    public static List<MenuItem> filterVisibleItems(List<MenuItem> menuItems, User user, boolean isOnlyAnonymousLoginUser) {
        List<MenuItem> visibleItems = new ArrayList<>();
        Boolean shouldiIterate = true;
        int index = 0;
        while (shouldiIterate) {
            // Stops when every item is visible, the visible count reaches
            // AppConstants.MAX_MENU_ITEMS, or the list is exhausted. E.g. three items with the
            // second a browser link and the limit not reached: items 1 and 3 are kept, index ends
            // at 3, and the link stays for the PROFILE sub menu.
            if (menuItems.size() == visibleItems.size() ||
                    visibleItems.size() == AppConstants.MAX_MENU_ITEMS || menuItems.size() == index) {
                shouldiIterate = false;
            } else {
                MenuItem menuItem = menuItems.get(index);

                if (!showExternalLinkInBrowser(menuItem)) {
                    visibleItems.add(menuItem);
                }
                index++;
            }
        }
        MenuItem profileItem = new MenuItem(PROFILE);
        // filterMenuInvisibleItems edits the list passed in place and returns it, so that same
        // list object becomes the PROFILE sub menus.
        profileItem.setSubMenus(filterMenuInvisibleItems(menuItems, visibleItems, user, isOnlyAnonymousLoginUser));
        visibleItems.add(profileItem);

        return visibleItems;
    }

    /**
     * Builds the write (create content) group from the send-message permission and every top-level
     * or first-level sub item that can create content. It returns null for none, the lone item for
     * one, or the group for two or more.
     */
    public static MenuItem getSendMessageMenus(boolean showSendMessagesMenu, List<MenuItem> allMenuItems) {
        MenuItem sendMessageMenu = new MenuItem(CREATE_CONTENT_LIST);
        // Overrides the -200 that setFragmentType assigned, giving the group an id derived from
        // the SEND_MESSAGE string's hash.
        sendMessageMenu.setId(-1 * SEND_MESSAGE.hashCode());
        // Replaces the action_send_message title set by the CREATE_CONTENT_LIST branch.
        sendMessageMenu.setTitleID(R.string.action_create_content);
        sendMessageMenu.setDrawableId(R.drawable.ic_create_content);
        sendMessageMenu.setDrawableSelectedId(R.drawable.ic_create_content_selected);
        List<MenuItem> subMenus = new ArrayList<>();
        // Stays true when the only creators found are SUPPORT items, which switches the group to
        // the support look below.
        boolean onlyInWriteMenu = true;
        if (showSendMessagesMenu) {
            subMenus.add(new MenuItem(SEND_MESSAGE));
            subMenus.add(new MenuItem(SEE_SENT_MESSAGES));
            onlyInWriteMenu = false;
        }

        for (MenuItem item : allMenuItems) {
            // canCreateContent is filled by setFragmentType, which for deserialized items runs
            // only once getFragmentType has been called, so an item not yet typed reads false
            // here.
            if (item.getCanCreateContent()) {
                if (item.getFragmentType().equalsIgnoreCase(SUPPORT)) {
                    // A SUPPORT creator contributes two new items, ADD_SUPPORT and SUPPORT,
                    // instead of itself, and does not clear onlyInWriteMenu.
                    subMenus.add(new MenuItem(ADD_SUPPORT));
                    subMenus.add(new MenuItem(SUPPORT));
                } else {
                    if(item.getFragmentType().equalsIgnoreCase(MenuItem.CHAT)){
                        // The CHAT item itself is altered in place: new title resource, cleared
                        // server title and badge, and a write-menu icon. Setting titleID also
                        // stops later getFragmentType calls from rerunning setFragmentType on it.
                        item.setTitleID(R.string.chat_menu_title_write_menu);
                        item.setTitle(null);
                        item.setImageBadgeUrl(null);
                        item.setWriteMenuDrawable(R.drawable.ic_my_chat_messages_white_36dp);
                    }
                    subMenus.add(item);
                    onlyInWriteMenu = false;
                }
            }
            // Only one level below the top is searched, reading the field directly, so lists
            // emptied earlier by getSubMenus contribute nothing.
            if (item.subMenus != null && !item.subMenus.isEmpty()) {
                for (MenuItem subMenu : item.subMenus) {
                    if (subMenu.getCanCreateContent()) {
                        if (subMenu.getFragmentType().equalsIgnoreCase(SUPPORT)) {
                            subMenus.add(new MenuItem(ADD_SUPPORT));
                            subMenus.add(new MenuItem(SUPPORT));
                        } else {
                            if(subMenu.getFragmentType().equalsIgnoreCase(MenuItem.CHAT)){
                                subMenu.setTitleID(R.string.chat_menu_title_write_menu);
                                subMenu.setTitle(null);
                                subMenu.setImageBadgeUrl(null);
                                subMenu.setWriteMenuDrawable(R.drawable.ic_my_chat_messages_white_36dp);
                            }
                            subMenus.add(subMenu);
                            onlyInWriteMenu = false;
                        }
                    }
                }
            }
        }


        if (subMenus.size() == 0) {
            return null;
        }
        // A single entry is returned as is, with no group and no groupMenu set.
        if (subMenus.size() == 1) {
            return subMenus.get(0);
        }


        // Parents are assigned only when a real group is returned.
        for (MenuItem subMenu : subMenus) {
            subMenu.setGroupMenu(sendMessageMenu);
        }

        // E.g. no send permission and one SUPPORT creator gives [ADD_SUPPORT, SUPPORT]: two
        // entries, onlyInWriteMenu still true, so the group shows the support icon and title.
        if (onlyInWriteMenu) {
            sendMessageMenu.setDrawableId(R.drawable.ic_support_tab_bar);
            sendMessageMenu.setDrawableSelectedId(R.drawable.ic_support_tab_bar_selected);
            sendMessageMenu.setGridDrawable(R.drawable.ic_support_tab_bar);
            sendMessageMenu.setListDrawable(R.drawable.ic_support_tab_bar);
            sendMessageMenu.setTitleID(R.string.attendance_fragment_action_bar_title);
        }

        sendMessageMenu.setSubMenus(subMenus);
        return sendMessageMenu;
    }

    /**
     * Removes the visible items from menuItems and appends the account actions, SETTINGS and
     * LOGOUT. MenuItem does not override equals, so remove matches the very same instances and
     * takes out the first occurrence of each.
     */
    public static List<MenuItem> filterMenuInvisibleItems(List<MenuItem> menuItems, List<MenuItem> visibleItems, User user, boolean isOnlyAnonymousLoginUser) {
        // remover ítens visíveis e incluir configurações e logout
        for (MenuItem item : visibleItems) {
            menuItems.remove(item);
        }
        // With anonymous-only login neither ADD_USER nor CHANGE_PASSWORD is added, only SETTINGS
        // and LOGOUT.
        if (!isOnlyAnonymousLoginUser) {
            if (user.isAnonymousLogin()) {
                menuItems.add(new MenuItem(ADD_USER));
            } else {
                menuItems.add(new MenuItem(CHANGE_PASSWORD));
            }
        }

        menuItems.add(new MenuItem(R.string.left_drawer_item_config, SETTINGS));
        menuItems.add(new MenuItem(LOGOUT));

        return menuItems;
    }

    /**
     * True only when the item is flagged to open the browser and has at least one link descriptor;
     * such items are kept out of the flat visible bar.
     */
    private static Boolean showExternalLinkInBrowser(MenuItem menuItem) {
        if (!menuItem.getShouldOpenBrowser()) {
            return false;
        }
        if (menuItem.getLinkDescriptors() == null || menuItem.getLinkDescriptors().size() == 0) {
            return false;
        }
        return true;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getIdDocument() {
        return idDocument;
    }

    public void setIdDocument(int idDocument) {
        this.idDocument = idDocument;
    }

    /**
     * Falls back to TAB rather than the LIST default when the value is null or empty.
     */
    public String getTypeExhibitionMenu() {
        if (AppUtils.isNullOrEmpty(typeExhibitionMenu)) {
            return TAB;
        }
        return typeExhibitionMenu;
    }

    public void setTypeExhibitionMenu(String typeExhibitionMenu) {
        this.typeExhibitionMenu = typeExhibitionMenu;
    }

    public String getImageBadgeUrl() {
        return imageBadgeUrl;
    }

    public void setImageBadgeUrl(String imageBadgeUrl) {
        this.imageBadgeUrl = imageBadgeUrl;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public int getDrawableSelectedId() {
        return drawableSelectedId;
    }

    public void setDrawableSelectedId(int drawableSelectedId) {
        this.drawableSelectedId = drawableSelectedId;
    }

    public String getFontAwesomeIcon() {
        return fontAwesomeIcon;
    }

    public void setFontAwesomeIcon(String fontAwesomeIcon) {
        this.fontAwesomeIcon = fontAwesomeIcon;
    }

    public int getFontAwesomeId() {
        return fontAwesomeId;
    }

    public void setFontAwesomeId(int fontAwesomeId) {
        this.fontAwesomeId = fontAwesomeId;
    }

    /**
     * Lazy type mapping: while titleID is NO_DEFAULT_TITLE, each call reruns setFragmentType,
     * which resets the derived flags and drawables. Unknown types collapse to OTHER on the first
     * call, and types whose branch sets no title (CHAT, FOLDER_DOC, DOC, OTHER) are remapped on
     * every call.
     */
    public String getFragmentType() {
        if (titleID == NO_DEFAULT_TITLE) {
            setFragmentType(fragmentType);
        }
        if (TextUtils.isEmpty(fragmentType)) {
            return OTHER;
        }
        return fragmentType;
    }

    public void setFragmentType(String fragmentType) {
        // An empty type becomes OTHER and ends in the default branch.
        if (TextUtils.isEmpty(fragmentType)) fragmentType = "OUTROS";

        // These resets come first so that a remap clears flags and drawables left by a previous
        // type; titleID, drawableId, showInWriteMenu and the write-menu fields are not reset.
        setUserAction(false);
        setCanCreateContent(false);
        setDrawableActionBarId(NO_DEFAULT_TITLE);
        setDrawableSelectedActionBarId(NO_DEFAULT_TITLE);
        setGridDrawable(NO_DEFAULT_TITLE);
        setListDrawable(NO_DEFAULT_TITLE);
        setListDrawable(NO_DEFAULT_TITLE);
        setDescriptionRes(NO_DEFAULT_TITLE);

        int indexMenu = -1;
        // The switch compares exactly, so a type differing only in case from a constant falls to
        // the default branch and is stored as OTHER.
        switch (fragmentType) {
            case FEED: indexMenu = 0; break;
            case NOTIFICATIONS: indexMenu = 1; break;
            case CALENDAR: indexMenu = 2; break;
            case CHAT: indexMenu = 3; break;
            case SETTINGS: indexMenu = 4; break;
            case SUPPORT: indexMenu = 5; break;
            case PARENT_MENU: indexMenu = 6; break;
            case FOLDER_DOC: indexMenu = 7; break;
            case PROFILE: indexMenu = 8; break;
            case LOGOUT: indexMenu = 9; break;
            case CHANGE_PASSWORD: indexMenu = 10; break;
            case ADD_USER: indexMenu = 11; break;
            case ARRIVAL: indexMenu = 12; break;
            case DOC: indexMenu = 13; break;
            case MY_PROFILE: indexMenu = 14; break;
            case SEND_MESSAGE: indexMenu = 15; break;
            case SEE_SENT_MESSAGES: indexMenu = 16; break;
            case PROFILE_SELECTOR: indexMenu = 17; break;
            case MENU_PARENT_GRID: indexMenu = 18; break;
            case MULTI_LOGIN: indexMenu = 19; break;
            case ADD_SUPPORT: indexMenu = 20; break;
            case CREATE_CONTENT_LIST: indexMenu = 21; break;
            case DIGITAL_CARD_ID: indexMenu = 22; break;
            case SELECT_ENTRANCES: indexMenu = 23; break;
            case UPDATE_PROFILE_PIC: indexMenu = 24; break;
            case LIST_PERMISSIONS: indexMenu = 25; break;
            case PERMISSIONS_DETAILS: indexMenu = 26; break;
            case NEW_PERMISSION: indexMenu = 27; break;
            case PERMISSIONS_LIST_ENTRANCE: indexMenu = 28; break;
            case NEW_PERMISSION_DOCUMENT: indexMenu = 29; break;
            case NEW_PERMISSION_DETAILS: indexMenu = 30; break;
        }



        // Each branch stores the canonical constant, a fixed id where one is given, and the type's
        // icons and titles; branches that set no titleID leave the item to be remapped by
        // getFragmentType.
        switch (indexMenu) {
            case 0:
                id = -10;
                this.fragmentType = FEED;
                // FEED is the only type that also sets an action-bar title.
                setTitleActionbarId(R.string.app_name);
                setDrawableId(R.drawable.icone_noticia_topo);
                setDrawableSelectedId(R.drawable.icone_noticia_topo_selecionado);
                setTitleID(R.string.feed_fragment_action_bar_title);
                break;
            case 1:
                id = -20;
                this.fragmentType = NOTIFICATIONS;
                setDrawableId(R.drawable.icone_notificacao_topo_selecionado);
                setDrawableSelectedId(R.drawable.icone_notificacao_topo_selecionado);
                setGridDrawable(R.drawable.ic_notification_grid);
                setListDrawable(R.drawable.ic_notification_list);
                setTitleID(R.string.pendency_fragment_action_bar_title);
                break;
            case 2:
                id = -30;
                this.fragmentType = CALENDAR;
                setDrawableId(R.drawable.icone_calendario_topo);
                setDrawableSelectedId(R.drawable.icone_calendario_topo_selecionado);
                setGridDrawable(R.drawable.ic_calendar_grid);
                setListDrawable(R.drawable.ic_calendar_list);
                setTitleID(R.string.calendar_fragment_action_bar_title);
                setShowInWriteMenu(false);
                break;
            case 3:
                // CHAT sets no titleID, so until getSendMessageMenus retitles it, every
                // getFragmentType call remaps it.
                id = -40;
                this.fragmentType = CHAT;
                setCanCreateContent(true);
                setDrawableId(R.drawable.icone_chat_topo);
                setDrawableSelectedId(R.drawable.icone_chat_topo_selecionado);
                setDrawableActionBarId(R.drawable.ic_chat_tab_bar);
                setDrawableSelectedActionBarId(R.drawable.ic_chat_tab_bar_selected);
                setGridDrawable(R.drawable.ic_chat_grid);
                setListDrawable(R.drawable.ic_chat_list);
                break;
            case 4:
                id = -50;
                this.fragmentType = SETTINGS;
                setDrawableId(R.drawable.ic_config_white_36dp);
                setTitleID(R.string.left_drawer_item_config);
                setDrawableSelectedId(R.drawable.ic_config_white_36dp);
                break;
            case 5:
                id = -60;
                this.fragmentType = SUPPORT;
                setCanCreateContent(true);
                setShowInWriteMenu(true);
                setDrawableId(R.drawable.ic_atendimento);
                setDrawableSelectedId(R.drawable.ic_atendimento_selecionado);
                setGridDrawable(R.drawable.ic_support_grid);
                setListDrawable(R.drawable.ic_support_list);
                setWriteMenuDrawable(R.drawable.ic_my_supports_white_36dp);
                setWriteMenuTitle(R.string.my_supports_menu_title);
                setTitleID(R.string.attendance_fragment_action_bar_title);
                break;
            // PARENT_MENU, FOLDER_DOC and DOC keep the server id, which isEqual and findMenuItem
            // then rely on.
            case 6:
                this.fragmentType = PARENT_MENU;
                setDrawableId(R.drawable.ic_doc);
                setDrawableSelectedId(R.drawable.ic_doc_selecionado);
                setGridDrawable(R.drawable.ic_doc_grid);
                setListDrawable(R.drawable.ic_doc_list);
                setTitleID(R.string.title_parent_menu);
                break;
            case 7:
                this.fragmentType = FOLDER_DOC;
                setDrawableId(R.drawable.ic_doc);
                setDrawableSelectedId(R.drawable.ic_doc_selecionado);
                setGridDrawable(R.drawable.ic_doc_grid);
                setListDrawable(R.drawable.ic_doc_list);
                setFontAwesomeId(R.string.fa_folder);
                break;
            case 8:
                id = -70;
                this.fragmentType = PROFILE;
                setDrawableId(R.drawable.ic_more_horiz);
                setDrawableSelectedId(R.drawable.ic_more_horiz_selected);
                setTitleID(R.string.profile_action_bar_title);
                break;
            case 9:
                id = -80;
                this.fragmentType = LOGOUT;
                setDrawableId(R.drawable.ic_logout_white_36dp);
                setDrawableSelectedId(R.drawable.ic_logout_white_36dp);
                setTitleID(R.string.left_drawer_item_logoff);
                break;
            case 10:
                id = -90;
                this.fragmentType = CHANGE_PASSWORD;
                setDrawableId(R.drawable.ic_password_white_36dp);
                setDrawableSelectedId(R.drawable.ic_password_white_36dp);
                setTitleID(R.string.left_drawer_item_change_password);
                break;
            case 11:
                id = -100;
                this.fragmentType = ADD_USER;
                setFontAwesomeId(R.string.fa_user_plus);
                setTitleID(R.string.add_user_title);
                break;
            case 12:
                id = -110;
                this.fragmentType = ARRIVAL;
                setDrawableId(R.drawable.ic_gps_tracker_white);
                setDrawableSelectedId(R.drawable.ic_gps_tracker_white_selected);
                // ARRIVAL is the only type that sets a separate title for the selected state.
                setSelectedTitle(R.string.gps_init_secondary_title);
                setTitleID(R.string.send_position_fragment_action_bar_title);
                break;
            case 13:
                this.fragmentType = DOC;
                setFontAwesomeId(R.string.fa_file_o);
                break;
            case 14:
                id = -120;
                this.fragmentType = MY_PROFILE;
                setTitleID(R.string.action_user_profile);
                break;
            case 15:
                id = -130;
                this.fragmentType = SEND_MESSAGE;
                setDrawableId(R.drawable.ic_send_message);
                setDrawableSelectedId(R.drawable.ic_send_message_selected);
                setGridDrawable(R.drawable.ic_send_message_grid);
                setListDrawable(R.drawable.ic_send_message_list);
                setTitleID(R.string.action_send_message);
                break;
            case 16:
                id = -140;
                this.fragmentType = SEE_SENT_MESSAGES;
                setCanCreateContent(true);
                setTitleID(R.string.messages_posted_title);
                setDrawableId(R.drawable.sent_messages_list);
                setListDrawable(R.drawable.sent_messages_list);
                setGridDrawable(R.drawable.sent_messages_list);
                setShowInWriteMenu(true);
                setWriteMenuDrawable(R.drawable.ic_messages_sent_white_36dp);
                setWriteMenuTitle(R.string.my_messages_send_menu_title);
                break;
            case 17:
                id = -150;
                this.fragmentType = PROFILE_SELECTOR;
                setTitleID(R.string.context_profile_title);

                break;
            case 18:
                id = -160;
                this.fragmentType = MENU_PARENT_GRID;
                setTitleID(R.string.home_tabbar_title);
                setDrawableId(R.drawable.ic_home);
                setDrawableSelectedId(R.drawable.ic_home_selected);
                break;
            case 19:
                id = -180;
                this.fragmentType = MULTI_LOGIN;
                setTitleID(R.string.login_multi_action_title);
                setFontAwesomeId(R.string.fa_plus);
                setUserAction(true);
                break;
            case 20:
                id = -190;
                this.fragmentType = ADD_SUPPORT;
                setDrawableId(R.drawable.ic_atendimento);
                setDrawableSelectedId(R.drawable.ic_atendimento_selecionado);
                setDrawableActionBarId(R.drawable.ic_support_tab_bar);
                setDrawableSelectedActionBarId(R.drawable.ic_support_tab_bar_selected);
                setGridDrawable(R.drawable.ic_support_grid);
                setListDrawable(R.drawable.ic_support_list);
                setTitleID(R.string.add_support_fragment_title);
                break;
            case 21:
                id = -200;
                this.fragmentType = CREATE_CONTENT_LIST;
                setTitleID(R.string.action_send_message);
                setDrawableId(R.drawable.ic_create_content);
                setDrawableSelectedId(R.drawable.ic_create_content_selected);
                break;
            case 22:
                id = -210;
                this.fragmentType = DIGITAL_CARD_ID;
                setTitleID(R.string.action_digital_card_id_title);
                setDrawableId(R.drawable.ic_id_card_white_36dp);
                setDrawableSelectedId(R.drawable.ic_id_card_white_36dp);
                setGridDrawable(R.drawable.ic_id_card_white_36dp);
                setListDrawable(R.drawable.ic_id_card_white_36dp);
                break;
            case 23:
                id = -220;
                this.fragmentType = SELECT_ENTRANCES;
                // A single-space title rather than a resource; titleID stays NO_DEFAULT_TITLE, so
                // this type is also remapped on each getFragmentType call.
                setTitle(" ");
                break;
            case 24:
                id = -230;
                setDrawableId(R.drawable.ic_update_photo_white_24dp);
                setDrawableSelectedId(R.drawable.ic_update_photo_white_24dp);
                setGridDrawable(R.drawable.ic_update_photo_white_24dp);
                setListDrawable(R.drawable.ic_update_photo_white_24dp);
                this.fragmentType = UPDATE_PROFILE_PIC;
                setTitleID(R.string.update_photo_fragment);
                break;
            case 25:
                id = -240;
                setDrawableId(R.drawable.ic_autorization_white_24dp);
                setDrawableSelectedId(R.drawable.ic_autorization_white_24dp);
                setGridDrawable(R.drawable.ic_autorization_white_24dp);
                setListDrawable(R.drawable.ic_autorization_white_24dp);
                this.fragmentType = LIST_PERMISSIONS;
                setDescriptionRes(R.string.tracker_options_autorizations_desc);
                setTitleID(R.string.tracker_options_autorizations_title);
                break;
            case 26:
                id = -250;
                setDrawableId(R.drawable.ic_autorization_white_24dp);
                setDrawableSelectedId(R.drawable.ic_autorization_white_24dp);
                setGridDrawable(R.drawable.ic_autorization_white_24dp);
                setListDrawable(R.drawable.ic_autorization_white_24dp);
                this.fragmentType = PERMISSIONS_DETAILS;
                setDescriptionRes(R.string.tracker_options_autorizations_desc);
                setTitleID(R.string.tracker_options_autorizations_title);
                break;
            case 27:
                setTitleID(R.string.tracker_options_autorizations_title);
                // NEW_PERMISSION and PERMISSIONS_LIST_ENTRANCE share id -260, so they are told
                // apart only by fragment type.
                id = -260;
                this.fragmentType = NEW_PERMISSION;
                break;
            case 28:
                setTitleID(R.string.tracker_options_autorizations_temp_title);
                id = -260;
                this.fragmentType = PERMISSIONS_LIST_ENTRANCE;
                break;
            case 29:
                setTitleID(R.string.tracker_options_autorizations_title);
                id = -270;
                this.fragmentType = NEW_PERMISSION_DOCUMENT;
                break;
            case 30:
                setTitleID(R.string.tracker_options_autorizations_title);
                id = -280;
                this.fragmentType = NEW_PERMISSION_DETAILS;
                break;
            // Any unmatched type, including LINK_CLIENT, becomes OTHER with the link icon; the raw
            // string from JSON is lost.
            default:
                this.fragmentType = OTHER;
                setDrawableId(R.drawable.icon_link_topo_branco);
                setDrawableSelectedId(R.drawable.icon_link_topo_branco);
                setFontAwesomeId(R.string.fa_link);
                break;
        }
    }

    public Boolean getShouldOpenBrowser() {
        return shouldOpenBrowser;
    }

    public void setShouldOpenBrowser(Boolean shouldOpenBrowser) {
        this.shouldOpenBrowser = shouldOpenBrowser;
    }

    public int getNumberUnreadItems() {
        return numberUnreadItems;
    }

    public void setNumberUnreadItems(int numberUnreadItems) {
        this.numberUnreadItems = numberUnreadItems;
    }

    public int getNumberUnreadItemsGroup() {
        return numberUnreadItemsGroup;
    }

    public void setNumberUnreadItemsGroup(int numberUnreadItemsGroup) {
        this.numberUnreadItemsGroup = numberUnreadItemsGroup;
    }

    public List<LinkDescriptor> getLinkDescriptors() {
        return linkDescriptors;
    }

    public void setLinkDescriptors(List<LinkDescriptor> linkDescriptors) {
        this.linkDescriptors = linkDescriptors;
    }

    /**
     * Boxes the primitive flag; setIsSelected unboxes its argument, so passing null throws
     * NullPointerException.
     */
    public Boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }

    public int getDescriptionRes() {
        return descriptionRes;
    }

    public void setDescriptionRes(int descriptionRes) {
        this.descriptionRes = descriptionRes;
    }

    /**
     * Searches two levels, the direct sub menus and each of their sub menus, for the first item
     * matching both id and fragment type (case-insensitive); deeper items are not reached and null
     * means no match.
     */
    public MenuItem findMenuItem(int menuId, String fragmentType) {
        for (MenuItem item : this.getSubMenus()) {
            if (item.getId() == menuId && item.getFragmentType().equalsIgnoreCase(fragmentType)) {
                return item;
            } else {
                for (MenuItem spMenuItem : item.getSubMenus()) {
                    if (spMenuItem.getId() == menuId && spMenuItem.getFragmentType().equalsIgnoreCase(fragmentType)) {
                        return spMenuItem;
                    }
                }
            }
        }

        return null;
    }

    public int getTitleActionbarId() {
        return titleActionbarId;
    }

    public void setTitleActionbarId(int titleActionbarId) {
        this.titleActionbarId = titleActionbarId;
    }

    /**
     * Stores 0 in place of null, so later reads and copy see 0 as well.
     */
    public int getPosition() {
        if (position == null) {
            position = 0;
        }
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Ascending by position via subtraction: positions 3 and 5 give -2, so 3 sorts first.
     */
    @Override
    public int compareTo(MenuItem compareItem) {
        return this.getPosition() - compareItem.getPosition();
    }

    public int getTitleID() {
        return titleID;
    }

    public void setTitleID(int titleID) {
        this.titleID = titleID;
    }

    /**
     * Copies most fields from origin, reading type, display mode, position and typeMenu through
     * their getters, which normalize empty values and may run setFragmentType on origin. The lists
     * are shared by reference, and fields such as canCreateContent, the grid and list drawables
     * and the write-menu resources are not copied.
     */
    public void copy(MenuItem origin) {
        this.id = origin.getId();
        this.title = origin.getTitle();
        this.description = origin.getDescription();
        this.idDocument = origin.getIdDocument();
        this.typeExhibitionMenu = origin.getTypeExhibitionMenu();
        this.imageBadgeUrl = origin.getImageBadgeUrl();
        this.fontAwesomeIcon = origin.getFontAwesomeIcon();
        this.drawableId = origin.getDrawableId();
        this.drawableSelectedId = origin.getDrawableSelectedId();
        this.fragmentType = origin.getFragmentType();
        this.titleID = origin.getTitleID();
        this.numberUnreadItems = origin.getNumberUnreadItems();
        this.numberUnreadItemsGroup = origin.getNumberUnreadItemsGroup();
        this.isSelected = origin.isSelected();
        this.typeMenu = origin.getTypeMenu();
        this.position = origin.getPosition();
        this.shouldOpenBrowser = origin.shouldOpenBrowser;
        this.hasPublicationControl = origin.hasPublicationControl();
        this.linkDescriptors = origin.getLinkDescriptors();
        this.subMenus = origin.getSubMenus();
        this.titleActionbarId = origin.getTitleActionbarId();
        this.groupMenu = origin.getGroupMenu();
    }

    public Boolean hasGroup() {
        return this.getGroupMenu() != null;
    }

    public MenuItem getGroupMenu() {
        return groupMenu;
    }

    public void setGroupMenu(MenuItem groupMenu) {
        this.groupMenu = groupMenu;
    }

    public List<MenuItem> getSubMenus() {
        return subMenus == null ? new ArrayList<>() : subMenus;
    }

    public void setSubMenus(List<MenuItem> subMenus) {
        this.subMenus = subMenus;
    }

    /**
     * Sums one level: a document with unread items counts as 1, any other item adds its own plus
     * its group count. E.g. DOC with 5 unread and FEED with 3 unread and group 2 gives 6. Nested
     * groups must be summed first for deeper counts to be included.
     */
    public void sumSubItemsBadge() {
        int sumNumberItems = 0;

        for (MenuItem item : getSubMenus()) {
            if (!(item.isDocument() && item.getNumberUnreadItems() > 0)) {
                sumNumberItems += item.getNumberUnreadItems() + item.getNumberUnreadItemsGroup();
            } else {
                sumNumberItems++;
            }
        }
        setNumberUnreadItemsGroup(sumNumberItems);
    }

    public boolean isDocument(){
        // Exact match on DOC or FOLDER_DOC, after any lazy remapping in getFragmentType.
        return getFragmentType().equals(DOC) || getFragmentType().equals(FOLDER_DOC);
    }

    public String getTypeMenu() {
        // An empty value is routed through setTypeMenu, which stores GERAL, so callers never see
        // null.
        if (TextUtils.isEmpty(typeMenu)) {
            setTypeMenu(typeMenu);
        }
        return typeMenu;
    }

    public void setTypeMenu(String typeMenu) {
        // The switch is exact and case-sensitive; an empty or unrecognised value is stored as
        // GERAL.
        if (TextUtils.isEmpty(typeMenu)) {
            this.typeMenu = GERAL;
            return;
        }

        switch (typeMenu) {
            case GERAL:
            case MENU_ALUNO:
                this.typeMenu = typeMenu;
                break;
            default:
                this.typeMenu = GERAL;
        }
    }

    public int getGridDrawable() {
        return gridDrawable;
    }

    public void setGridDrawable(int gridDrawable) {
        this.gridDrawable = gridDrawable;
    }

    public int getListDrawable() {
        return listDrawable;
    }

    public void setListDrawable(int listDrawable) {
        this.listDrawable = listDrawable;
    }

    public Boolean hasPublicationControl() {
        return hasPublicationControl;
    }

    public void setHasPublicationControl(Boolean hasPublicationControl) {
        this.hasPublicationControl = hasPublicationControl;
    }

    public int getDrawableActionBarId() {
        return drawableActionBarId;
    }

    public void setDrawableActionBarId(int drawableActionBarId) {
        this.drawableActionBarId = drawableActionBarId;
    }

    public int getDrawableSelectedActionBarId() {
        return drawableSelectedActionBarId;
    }

    public void setDrawableSelectedActionBarId(int drawableSelectedActionBarId) {
        this.drawableSelectedActionBarId = drawableSelectedActionBarId;
    }

    /**
     * Treats an unset flag as false.
     */
    public Boolean getCanCreateContent() {
        return canCreateContent == null ? false : canCreateContent;
    }

    public void setCanCreateContent(Boolean canCreateContent) {
        this.canCreateContent = canCreateContent;
    }

    public int getWriteMenuDrawable() {
        return writeMenuDrawable;
    }

    public void setWriteMenuDrawable(int writeMenuDrawable) {
        this.writeMenuDrawable = writeMenuDrawable;
    }

    public int getWriteMenuTitle() {
        return writeMenuTitle;
    }

    public void setWriteMenuTitle(int writeMenuTitle) {
        this.writeMenuTitle = writeMenuTitle;
    }

    public boolean isShowInWriteMenu() {
        return showInWriteMenu;
    }

    public void setShowInWriteMenu(boolean showInWriteMenu) {
        this.showInWriteMenu = showInWriteMenu;
    }

    public boolean isUserAction() {
        return isUserAction;
    }

    public void setUserAction(boolean userAction) {
        isUserAction = userAction;
    }

    /**
     * Equal when fragment type (case-insensitive), id and document id all match. getFragmentType
     * never returns empty, so the first test does not reject, and item2 must not be null.
     */
    public boolean isEqual(MenuItem item2) {
        if (AppUtils.isNullOrEmpty(this.getFragmentType()))
            return false;


        return this.getFragmentType().equalsIgnoreCase(item2.getFragmentType())
                && this.getId() == item2.getId() &&
                    this.getIdDocument() == item2.getIdDocument();
    }

    public int getSelectedTitle() {
        return selectedTitleRes;
    }

    public void setSelectedTitle(int title) {
        selectedTitleRes = title;
    }

    public String getTypeImageToShow() {
        return typeImageToShow;
    }

    public void setTypeImageToShow(String typeImageToShow) {
        this.typeImageToShow = typeImageToShow;
    }
}
