/*
 * Static access to a private SharedPreferences file named "pocket_ad", obtained through
 * AppContextHolder's context on first use. Callers can store strings, read them with a default,
 * and read Gson-decoded objects back from stored JSON.
 */
package ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

public class PrefsCache {

    private final SharedPreferences prefs;
    private static PrefsCache instance;


    private PrefsCache(){
        prefs = AppContextHolder.getContext().getSharedPreferences("pocket_ad", Context.MODE_PRIVATE);
    }

    private static PrefsCache getInstance(){
        if (null == instance){
            synchronized (PrefsCache.class){
                if (null == instance){
                    instance = new PrefsCache();
                }
            }
        }
        return instance;
    }

    /**
     * A null or empty value is skipped, so it never overwrites a value already stored under the
     * key.
     */
    public static void putIfNotEmpty(String key, String value){
        if (TextUtils.isEmpty(value)){
            return;
        }
        putString(key, value);
    }


    public static void putString(String key, String value){
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // read right after a put already sees the new value.
        getInstance().prefs.edit().putString(key, value).apply();
    }

    public static String getStringOrEmpty(String key){
        return getString(key, "");
    }

    public static String getString(String key, String defValue){
        return getInstance().prefs.getString(key, defValue);
    }

    /**
     * Returns null when the key is absent or holds an empty string. A malformed stored JSON string
     * makes Gson throw, and the error is not caught here.
     */
    public static <T> T getObject(String key, Class<T> tClass){
        Gson gson = new Gson();
        String jsonStr = getStringOrEmpty(key);
        if (!TextUtils.isEmpty(jsonStr)){
            return gson.fromJson(jsonStr, tClass);
        }
        return null;
    }


}
