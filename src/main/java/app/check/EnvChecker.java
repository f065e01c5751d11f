/*
 * Static helpers the app runs around its features. The licence checks decrypt stored values and
 * compare them with the clock. The Xposed-and-licence gate either runs a PassCallback or shows a
 * tip. Location and overlay checks come with dialogs that open the matching system settings
 * screen, and further helpers compute the route step and exit when a debugger is attached. The
 * licence checks read the same two keys from two stores, the app's shared values and the device
 * values, and isPremium picks between them by whether Xposed is in use. Nothing here keeps state,
 * and every call reads settings afresh.
 */
package app.check;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Debug;
import android.os.Process;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.calnorio.hiddroid.R;
import com.calnorio.hiddroid.hook.SettingsForHook;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.base2.BaseApplication;
import app.callback.VipCallback;

/**
 * Checks of the app's environment (Xposed, licence, GPS, overlay, mock location, debugger) and the
 * tips shown when one is missing.
 */
public class EnvChecker {

    /**
     * The key the drawer header (base3.BaseActivity) decrypts the stored licence with; the checks
     * here decide the same way.
     */
    private static final String LICENCE_KEY = "AES_KEY_16_BYTES";

    /**
     * Metres along a meridian per degree of latitude (WGS84 equatorial radius).
     */
    private static final double METRES_PER_DEGREE = 6378137.0 * Math.PI / 180.0;

    /**
     * What runs once a gated feature may be used.
     */
    public interface PassCallback {
        /**
         * showXposedOrUpgradeTip calls it with true.
         */
        void onPass(boolean value);
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * @param seconds time in seconds, as history records store it
     */
    public static String formatTimestamp(long seconds) {
        // Seconds are scaled to milliseconds first; for example, 90 becomes 90000 ms, shown in the
        // default time zone. A fresh SimpleDateFormat per call keeps concurrent callers from
        // sharing one, since that class is not thread-safe.
        return DateFormatter.format(seconds * 1000, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()));
    }

    public static void setMenuTitleColor(MenuItem item, int colorRes, Context context) {
        // The span runs from 0 to the title's length, so every character takes the color. colorRes
        // is a color resource id resolved against context.
        SpannableString colored = new SpannableString(item.getTitle());
        colored.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), 0, colored.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        item.setTitle(colored);
    }

    /**
     * The licence stored in the app's settings is in force.
     */
    public static boolean isVipActive(Context context) {
        // Both values come from the app's shared settings. An unset expiry makes isLicenceValid
        // return false, while an unset system date only removes that lower bound.
        return isLicenceValid((String) PreferenceHelper.getSharedValue(context, "xposed_vip_value", ""),
                (String) PreferenceHelper.getSharedValue(context, "system_date", ""),
                System.currentTimeMillis());
    }

    /**
     * The licence stored on the Xposed side is in force.
     */
    public static boolean isXposedVipActive(Context context) {
        // The same rule as isVipActive, but both values are read through
        // PreferenceHelper.getDeviceValue, the store ConfigStore writes to.
        return isLicenceValid((String) PreferenceHelper.getDeviceValue(context, "xposed_vip_value", ""),
                (String) PreferenceHelper.getDeviceValue(context, "system_date", ""),
                System.currentTimeMillis());
    }

    /**
     * The licence of the side in use (Xposed or not) is in force, as the drawer header shows it.
     */
    public static boolean isPremium(Context context) {
        // The choice follows SettingsForHook.isUseXposed at call time, so the answer changes if
        // that does.
        return SettingsForHook.isUseXposed() ? isXposedVipActive(context) : isVipActive(context);
    }

    /**
     * The drawer header's rule: the decrypted expiry (ms) is later than both now and the stored
     * system date. Anything that does not decrypt to a number is no licence.
     */
    static boolean isLicenceValid(String encryptedExpiry, String encryptedSystemDate, long now) {
        if (TextUtils.isEmpty(encryptedExpiry)) return false;
        // Zero stands for no stored system date, so the bound below then falls back to now alone.
        long systemDate = 0;
        if (!TextUtils.isEmpty(encryptedSystemDate)) {
            // The system date is optional: when it is missing or decrypts to nothing it stays 0.
            // Only a value that decrypts but does not parse rejects the licence.
            String decryptSystemDate = AesEcbCipher.decryptEcb(LICENCE_KEY, encryptedSystemDate);
            if (!TextUtils.isEmpty(decryptSystemDate)) {
                try {
                    // trim lets decrypted text with surrounding whitespace still parse as a
                    // number.
                    systemDate = Long.parseLong(decryptSystemDate.trim());
                } catch (NumberFormatException e) {
                    return false;
                }
            }
        }
        String decryptOtp = AesEcbCipher.decryptEcb(LICENCE_KEY, encryptedExpiry);
        if (TextUtils.isEmpty(decryptOtp)) return false;
        long activeDate;
        try {
            activeDate = Long.parseLong(decryptOtp.trim());
        } catch (NumberFormatException e) {
            return false;
        }
        // Strictly later, so an expiry equal to now has already run out. For example, expiry 5000,
        // now 3000 and stored date 6000 give a bound of 6000, so the licence fails although its
        // expiry is still ahead of the clock.
        return activeDate > Math.max(now, systemDate);
    }

    /**
     * The gate of the Xposed features: with Xposed active and a licence in force, callback runs;
     * otherwise a tip says what is missing: the Xposed framework (with the tutorial) or the
     * licence (with the unlock screen).
     */
    public static void showXposedOrUpgradeTip(Context context, VipCallback vipCallback, PassCallback callback) {
        // Xposed is checked before the licence, so a device without Xposed gets the tutorial tip
        // even when a licence is stored.
        if (!SettingsForHook.isUseXposed()) {
            new AlertDialog.Builder(context)
                    .setTitle("提示")
                    .setMessage("此功能需要激活Xposed框架后使用，请查看使用教程")
                    .setPositiveButton("使用教程", (dialog, which) -> vipCallback.onTutorial())
                    .setNegativeButton("取消", null)
                    .show();
        } else if (!isXposedVipActive(context)) {
            // Only the device-store licence from isXposedVipActive is checked here, whatever
            // isVipActive says.
            new AlertDialog.Builder(context)
                    .setTitle("提示")
                    .setMessage("此功能为专业版功能，请先解锁专业版")
                    .setPositiveButton("解锁专业版", (dialog, which) -> vipCallback.onUnlock())
                    .setNeutralButton("使用教程", (dialog, which) -> vipCallback.onTutorial())
                    .setNegativeButton("取消", null)
                    .show();
        } else {
            // Runs synchronously on the caller's thread, and only when both conditions hold. The
            // dialog branches never call it, and their cancel buttons call nothing.
            callback.onPass(true);
        }
    }

    public static boolean isGpsEnabled(Context context) {
        // Reports only whether the GPS provider is switched on, not whether a location fix is
        // available.
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static void showGpsDialog(Context context) {
        // The dialog only opens settings and reports nothing back, so callers must check
        // isGpsEnabled again afterwards.
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("GPS未开启，请打开GPS定位")
                .setPositiveButton("去设置", (dialog, which) ->
                        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton("取消", null)
                .show();
    }

    public static void showFloatingWindowTip(Context context) {
        // The package URI opens the overlay permission screen for this app directly instead of the
        // list of all apps.
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("需要悬浮窗权限，请允许本应用显示在其他应用上层")
                .setPositiveButton("去设置", (dialog, which) ->
                        context.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + context.getPackageName()))))
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Puts a test provider in place of GPS; false when this app is not the device's mock location
     * app.
     */
    public static boolean mockGpsProvider(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // The flags in order: requires network, satellite and cell, and has a monetary cost
            // are all false; supports altitude, speed and bearing are true; then low power and
            // fine accuracy.
            lm.addTestProvider(LocationManager.GPS_PROVIDER, false, false, false, false, true, true, true,
                    Criteria.POWER_LOW, Criteria.ACCURACY_FINE);
            lm.setTestProviderEnabled(LocationManager.GPS_PROVIDER, true);
            return true;
        } catch (SecurityException | IllegalArgumentException e) {
            // Either exception counts as failure, and nothing is left to undo because the provider
            // was not enabled.
            return false;
        }
    }

    public static void showMockLocationGuide(Context context) {
        // Opens developer options, where the mock location app is chosen; mockGpsProvider keeps
        // returning false until this app is selected there.
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("请在开发者选项中将本应用设为模拟位置信息应用")
                .setPositiveButton("去设置", (dialog, which) ->
                        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS)))
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Route step in degrees for a travel mode (0 walk, 1 ride, 2 drive): the distance covered in
     * one second at the route speed set in Settings (m/s). A speed that is not a positive number
     * counts as the default.
     */
    public static double getRatio(int mode) {
        // Reads settings through the application instance, so no Context argument is needed, but
        // BaseApplication.instance must be set.
        Context context = BaseApplication.instance;
        String key;
        int defaultRes;
        // Any mode other than 1 or 2, including negative values, is treated as walking.
        switch (mode) {
            case 1:
                key = "imitate_bike";
                defaultRes = R.string.setting_run_default;
                break;
            case 2:
                key = "imitate_drive";
                defaultRes = R.string.setting_bike_default;
                break;
            default:
                key = "imitate_walk";
                defaultRes = R.string.setting_walk_default;
                break;
        }
        // The default comes from string resources, so the stored and default speeds are both text
        // and are parsed the same way.
        String defaultSpeed = context.getString(defaultRes);
        String speed = (String) PreferenceHelper.getSharedValue(context, key, defaultSpeed);
        double metres;
        try {
            metres = Double.parseDouble(speed);
        } catch (NumberFormatException e) {
            metres = -1;
        }
        // The negated comparison also catches NaN, which fails every comparison. For example, "0",
        // "-3", "NaN" or text that does not parse all fall back to the default.
        if (!(metres > 0)) {
            // The default itself is parsed without a guard, so the resource must hold a valid
            // number.
            metres = Double.parseDouble(defaultSpeed);
        }
        // The divisor works out to about 111319.49 m per degree; for example, 1.4 m/s gives a step
        // of about 1.26e-5 degrees per second.
        return metres / METRES_PER_DEGREE;
    }

    /**
     * Closes the app when a debugger is attached or awaited.
     */
    public static void exitIfDebugging(Activity activity) {
        // Checks both a debugger that is already attached and a process that was started to wait
        // for one.
        if (Debug.isDebuggerConnected() || Debug.waitingForDebugger()) {
            // finishAffinity closes this task's activities first, and killing the process then
            // stops anything still running.
            activity.finishAffinity();
            Process.killProcess(Process.myPid());
        }
    }
}
