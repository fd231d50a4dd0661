/*
 * Static wrapper around one private SharedPreferences file. Every method first caches the
 * SharedPreferences from whichever context arrives first, then reads or writes one key. Writes use
 * commit, which blocks until the value is on disk. Objects are stored through Java serialization
 * as Base64 text under a string key, so putObject and getObject must be used as a pair and the
 * stored class must stay deserializable.
 */
package com.elvilin.gamebox.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Set;

public class PrefsHelper {
    /**
     * Shared by all methods; set once and reused no matter which context later calls pass.
     */
    private static SharedPreferences prefs;

    private static final String PREF_NAME = "shared_prefs";

    public static void putBoolean(Context context, String key, Boolean value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }
        // commit writes synchronously; its success flag is dropped here, unlike in putObject.
        prefs.edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, Boolean defValue) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }
        return prefs.getBoolean(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }
        prefs.edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key, String defValue) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }
        return prefs.getString(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }
        prefs.edit().putInt(key, value).commit();
    }

    public static int getInt(Context context, String key, int defValue) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }
        return prefs.getInt(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }
        prefs.edit().putLong(key, value).commit();
    }

    public static long getLong(Context context, String key, long defValue) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }
        return prefs.getLong(key, defValue);
    }

    public static void putStringSet(Context context, String key, Set<String> value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }
        prefs.edit().putStringSet(key, value).commit();
    }

    public static Set<String> getStringSet(Context context, String key, Set<String> defValue) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }
        // SharedPreferences returns its internal instance, so callers must not modify the returned
        // set.
        return prefs.getStringSet(key, defValue);
    }

    /**
     * Returns false on a serialization failure and otherwise the result of commit; the object and
     * everything it references must implement Serializable.
     */
    public static boolean putObject(Context context, String key, Object object) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            // Base64 turns the binary stream into text that can be stored as a String; the DEFAULT
            // flag inserts line breaks, which decode with the same flag accepts.
            String objectVal = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            return prefs.edit().putString(key, objectVal).commit();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Close failures are only printed, so they cannot replace the method's result.
            try {
                baos.close();
                if (oos != null) {
                    oos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static <T> T getObject(Context context, String key, Class<T> clazz) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }
        // A missing or empty value returns null without touching the decoder.
        String objectVal = prefs.getString(key, null);
        if (!TextUtils.isEmpty(objectVal)) {
            byte[] buffer = Base64.decode(objectVal, Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
            ObjectInputStream ois = null;
            try {
                ois = new ObjectInputStream(bais);
                return (T) ois.readObject();
            } catch (Exception e) {
                // Any decoding or deserialization failure is printed and falls through to null,
                // the same result as a missing key.
                e.printStackTrace();
            } finally {
                try {
                    bais.close();
                    if (ois != null) {
                        ois.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
