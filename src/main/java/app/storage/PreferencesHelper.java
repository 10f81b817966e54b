/*
 * Static helpers over Android SharedPreferences files, opened in private mode through
 * ReadApplication.instance. Each getter and writer has one overload that takes a file name and one
 * that uses defaultPrefsName, so changing that field redirects every short overload. Every write
 * builds a one-change editor and picks apply or commit through the same SdkVersion check.
 * Serializable objects are stored as Base64 text of their Java-serialized bytes. saveObject and
 * putObject write that text, getObject reads it back, and both sides must use the same file and
 * key.
 */
package app.storage;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Base64;

import com.solritec.fqyd.read.ReadApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Set;

/**
 * SharedPreferences访问类。
 */
public final class PreferencesHelper {
    /**
     * Changing this later makes short-overload reads look in a different file from the one earlier
     * writes went to.
     */
    public static String defaultPrefsName = "Preferences";

    public static void setDefaultPrefsName(String prefsName) {
        defaultPrefsName = prefsName;
    }

    public static String getDefaultPrefsName() {
        return defaultPrefsName;
    }

    /**
     * Opens the named file on each call. ReadApplication.instance must already be set, or this
     * throws NullPointerException.
     */
    public static SharedPreferences getPrefs(String prefsName) {
        return ReadApplication.instance.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static void putBoolean(String key, boolean value) {
        putBoolean(defaultPrefsName, key, value);
    }

    public static void putBoolean(String prefsName, String key, boolean value) {

        // apply updates memory at once and writes to disk in the background; commit writes
        // synchronously and returns a success flag, which is ignored here. Every writer below uses
        // the same split.
        if (SdkVersion.isAtLeast(Build.VERSION_CODES.GINGERBREAD)) {
            getPrefs(prefsName).edit().putBoolean(key, value).apply();
        } else {
            getPrefs(prefsName).edit().putBoolean(key, value).commit();
        }
    }

    public static void putFloat(String key, float value) {
        putFloat(defaultPrefsName, key, value);
    }

    public static void putFloat(String prefsName, String key, float value) {
        if (SdkVersion.isAtLeast(Build.VERSION_CODES.GINGERBREAD)) {
            getPrefs(prefsName).edit().putFloat(key, value).apply();
        } else {
            getPrefs(prefsName).edit().putFloat(key, value).commit();
        }
    }

    public static void putInt(String key, int value) {
        putInt(defaultPrefsName, key, value);
    }

    public static void putInt(String prefsName, String key, int value) {
        if (SdkVersion.isAtLeast(Build.VERSION_CODES.GINGERBREAD)) {
            getPrefs(prefsName).edit().putInt(key, value).apply();
        } else {
            getPrefs(prefsName).edit().putInt(key, value).commit();
        }
    }

    public static void putLong(String key, long value) {
        putLong(defaultPrefsName, key, value);
    }

    public static void putLong(String prefsName, String key, long value) {
        if (SdkVersion.isAtLeast(Build.VERSION_CODES.GINGERBREAD)) {
            getPrefs(prefsName).edit().putLong(key, value).apply();
        } else {
            getPrefs(prefsName).edit().putLong(key, value).commit();
        }
    }

    public static void putString(String key, String value) {
        putString(defaultPrefsName, key, value);
    }

    public static void putString(String prefsName, String key, String value) {
        if (SdkVersion.isAtLeast(Build.VERSION_CODES.GINGERBREAD)) {
            getPrefs(prefsName).edit().putString(key, value).apply();
        } else {
            getPrefs(prefsName).edit().putString(key, value).commit();
        }
    }

    /**
     * 从SharedPreferences中读取实现了Serializable的对象
     */
    @TargetApi(Build.VERSION_CODES.FROYO)
    public static <C extends Serializable> C getObject(String prefsName, String key, C defaultObject) {
        SharedPreferences sp = getPrefs(prefsName);
        String productBase64 = sp.getString(key, null);
        // A missing key returns defaultObject without decoding anything.
        if (productBase64 == null) {
            return defaultObject;
        }
        //读取字节
        byte[] base64 = productBase64.getBytes();
        //封装到字节流
        ByteArrayInputStream bais = null;
        //再次封装
        ObjectInputStream bis = null;
        // Any failure here, such as bad Base64, a class that no longer deserializes or an I/O
        // error, falls to the catch and returns defaultObject. A corrupt entry therefore reads as
        // absent but stays stored.
        try {
            //解码
            byte[] buffer = Base64.decode(base64, Base64.DEFAULT);
            //字节数组输入流
            bais = new ByteArrayInputStream(buffer);
            //封装到对象流
            bis = new ObjectInputStream(bais);
            //读取对象
            @SuppressWarnings("unchecked")
            C readObject = (C) bis.readObject();
            // The cast to C is unchecked and erased, so a stored object of another type is not
            // caught here. The ClassCastException appears where the caller uses the result.
            return readObject;
        } catch (Exception e) {
            return defaultObject;
        } finally {
            //关闭流
            if (bis != null) {
                // Close errors are ignored, because the object has already been read or the
                // default chosen.
                try {
                    bis.close();
                } catch (IOException e) {
                }
            }
            if (bais != null) {
                try {
                    bais.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * 从默认的SharedPreferences中读取实现了Serializable的对象
     */
    @TargetApi(Build.VERSION_CODES.FROYO)
    public static <C extends Serializable> C getObject(String key, C defaultObject) {
        return getObject(defaultPrefsName, key, defaultObject);
    }

    /**
     * 向默认的SharedPreferences中写入实现了Serializable的对象
     */
    @TargetApi(Build.VERSION_CODES.FROYO)
    public static <C extends Serializable> void putObject(String key, C object) {
        saveObject(defaultPrefsName, key, object);
    }

    /**
     * 向SharedPreferences中写入实现了Serializable的对象
     */
    @TargetApi(Build.VERSION_CODES.FROYO)
    public static <C extends Serializable> void saveObject(String prefsName, String key, C object) {
        //字节输出流
        ByteArrayOutputStream baos = null;
        //封装到对象流
        ObjectOutputStream oos = null;
        // Round trip example: saving an ArrayList of strings stores its serialized bytes as Base64
        // text, which getObject decodes and deserializes into an equal list.
        try {
            //创建字节输出流
            baos = new ByteArrayOutputStream();
            //再次封装
            oos = new ObjectOutputStream(baos);
            //将对象写入字节流
            oos.writeObject(object);
            //将字节流编码成base64的字符串
            byte[] bytes = Base64.encode(baos.toByteArray(), Base64.DEFAULT);
            // Base64.DEFAULT output holds only ASCII characters and line breaks, so new
            // String(bytes) does not depend on the platform charset, and decoding with the same
            // flag accepts it.
            if (SdkVersion.isAtLeast(Build.VERSION_CODES.GINGERBREAD)) {
                getPrefs(prefsName).edit().putString(key, new String(bytes)).apply();
            } else {
                getPrefs(prefsName).edit().putString(key, new String(bytes)).commit();
            }
        } catch (IOException e) {
            // A serialization failure, such as NotSerializableException from a field that isn't
            // Serializable, becomes an unchecked exception, and nothing is stored.
            throw new RuntimeException(e);
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                }
            }
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                }
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Set<String> getStringSet(String key, Set<String> defaultValue) {
        return getStringSet(defaultPrefsName, key, defaultValue);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void putStringSet(String key, Set<String> set) {
        putStringSet(defaultPrefsName, key, set);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getBoolean(defaultPrefsName, key, defaultValue);
    }

    /**
     * Overloads without a prefsName argument use the default file; the others take prefsName.
     */
    public static float getFloat(String key, float defaultValue) {
        return getFloat(defaultPrefsName, key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return getInt(defaultPrefsName, key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return getLong(defaultPrefsName, key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return getString(defaultPrefsName, key, defaultValue);
    }

    /**
     * Returns defaultValue only when the key is absent. For a key stored with another type,
     * SharedPreferences throws ClassCastException, and the same holds for every typed getter here.
     */
    public static String getString(String prefsName, String key, String defaultValue) {
        return getPrefs(prefsName).getString(key, defaultValue);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Set<String> getStringSet(String prefsName, String key, Set<String> defaultValue) {
        // The returned set may be the instance held by SharedPreferences. Copy it before changing
        // it, and store changes with putStringSet.
        return getPrefs(prefsName).getStringSet(key, defaultValue);
    }

    public static boolean getBoolean(String prefsName, String key, boolean defaultValue) {
        return getPrefs(prefsName).getBoolean(key, defaultValue);
    }

    public static float getFloat(String prefsName, String key, float defaultValue) {
        return getPrefs(prefsName).getFloat(key, defaultValue);
    }

    public static int getInt(String prefsName, String key, int defaultValue) {
        return getPrefs(prefsName).getInt(key, defaultValue);
    }

    public static long getLong(String prefsName, String key, long defaultValue) {
        return getPrefs(prefsName).getLong(key, defaultValue);
    }

    /**
     * Removing a key that does not exist leaves the file unchanged.
     */
    public static void remove(String prefsName, String key) {
        if (SdkVersion.isAtLeast(Build.VERSION_CODES.GINGERBREAD)) {
            getPrefs(prefsName).edit().remove(key).apply();
        } else {
            getPrefs(prefsName).edit().remove(key).commit();
        }
    }

    public static void remove(String key) {
        remove(defaultPrefsName, key);
    }

    /**
     * Empties the whole named file, including any objects written by saveObject.
     */
    public static void clear(String prefsName) {
        if (SdkVersion.isAtLeast(Build.VERSION_CODES.GINGERBREAD)) {
            getPrefs(prefsName).edit().clear().apply();
        } else {
            getPrefs(prefsName).edit().clear().commit();
        }
    }

    /**
     * Clears only the file named by defaultPrefsName at the time of the call.
     */
    public static void clear() {
        clear(defaultPrefsName);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void putStringSet(String prefsName, String key, Set<String> set) {
        if (SdkVersion.isAtLeast(Build.VERSION_CODES.GINGERBREAD)) {
            getPrefs(prefsName).edit().putStringSet(key, set).apply();
        } else {
            getPrefs(prefsName).edit().putStringSet(key, set).commit();
        }
    }
}
