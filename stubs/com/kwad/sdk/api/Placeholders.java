// Stand-in for the Kuaishou (快手) ad SDK, which is not served here: how this stand-in's ads
// answer. Written from the app's calls, not from the real SDK.
package com.kwad.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * Answers come later on the main thread, as a network's do; every ad is a blank placeholder view.
 * A popup or full-screen ad is a dialog that plays for PLAY_MS and then closes by itself (or
 * earlier when the user closes it).
 */
final class Placeholders {
    static final int NOT_STARTED = 4000;
    static final long PLAY_MS = 3000;

    private Placeholders() {
    }

    static void later(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static View view(Context context, int heightDp) {
        View view = new View(context);
        view.setBackgroundColor(Color.LTGRAY);
        view.setMinimumHeight((int) (heightDp * context.getResources().getDisplayMetrics().density));
        return view;
    }

    /** Runs onShown the first time the view is on screen. */
    static void onFirstAttach(View view, Runnable onShown) {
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
    static void show(Activity activity, boolean fullScreen, Runnable onShown, Runnable onPlayed, Runnable onClosed) {
        Dialog dialog = fullScreen ? new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen) : new Dialog(activity);
        View view = new View(activity);
        view.setBackgroundColor(Color.DKGRAY);
        float density = activity.getResources().getDisplayMetrics().density;
        dialog.setContentView(view, fullScreen
                ? new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                : new ViewGroup.LayoutParams((int) (300 * density), (int) (250 * density)));
        dialog.setOnDismissListener(d -> onClosed.run());
        dialog.show();
        onShown.run();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (dialog.isShowing()) {
                onPlayed.run();
                dialog.dismiss();
            }
        }, PLAY_MS);
    }
}
