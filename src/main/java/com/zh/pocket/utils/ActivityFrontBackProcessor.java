package com.zh.pocket.utils;

import ads.AdConfigUtil;
import ads.AppForegroundTracker;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;

import com.calnorio.hiddroid.ad.SplashADActivity;

/**
 * Shows the splash ad again when the app comes back to the front after it has been in the
 * background for at least the config's launch_interval_time (seconds).
 */
public class ActivityFrontBackProcessor {
    /** elapsedRealtime when the app last went to the background. */
    private static long backgroundSince;

    public static void onFrontBackChanged(boolean foreground) {
        if (!foreground) {
            backgroundSince = SystemClock.elapsedRealtime();
            return;
        }
        if (SystemClock.elapsedRealtime() - backgroundSince < AdConfigUtil.getLaunchIntervalTime() * 1000) {
            return;
        }
        Activity top = AppForegroundTracker.getInstance().getTopActivity(true);
        if (top == null) {
            return;
        }
        // start_app false: the splash closes back to the activity it was shown over.
        Intent intent = new Intent(top, SplashADActivity.class);
        intent.putExtra("start_app", false);
        top.startActivity(intent);
    }
}
