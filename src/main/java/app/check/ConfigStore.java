/*
 * Keeps a Context so callers can store integer settings without passing it each time. putInt
 * returns PreferenceHelper's success result unchanged.
 */
package app.check;

import android.content.Context;

/**
 * Settings the app hands to its Xposed side; they go where PreferenceHelper keeps the device
 * values.
 */
public class ConfigStore {

    private final Context context;

    public ConfigStore(Context context) {
        this.context = context;
    }

    public boolean putInt(String key, int value) {
        return PreferenceHelper.putDeviceValue(context, key, value);
    }
}
