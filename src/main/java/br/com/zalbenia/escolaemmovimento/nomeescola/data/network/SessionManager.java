/*
 * Gives access to the session: it reads and writes named preference stores, and it hands user
 * records to a UserRepository. Per-user store names are built by putting the user's internal key
 * in place of {userName}. Most URL getters nest two calls: the inner
 * getUserKeyedPreference(String, User) builds the per-user store name, and the outer
 * getUserKeyedPreference(String, String) reads a key from that store. getCurrentUser also repairs
 * the stored user, so any getter that goes through it can start a save.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.constants.AppConstants;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.DatabaseMigrator;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.Repository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.RepositoryCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.UserRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm.UserRealmDao;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.json.LoginParser;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.permission.UserPermissions;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.PreferenceStore;

import io.realm.RealmModel;

import java.io.File;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SessionManager {

    /**
     * Created by the first getInstance call; contexts passed on later calls are ignored.
     */
    private static SessionManager instance;
    private final UserRepository database;

    private Context context;

    public SessionManager(Context context, UserRepository database) {
        this.database = database;
        // Keeping only the application context stops the long-lived instance from holding on to an
        // activity.
        this.context = context.getApplicationContext();
    }

    /**
     * @param context any context; its application context is kept
     * @return Instance of SessionManager
     */
    public static SessionManager getInstance(Context context) {
        if (instance == null)
            instance = new SessionManager(context, new UserRealmDao());

        return instance;
    }

    /**
     * A new PreferenceStore is made for every access; nothing is cached in this class.
     */
    private PreferenceStore getPreferences(String name){
        return new PreferenceStore(context, name);
    }

    private User loadDefaultUser() {

        // The fallback user is kept as JSON text in the session store. A missing or empty value,
        // or any parse failure below, yields null.
        String jsonString = getStringPreference(AppConstants.SESSION_PREFERENCES, AppConstants.KEY_DEFAULT_USER);

        try {
            if (!TextUtils.isEmpty(jsonString)) {

                return LoginParser.parseUser(new JSONObject(jsonString));
            }
        } catch (Exception exception) {
        }

        return null;
    }

    /**
     * Opens a private SharedPreferences file named after the key with the user's internal key
     * substituted, or after the bare key when user is null.
     */
    public SharedPreferences getUserPreferences(String key, final User user) {
        String animationKey = getUserKeyedPreference(key, user);
        return context.getSharedPreferences(animationKey, Context.MODE_PRIVATE);
    }

    public Boolean getBooleanPreference(String name, String key, boolean defaultValue) {
        return getPreferences(name).getBoolean(key, defaultValue);
    }

    /**
     * Goes through getCurrentUser, so it may start the repair save described there. Returns null
     * when no user is found.
     */
    public synchronized String getBaseUrl() {
        User user = getCurrentUser();
        return user != null ? user.getBaseUrl() : null;
    }

    /**
     * Events and other news items are looked up in separate answer stores, matching where
     * saveNewsAnswer wrote them.
     */
    public String getNewsUrl(final User user, final NewsItem newsItem) {
        return (newsItem instanceof Event) ? getEventUrl(user, newsItem.getId()) : getNewsUrlById(user, newsItem.getId());
    }

    public String getEventUrl(final User user, Integer id) {
        // Negative ids return null. Otherwise id 7 turns {id} into 7 in the key name, and that key
        // is read from the user's event-answers store.
        if (id < 0) {
            return null;
        }
        String value = AppConstants.KEY_EVENT_ANSWER.replace("{id}", Integer.toString(id));
        return getUserKeyedPreference(getUserKeyedPreference(AppConstants.EVENT_ANSWERS_PREFERENCES, user), value);
    }

    public String replaceUserName(String source, String user) {
        return source.replace("{userName}", user);
    }

    /**
     * A missing key reads as 0, and 0 or a negative value counts as absent. A stored 1500 gives a
     * Timestamp 1500 ms after the epoch; 0 gives null.
     */
    public Timestamp getTimestampPreference(User user, String filename, String key) {
        Long time = getLongPreference(getUserKeyedPreference(filename, user), key);
        if (time > 0L) {
            return new Timestamp(time);
        }
        return null;
    }

    public void clearSelectedUser(final RepositoryCallback callback) {
        Log.i("HTTP Cache", "clearSelectedUser");
        // clearDatabase calls this with a null callback.
        database.syncUser(callback);
    }

    public void clearUserPreferences(User user) {
        // Looks for shared_prefs next to the files directory, because both sit in the app's data
        // directory.
        File shared = null;
        File dataDir = new File(context.getFilesDir().getParent());
        for (File file : dataDir.listFiles()) {
            if (file.getName().equalsIgnoreCase("shared_prefs")) {
                shared = file;
                break;
            }
        }

        if (shared == null) {
            return;
        }

        // Every file whose name contains the user's store name is cleared. Android saves each
        // SharedPreferences file as its name plus .xml, so the suffix is dropped to get back the
        // store name that removePreferences expects.
        for (File file : shared.listFiles()) {
            String fileName = replaceUserName(AppConstants.USER_PREFERENCES_NAME, user.getUserInternalKey());
            if (file.getName().contains(fileName)) {
                removePreferences(file.getName().replace(".xml", ""));
            }
        }
    }

    public void switchUser(final User user, final RepositoryCallback callback) {
        // The user is marked selected before the sync, so the record that gets saved carries the
        // flag. The save starts only after syncUser succeeds. A sync failure reaches callback when
        // callback is not null, and a save failure reaches it through the repository.
        user.setSelected(true);

        database.syncUser(new RepositoryCallback() {
            @Override
            public void onSuccess() {

                database.saveAsyncWithKey(user, "", callback);
            }

            @Override
            public void onError(Throwable exception) {

                if (callback != null) {
                    callback.onError(exception);
                }
            }
        });
    }

    public void saveEventAnswer(User user, Integer id, String answer) {
        // id must not be null, because it is unboxed for Integer.toString.
        String value = AppConstants.KEY_EVENT_ANSWER.replace("{id}", Integer.toString(id));
        putStringPreference(getUserKeyedPreference(AppConstants.EVENT_ANSWERS_PREFERENCES, user), value, answer);
    }

    public void saveToken(String token) {
        putStringPreference(AppConstants.SESSION_PREFERENCES, AppConstants.KEY_TOKEN, token);
    }

    public void putBooleanPreference(String name, String key, Boolean value) {
        getPreferences(name).putBoolean(key, value);
    }

    public void putIntegerPreference(String name, String key, Integer value) {
        getPreferences(name).putInt(key, value);
    }

    public void putLongPreference(String name, String key, Long value) {
        getPreferences(name).putLong(key, value);
    }

    public void putStringPreference(String name, String key, String value) {
        getPreferences(name).putString(key, value);
    }

    public void saveUsers(final List<User> users, final RepositoryCallback callback) {

        // The first user becomes the selected one, so an empty list throws
        // IndexOutOfBoundsException before anything is synced. The list is saved only after
        // syncUser succeeds.
        users.get(0).setSelected(true);

        database.syncUser(new RepositoryCallback() {
            @Override
            public void onSuccess() {

                database.saveListWithKey(users, "", callback);
            }

            @Override
            public void onError(Throwable throwable) {

                if (callback != null) {
                    callback.onError(throwable);
                }
            }
        });
    }

    public int getIntegerPreference(String name, String key, Integer defaultValue) {
        return getPreferences(name).getInt(key, defaultValue);
    }

    public Long getLongPreference(String name, String key) {
        // A missing key reads as 0, which getTimestampPreference treats as absent.
        return getPreferences(name).getLong(key, Long.parseLong("0"));
    }

    /**
     * A stored value is returned exactly as it was saved, with nothing stripped.
     */
    public synchronized String getDefaultBaseUrl() {
        String defaultUrl = getStringPreference(AppConstants.DEFAULT_URL_PREFERENCES, AppConstants.KEY_DEFAULT_URL);

        // Without a stored value the built-in host is used, stripped of scheme and slashes
        if (AppUtils.isNullOrEmpty(defaultUrl)) {
            defaultUrl = "https://portal.example";
            defaultUrl = defaultUrl.replace("http://", "").replace("https://", "").replace("/", "");
        }

        return defaultUrl;
    }

    // With no session: the server chosen on the login screen, else the pre-login API
    public String getPreLoginBaseUrl() {
        String baseUrl = getStringPreference("br.com.eem.colegiovip", "baseUrl");
        return AppUtils.isNullOrEmpty(baseUrl) ? context.getString(R.string.base_api_pre_login) : baseUrl;
    }

    public String getUserAvatarUrl(User user) {
        return getUserKeyedPreference(getUserKeyedPreference(AppConstants.USER_URLS_PREFERENCES, user), AppConstants.KEY_AVATAR_URL);
    }

    /**
     * This check and the next three read a user-keyed flag from the default SharedPreferences.
     * Animation, sound and vibration default to on and notifications to off; a null user reads the
     * bare key.
     */
    public boolean isAnimationEnabled(User user) {
        boolean defaultValue = true;
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(getUserKeyedPreference(AppConstants.KEY_ANIMATION_ENABLED, user), defaultValue);
    }

    public boolean isSoundEnabled(User user) {
        boolean defaultValue = true;
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(getUserKeyedPreference(AppConstants.KEY_SOUND_ENABLED, user), defaultValue);
    }

    public boolean isVibrationEnabled(User user) {
        boolean defaultValue = true;
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(getUserKeyedPreference(AppConstants.KEY_VIBRATION_ENABLED, user), defaultValue);
    }

    public boolean isNotificationEnabled(User user) {
        boolean defaultValue = false;
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(getUserKeyedPreference(AppConstants.KEY_NOTIFICATION_ENABLED, user), defaultValue);
    }

    public String getNewsUrlById(final User user, Integer id) {
        // Unlike getEventUrl, a null id is accepted here and yields null.
        if (id == null || id < 0) {
            return null;
        }
        String value = AppConstants.KEY_NEWS_ANSWER.replace("{id}", Integer.toString(id));

        return getUserKeyedPreference(getUserKeyedPreference(AppConstants.NEWS_ANSWERS_PREFERENCES, user), value);
    }

    public String replaceUserEmail(String source, User user) {
        // Puts the email, not the internal key, into the same {userName} placeholder. A null user
        // leaves the template unchanged.
        return user != null ? source.replace("{userName}", user.getEmail()) : source;
    }

    /**
     * The repository must be a Repository and the current user a RealmModel, or the casts throw
     * ClassCastException. The sync starts right after the save is requested, without waiting for
     * its callback.
     */
    public void clearDatabase(RepositoryCallback callback) {

        ((Repository) database).saveAsync((RealmModel) getCurrentUser(), callback);
        clearSelectedUser(null);
    }

    public void saveEventAnswerIfPresent(User user, Integer id, String answer) {
        // Writes to the news-answers store under the news key template, and only when there is an
        // id and the answer is not empty.
        if (id != null && !TextUtils.isEmpty(answer)) {
            String value = AppConstants.KEY_NEWS_ANSWER.replace("{id}", Integer.toString(id));
            putStringPreference(getUserKeyedPreference(AppConstants.NEWS_ANSWERS_PREFERENCES, user), value, answer);
        }
    }

    public void saveNewsAnswer(User user, NewsItem newsItem) {
        // Event answers are always written, even when empty; every other item goes through the
        // check in saveEventAnswerIfPresent.
        if (newsItem instanceof Event) {
            saveEventAnswer(user, newsItem.getId(), newsItem.getAnswer());
        } else {
            saveEventAnswerIfPresent(user, newsItem.getId(), newsItem.getAnswer());
        }
    }

    public void saveUserToken(String token) {
        // Writes to KEY_USER_NAME, the same key that saveUserName writes and getUserDefaultsKey
        // reads, so whichever call writes last wins.
        putStringPreference(AppConstants.SESSION_PREFERENCES, AppConstants.KEY_USER_NAME, token);
    }

    public String getToken() {
        return getStringPreference(AppConstants.SESSION_PREFERENCES, AppConstants.KEY_TOKEN);
    }

    public String getUserSettingsUrl(User user) {
        return getUserKeyedPreference(getUserKeyedPreference(AppConstants.USER_URLS_PREFERENCES, user), AppConstants.KEY_SETTINGS_URL);
    }

    /**
     * Internal key 42 turns a template that contains {userName} into one that contains 42. A null
     * user returns the template unchanged.
     */
    public String getUserKeyedPreference(String basePreference, User user) {
        return user != null ? replaceUserName(basePreference, user.getUserInternalKey()) : basePreference;
    }

    /**
     * This overload only reads a string from the named store. A String second argument selects it
     * at compile time, and a User selects the overload above.
     */
    public String getUserKeyedPreference(String name, String key) {
        return getStringPreference(name, key);
    }

    public void saveUser(User user, RepositoryCallback callback) {
        database.saveAsyncWithKey(user, "", callback);
    }

    public String getStringPreference(String name, String key) {
        return getPreferences(name).getString(key, (String) null);
    }

    public void clearDatabaseIfUsers(RepositoryCallback callback) {
        database.removeUser(callback);
    }

    public void saveUserName(String userName) {
        putStringPreference(AppConstants.SESSION_PREFERENCES, AppConstants.KEY_USER_NAME, userName);
    }

    public Boolean getBooleanValue(String name, String key) {
        return getBooleanPreference(name, key, false);
    }

    public String getUserDefaultsKey() {
        return getStringPreference(AppConstants.SESSION_PREFERENCES, AppConstants.KEY_USER_NAME);
    }

    public String getUserMenuUrl(User user) {
        return getUserKeyedPreference(getUserKeyedPreference(AppConstants.USER_URLS_PREFERENCES, user), AppConstants.KEY_MENU_URL);
    }

    public void removePreferences(String name) {
        getPreferences(name).clear();
    }

    public int getIntegerValue(String name, String key) {
        return getIntegerPreference(name, key, 0);
    }

    public User getCurrentUser() {
        User user = database.currentUser();
        boolean isUserBaseUrlInvalid = false;

        if (user != null) {
            final String baseUrl = user.getBaseUrl();
            // A slash anywhere in the stored base URL marks it invalid; a bare host, like the one
            // getDefaultBaseUrl builds, passes.
            isUserBaseUrlInvalid = AppUtils.isNullOrEmpty(baseUrl) || baseUrl.contains("/");
        }

        // Without a stored user the one kept as JSON is used; either way it is saved again with the default host
        if ((user == null || isUserBaseUrlInvalid)) {
            // An invalid user is repaired in place. With no user at all, the JSON fallback is
            // loaded, and if that is null too the method returns null without saving anything.
            final User defaultUser = isUserBaseUrlInvalid ? user : loadDefaultUser();
            user = defaultUser;

            if (defaultUser != null) {
                defaultUser.setSelected(true);

                // The fixed id -100 and the default host are written onto the user before the
                // save, and the method returns this user without waiting for the save's callback.
                defaultUser.setId(-100);
                defaultUser.setBaseUrl(getDefaultBaseUrl());

                database.saveAsyncWithKey(defaultUser, "", new RepositoryCallback() {
                    @Override
                    public void onSuccess() {
                        try {
                            DatabaseMigrator.migrateAll(context, defaultUser);
                            // After migration the stored JSON is replaced with an empty string, so
                            // loadDefaultUser returns null from then on and the fallback is not
                            // used again. If migration fails, it is logged and this step is
                            // skipped.
                            putStringPreference(AppConstants.SESSION_PREFERENCES, AppConstants.KEY_DEFAULT_USER, "");
                        } catch (Exception exception) {
                            Log.e("Save Error exception", exception.getMessage());
                            exception.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.e("Save Error exception", throwable.getMessage());
                    }
                });
            }
        }

        return user;
    }

    public String getUserProfileUrl(User user) {
        return getUserKeyedPreference(getUserKeyedPreference(AppConstants.USER_URLS_PREFERENCES, user), AppConstants.KEY_PROFILE_URL);
    }

    public List<User> getAllUsers() {
        // Each user is copied before database.clear() runs, so the returned list holds objects
        // separate from those the repository held. A null query result gives an empty list.
        final List<User> userList = database.queryAll();
        final List<User> duplicatedList = new ArrayList<>();

        if (userList != null) {
            for (User user : userList) {
                duplicatedList.add(user.copy());
            }
        }

        database.clear();

        return duplicatedList;
    }

    public long getUserCount() {
        return database.count();
    }

    public String getUserNotificationsUrl(User user) {
        return getUserKeyedPreference(getUserKeyedPreference(AppConstants.USER_URLS_PREFERENCES, user), AppConstants.KEY_NOTIFICATIONS_URL);
    }

    public String getUserMessagesUrl(User user) {
        return getUserKeyedPreference(getUserKeyedPreference(AppConstants.USER_URLS_PREFERENCES, user), AppConstants.KEY_MESSAGES_URL);
    }

    public String getUserGradesUrl(User user) {
        return getUserKeyedPreference(getUserKeyedPreference(AppConstants.USER_URLS_PREFERENCES, user), AppConstants.KEY_GRADES_URL);
    }

    public String getPermissionsUrl(User user) {
        return getUserKeyedPreference(getUserKeyedPreference(AppConstants.PERMISSIONS_PREFERENCES, user), AppConstants.KEY_PERMISSIONS_URL);
    }

    public UserPermissions getUserPermissions(User user) {
        // Only the exclusive-access flag is read, with a default of false.
        Boolean onMyWay = getBooleanPreference(getUserKeyedPreference(AppConstants.PERMISSIONS_PREFERENCES, user), AppConstants.KEY_EXCLUSIVE_ACCESS, false);
        UserPermissions permissions = new UserPermissions();
        permissions.setExclusiveOnMyWayAccess(onMyWay);
        return permissions;
    }

    public void clearUserSession(User user) {
        // Clears three stores: the one keyed by internal key, the one keyed by email, and the one
        // named by the bare template. With a null user all three names equal the template, so that
        // one store is cleared three times.
        removePreferences(getUserKeyedPreference(AppConstants.PERMISSIONS_PREFERENCES, user));
        removePreferences(replaceUserEmail(AppConstants.PERMISSIONS_PREFERENCES, user));
        removePreferences(AppConstants.PERMISSIONS_PREFERENCES);
    }
}
