/*
 * Wraps one named SharedPreferences file, opened from the application object, with typed getters
 * and setters. getInstance lazily builds one shared instance; each of the three setters writes
 * through the same editor and commits synchronously before returning, so callers need no separate
 * save step.
 */
package app.support;

import android.content.Context;
import android.content.SharedPreferences;

import com.solritec.fqyd.read.ReadApplication;

public class AppPreferences {
    public static final String PREF_NAME = "IReader_pref";
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public static AppPreferences instance;

    /**
     * One editor is created here and reused by all setters, so writes from different threads go
     * through the same editor object.
     */
    public AppPreferences() {
        preferences = ReadApplication.ins().getSharedPreferences(PREF_NAME, Context.MODE_MULTI_PROCESS);
        editor = preferences.edit();
    }

    /**
     * Double-checked locking: the outer null check skips the lock once the instance exists, and
     * the inner check stops two racing threads from each creating one.
     */
    public static AppPreferences getInstance() {
        if (instance == null) {
            synchronized (AppPreferences.class) {
                if (instance == null) {
                    instance = new AppPreferences();
                }
            }
        }
        return instance;
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    /**
     * Takes no caller default: an absent key returns an empty string instead of null.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

}
