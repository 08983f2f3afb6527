/*
 * Wraps one named SharedPreferences file opened in private mode, with typed getters and single-key
 * setters.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {

    private SharedPreferences preferences;

    public PreferenceStore(Context context, String preferenceName) {
        preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    public void clear() {
        // apply() writes to disk in the background, unlike the setters below.
        preferences.edit().clear().apply();
    }

    public void putInt(String key, int value) {
        // Each setter opens its own editor, and commit() writes synchronously on the calling
        // thread, so setting several keys costs one disk write per key.
        preferences.edit().putInt(key, value).commit();
    }

    public void putBoolean(String key, Boolean value) {
        // The value is unboxed, so null throws NullPointerException; the same holds for putLong
        // and for a null default passed to getBoolean or getLong.
        preferences.edit().putBoolean(key, value).commit();
    }

    public void putLong(String key, Long value) {
        preferences.edit().putLong(key, value).commit();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public Boolean getBoolean(String key, Boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public Long getLong(String key, Long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
