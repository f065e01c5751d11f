// Stand-in for the ByteDance (Pangle) ad SDK, which is not served here: how this stand-in's ads
// answer. Written from the app's calls, not from the real SDK.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Answers come later on the main thread, as a network's do; every ad is a blank placeholder view.
 * A full-screen ad is a full-screen dialog that plays for PLAY_MS and then closes by itself (or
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
     * Shows a full-screen placeholder: onShown at once, onPlayed when it has played to the end,
     * onClosed when it is gone (played or closed by the user).
     */
    static void showFullScreen(Activity activity, Runnable onShown, Runnable onPlayed, Runnable onClosed) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View view = new View(activity);
        view.setBackgroundColor(Color.DKGRAY);
        dialog.setContentView(view);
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
