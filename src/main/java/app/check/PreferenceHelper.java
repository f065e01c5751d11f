package app.check;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings ("shared" values) and the values kept for the Xposed side ("device" values),
 * each in its own preferences file. A value is read and written as the type of the default or
 * value given: Integer or String.
 */
public class PreferenceHelper {

    private static final String SHARED_FILE = "share_data";
    private static final String DEVICE_FILE = "device_data";

    public static Object getSharedValue(Context context, String key, Object defaultValue) {
        return get(prefs(context, SHARED_FILE), key, defaultValue);
    }

    /**
     * @return whether the value was written
     */
    public static boolean putSharedValue(Context context, String key, Object value) {
        return put(prefs(context, SHARED_FILE), key, value);
    }

    public static Object getDeviceValue(Context context, String key, Object defaultValue) {
        return get(prefs(context, DEVICE_FILE), key, defaultValue);
    }

    public static boolean putDeviceValue(Context context, String key, Object value) {
        return put(prefs(context, DEVICE_FILE), key, value);
    }

    private static SharedPreferences prefs(Context context, String name) {
        return context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static Object get(SharedPreferences sp, String key, Object defaultValue) {
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        }
        return sp.getString(key, (String) defaultValue);
    }

    private static boolean put(SharedPreferences sp, String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, (String) value);
        }
        return editor.commit();
    }
}
