package com.calnorio.hiddroid.hook;

import android.content.Context;

import app.check.PreferenceHelper;

public class SettingsForHook {

    /**
     * False as written: the Xposed module, when the framework loads it into this app, hooks this
     * method to return true. Nothing else makes it true.
     */
    public static boolean isUseXposed() {
        return false;
    }

    /**
     * Xposed mode is in use: the module is active and the chosen run mode is 0 (Xposed).
     */
    public static boolean checkIsXposed(Context context) {
        return isUseXposed() && (int) PreferenceHelper.getSharedValue(context, "mode_switch_value", 1) == 0;
    }
}
