/*
 * Holds the app's constant values: two int and one boolean setting, two intent-extra names, and
 * the names of SharedPreferences files together with the keys stored in them. Many file names and
 * some keys carry a braced placeholder such as {userName}, {id} or {year}, and nothing in this
 * class fills them in. Several constants are declared as another constant instead of a literal, so
 * both names evaluate to the same string. The class is final with a private constructor, so it is
 * used only through its static fields.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.constants;

public final class AppConstants {

    /**
     * Both ints are compile-time constants, so classes that read them get the value inlined when
     * they are compiled and must be rebuilt after a change here.
     */
    public static final int MAX_MENU_ITEMS = 4;
    public static final int GRID_SPAN_COUNT = 3;
    /**
     * A constant boolean is inlined the same way, and the compiler may drop branches that test it
     * as dead code.
     */
    public static final boolean SECONDARY_COLOR_LOGIN = false;

    public static final String EXTRA_IS_APP_CONTAINER = "EXTRA_IS_APP_CONTAINER";
    /**
     * Same string as the private EXTRA_INTERNAL_LOGIN key in PreLoginActivity, so an extra written
     * under either name is read under the other.
     */
    public static final String INTERNAL_LOGIN_KEY = "EXTRA_INTERNAL_LOGIN";

    public static final String KEY_NOTIFICATION_ENABLED = "notification_enabled";
    public static final String KEY_SOUND_ENABLED = "sound_enabled";
    public static final String KEY_VIBRATION_ENABLED = "vibration_enabled";
    public static final String KEY_ANIMATION_ENABLED = "animation_enabled";
    public static final String CALENDAR_VIEW_KEY = "calendar_view";
    public static final String CLIENTS_PREFERENCE_KEY = "clients";

    /**
     * Unlike the other per-user names, this one has nothing before its placeholder.
     */
    public static final String USER_PREFERENCES_NAME = "_{userName}";

    public static final String SESSION_PREFERENCES = "session_preferences";
    public static final String KEY_DEFAULT_USER = "default_user";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_USER_NAME = "user_name";

    public static final String DEFAULT_URL_PREFERENCES = "default_url_preferences";
    public static final String KEY_DEFAULT_URL = "default_url";

    public static final String PREFERENCES_NAME = "preferences_{userName}";
    public static final String UPDATE_PREFERENCE_U = "update_preference_u";
    public static final String UPDATE_PREFERENCE_V = "update_preference_v";

    /**
     * Qualified with the class name because a simple-name reference to a field declared further
     * down is a compile error in an initializer; since all are constant expressions the full
     * string is still used.
     */
    public static final String USER_URLS_PREFERENCES = AppConstants.PREF_APP_DATA;
    /**
     * These keys share their strings with app-data keys below: KEY_AVATAR_URL is app_name,
     * KEY_SETTINGS_URL logo_url, KEY_NOTIFICATIONS_URL primary_color, KEY_MESSAGES_URL
     * secondary_color, KEY_GRADES_URL notification_bar_color, and USER_URLS_PREFERENCES names the
     * same file as PREF_APP_DATA.
     */
    public static final String KEY_AVATAR_URL = AppConstants.KEY_APP_NAME;
    public static final String KEY_SETTINGS_URL = AppConstants.KEY_LOGO_URL;
    public static final String KEY_MENU_URL = "menu_url";
    public static final String KEY_PROFILE_URL = "profile_url";
    public static final String KEY_NOTIFICATIONS_URL = AppConstants.KEY_PRIMARY_COLOR;
    public static final String KEY_MESSAGES_URL = AppConstants.KEY_SECONDARY_COLOR;
    public static final String KEY_GRADES_URL = AppConstants.KEY_NOTIFICATION_BAR_COLOR;

    public static final String EVENT_ANSWERS_PREFERENCES = "event_answers_{userName}";
    /**
     * Key templates like this carry their own placeholder, separate from the {userName} in the
     * file name they live in.
     */
    public static final String KEY_EVENT_ANSWER = "event_answer_{id}";
    public static final String NEWS_ANSWERS_PREFERENCES = "news_answers_{userName}";
    public static final String KEY_NEWS_ANSWER = "news_answer_{id}";

    public static final String EVENTS_PREFERENCES = "events_{userName}";
    public static final String EVENTS_KEY = "events";

    public static final String CALENDAR_URL_KEY = "calendar_{userName}";
    /**
     * Two placeholders, year and month, inside one key.
     */
    public static final String CALENDAR_PATH_TEMPLATE = "calendar_{year}_{month}";

    public static final String PENDENCY_PREFERENCES = "pendencies_{userName}";
    public static final String PENDENCY_COUNT_KEY = "pendency_count";
    public static final String PENDENCIES_KEY = "pendencies";
    public static final String ANSWERED_PENDENCIES_KEY = "answered_pendencies";
    public static final String LAST_SYNC_KEY = "last_sync";
    /**
     * Evaluates to last_sync, so within one file this name and LAST_SYNC_KEY address the same
     * entry.
     */
    public static final String PENDENCY_TIMESTAMP = LAST_SYNC_KEY;

    public static final String CONVERSATION_PREFERENCES_KEY = "conversations_{userName}";
    public static final String CONVERSATION_TIMESTAMP_KEY = "conversation_timestamp";

    public static final String SYNC_PREFERENCES_KEY = "sync_{userName}";
    public static final String SYNC_TIMESTAMP_KEY = "sync_timestamp";

    public static final String ATTENDANCE_PREFERENCES = "attendance_{userName}";
    public static final String SUPPORTS_TIMESTAMP_KEY = "supports_timestamp";
    /**
     * The placeholder sits mid-key, so each substituted requisition id yields a distinct timestamp
     * key.
     */
    public static final String REQUISITION_TIMESTAMP_KEY = "requisition_{requisitionID}_timestamp";
    public static final String ATTENDANCE_READ_PREFERENCES = "attendance_read_{userName}";
    public static final String READ_TIMESTAMP_KEY = "read_timestamp";

    public static final String PREF_RESOURCES = "resources_{userName}";
    public static final String KEY_RESOURCES = "resources";
    public static final String KEY_FLAG = "flag";
    public static final String KEY_LOGIN_PERMISSIONS = "login_permissions";
    /**
     * PERMISSIONS_PREFERENCES names the same file as PREF_RESOURCES, and KEY_PERMISSIONS_URL and
     * KEY_EXCLUSIVE_ACCESS equal token and flag; simple names work here because those fields are
     * declared above.
     */
    public static final String PERMISSIONS_PREFERENCES = PREF_RESOURCES;
    public static final String KEY_PERMISSIONS_URL = KEY_TOKEN;
    public static final String KEY_EXCLUSIVE_ACCESS = KEY_FLAG;

    public static final String PREF_APP_DATA = "app_data_{userName}";
    public static final String KEY_APP_NAME = "app_name";
    public static final String KEY_PRIMARY_COLOR = "primary_color";
    public static final String KEY_SECONDARY_COLOR = "secondary_color";
    public static final String KEY_NOTIFICATION_BAR_COLOR = "notification_bar_color";
    public static final String KEY_ENTRY_IMAGE_URL = "entry_image_url";
    public static final String KEY_ENTRY_IMAGE_BACKGROUND_COLOR = "entry_image_background_color";
    public static final String KEY_LOGO_URL = "logo_url";

    public static final String PREF_MESSAGES = "messages";
    public static final String KEY_POSTING_FLAG = "posting_flag";

    public static final String PREFS_GPS_TRACKER = "gps_tracker";
    public static final String KEY_STATUS = "status";
    public static final String KEY_NOTIFICATIONS = "notifications";
    public static final String KEY_ENTRANCES = "entrances";
    public static final String KEY_PROXIMITY_DATE = "proximity_date";
    public static final String KEY_PROXIMITY_RESPONSE = "proximity_response";

    /**
     * Private so no instance can be made.
     */
    private AppConstants() {
    }
}
