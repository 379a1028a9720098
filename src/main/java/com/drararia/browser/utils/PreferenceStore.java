/*
 * Static key-value store over one private SharedPreferences file, with typed setters and getters
 * for boolean, String, int, long and float. Every method first makes sure the shared prefs field
 * is loaded, so any method can be the first call. Each setter commits a one-value edit straight
 * away. The Mapped variants pass the key through KeyMapper.mapKey before touching the file, so a
 * value saved by a Mapped setter is read back by the Mapped getter of the same type given the same
 * key. The key constants name the settings that other classes store here.
 */
package com.drararia.browser.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    
    private static String TAG = PreferenceStore.class.getSimpleName();
    
    /**
     * Name of the file; all keys, mapped or not, share it.
     */
    private static final String CONFIG_FILE_NAME = "config";
    
    public static final String HOST_URL_KEY = "hostUrl";
    public static final String VERSION_KEY = "version";
    public static final String WX_SHARED_ENABLE_KEY = "wxSharedEnable";
    public static final String WX_LOGIN_ENABLE_KEY = "wxLoginEnable";
    public static final String WX_APP_ID_KEY = "wxAppID";
    public static final String WX_APP_SECRET_KEY = "wxAppSecret";
    public static final String LOAD_PROGRESS_STYLE_KEY = "loadProgressStyle";
    public static final String AD_ENABLE_KEY = "AdEnable";
    public static final String AD_URL_KEY = "AdURL";
    public static final String AD_IMAGE_URL_KEY = "AdImageURL";
    public static final String AD_DISPLAY_COUNT_KEY = "AdDisplayCount";
    public static final String SPLASH_TIME_KEY = "splashTime";
    public static final String SHOW_NAVIGATION_BAR_KEY = "showNavicationBar";
    public static final String NAVIGATION_TXT_COLOR_KEY = "navicationTxtColor";
    public static final String REFRESH_KEY = "refresh";
    public static final String SHOW_KEY = "show";
    public static final String DISPLAY_TIMES_KEY = "displaytimes";
    public static final String IMAGE_LOAD_SUCCESS_KEY = "imageloadSucess";
    public static final String START_PAGE_IMAGE_URL_KEY = "startPageImageURL";
    public static final String UPDATA_VERSION_KEY = "updataVersion";
    public static final String SHOW_PROGRESS_BAR_KEY = "showProgressBar";
    public static final String AD_DISPLAY_TIME_KEY = "AdDisplayTime";
    /**
     * The key string ends with a space, as does the one in LOCATION_ENABLE_KEY, so code must use
     * the constant rather than retype the name.
     */
    public static final String CLEAN_CACHE_ENABLE_KEY = "cleanCacheEnable ";
    public static final String NAVIGATION_BG_COLOR_KEY = "navicationBgColor";
    public static final String LOCATION_ENABLE_KEY = "locationEnable ";
    
    /**
     * Loaded from the Context passed to whichever method runs first, and kept for the life of the
     * process; the Context given to later calls is not used for the lookup.
     */
    private static SharedPreferences prefs;

    /**
     * *************************************************************************
     * Save
     * **************************************************************************
     */
    public static void setBoolean(Context context, String key, boolean value) {
        // MODE_PRIVATE makes the file readable only by this app.
        if (prefs == null) {
            prefs = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        }
        // commit() writes to disk before it returns, so calling this on the main thread waits for
        // the write; its boolean result is dropped.
        prefs.edit().putBoolean(key, value).commit();
    }

    public static void setBooleanMapped(Context context, String key, boolean value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        }
        // Stored under the mapped key, so read it back with getBooleanMapped and the same unmapped
        // key.
        prefs.edit().putBoolean(KeyMapper.mapKey(key), value).commit();
    }

    public static void setString(Context context, String key, String value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        }
        prefs.edit().putString(key, value).commit();
    }

    public static void setStringMapped(Context context, String key, String value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        }
        prefs.edit().putString(KeyMapper.mapKey(key), value).commit();
    }
    
    /**
     * Removes every entry in the file, mapped keys included, in one commit.
     */
    public static void clear(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        }
        prefs.edit().clear().commit();
    }

    /**
     * Stores a 64-bit value; a number such as System.currentTimeMillis() fits here but overflows
     * an int, so read it with getLong.
     */
    public static void setLong(Context context, String key, long value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        }
        prefs.edit().putLong(key, value).commit();
    }

    public static void setLongMapped(Context context, String key, long value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        }
        prefs.edit().putLong(KeyMapper.mapKey(key), value).commit();
    }

    public static void setInt(Context context, String key, int value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        }
        prefs.edit().putInt(key, value).commit();
    }

    public static void setIntMapped(Context context, String key, int value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        }
        prefs.edit().putInt(KeyMapper.mapKey(key), value).commit();
    }

    /**
     * The value is stored as a float, so reading the same key with getInt or getLong throws
     * ClassCastException.
     */
    public static void setFloat(Context context, String key, float value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        }
        prefs.edit().putFloat(key, value).commit();
    }

    public static void setFloatMapped(Context context, String key, float value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        }
        prefs.edit().putFloat(KeyMapper.mapKey(key), value).commit();
    }

    /**
     * *************************************************************************
     * Load
     * **************************************************************************
     */
    public static String getString(Context context, String key, String defaultValue) {
        // Returns defaultValue when the key is absent; if the key holds a value of another type,
        // SharedPreferences throws ClassCastException instead.
        if (prefs == null) {
            prefs = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        }

        return prefs.getString(key, defaultValue);
    }

    /**
     * Reads the entry under KeyMapper.mapKey(key), matching setStringMapped; pass the same raw key
     * that was used when saving.
     */
    public static String getStringMapped(Context context, String key, String defaultValue) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        }
        return prefs.getString(KeyMapper.mapKey(key), defaultValue);
    }

    /**
     * An int is needed here: a long or float saved under this key does not convert and makes the
     * read throw.
     */
    public static int getInt(Context context, String key, int defaultValue) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        }

        return prefs.getInt(key, defaultValue);
    }

    public static int getIntMapped(Context context, String key, int defaultValue) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        }

        return prefs.getInt(KeyMapper.mapKey(key), defaultValue);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        }

        return prefs.getLong(key, defaultValue);
    }

    public static long getLongMapped(Context context, String key, long defaultValue) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        }
        return prefs.getLong(KeyMapper.mapKey(key), defaultValue);
    }

    /**
     * Returns the stored float or defaultValue; an int saved under the same key is not converted.
     */
    public static float getFloat(Context context, String key, float defaultValue) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        }

        return prefs.getFloat(key, defaultValue);
    }

    public static float getFloatMapped(Context context, String key, float defaultValue) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        }
        return prefs.getFloat(KeyMapper.mapKey(key), defaultValue);
    }

    /**
     * For example, getBoolean(ctx, AD_ENABLE_KEY, false) returns false until setBoolean stores a
     * value under "AdEnable".
     */
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        }
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * Pairs with setBooleanMapped; defaultValue comes back when the mapped key has no entry.
     */
    public static boolean getBooleanMapped(Context context, String key, boolean defaultValue) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        }
        return prefs.getBoolean(KeyMapper.mapKey(key), defaultValue);
    }
}
