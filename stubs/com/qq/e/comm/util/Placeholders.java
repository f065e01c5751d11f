// Stand-in for the Tencent GDT (优量汇) ad SDK, which is not served here: how this stand-in's ads
// answer. Written from the app's calls, not from the real SDK.
package com.qq.e.comm.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.managers.GDTAdSdk;

/**
 * Answers come later on the main thread, as a network's do; every ad is a blank placeholder view.
 * A popup or full-screen ad is a dialog that plays for PLAY_MS and then closes by itself (or
 * earlier when the user closes it).
 */
public final class Placeholders {
    public static final long PLAY_MS = 3000;

    private Placeholders() {
    }

    public static void later(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void after(long delayMs, Runnable runnable) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMs);
    }

    /** The error a load gets when the SDK was not started for this application; else null. */
    public static AdError notStarted(Context context) {
        return GDTAdSdk.isStartedFor(context) ? null : new AdError(4000, "SDK not started");
    }

    public static View view(Context context, int heightDp) {
        View view = new View(context);
        view.setBackgroundColor(Color.LTGRAY);
        view.setMinimumHeight(dp(context, heightDp));
        return view;
    }

    /** Runs onShown the first time the view is on screen. */
    public static void onFirstAttach(View view, Runnable onShown) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                onShown.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /**
     * Shows a placeholder dialog (full screen, or a popup box): onShown at once, onPlayed when it
     * has played to the end, onClosed when it is gone (played or closed by the user).
     */
    public static void show(Activity activity, boolean fullScreen, Runnable onShown, Runnable onPlayed, Runnable onClosed) {
        Dialog dialog = fullScreen ? new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen) : new Dialog(activity);
        View view = new View(activity);
        view.setBackgroundColor(Color.DKGRAY);
        dialog.setContentView(view, fullScreen
                ? new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                : new ViewGroup.LayoutParams(dp(activity, 300), dp(activity, 250)));
        dialog.setOnDismissListener(d -> onClosed.run());
        dialog.show();
        onShown.run();
        after(PLAY_MS, () -> {
            if (dialog.isShowing()) {
                onPlayed.run();
                dialog.dismiss();
            }
        });
    }

    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }
}
