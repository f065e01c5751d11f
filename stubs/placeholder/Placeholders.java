// Stand-in helper shared by the stand-ins of the ad network SDKs (ByteDance, Kuaishou, Tencent GDT),
// which are not served here: how their placeholder ads answer. Written from the app's calls, not
// from the real SDKs.
package placeholder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.function.BooleanSupplier;

/**
 * Answers come later on the main thread, as a network's do; every ad is a blank placeholder view.
 * A popup or full-screen ad is a dialog that plays for PLAY_MS and then closes by itself (or
 * earlier when the user closes it).
 */
public final class Placeholders {
    public static final long PLAY_MS = 3000;

    public interface ErrorTarget {
        void onError(int code, String message);
    }

    private Placeholders() {
    }

    public static void later(Runnable runnable) {
        after(0, runnable);
    }

    public static void after(long delayMs, Runnable runnable) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMs);
    }

    /** Answers a load later: the load once the SDK is started, else an error. */
    public static void answer(BooleanSupplier started, ErrorTarget target, Runnable load) {
        later(() -> {
            if (started.getAsBoolean()) {
                load.run();
            } else {
                target.onError(4000, "SDK not started");
            }
        });
    }

    /** A placeholder of its ad kind's size: full width, heightDp high (a banner strip, a native card). */
    public static View view(Context context, int heightDp) {
        View view = new View(context);
        view.setBackgroundColor(Color.LTGRAY);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, heightDp)));
        return view;
    }

    /** A placeholder filling its parent, as a splash ad is. */
    public static View fullView(Context context) {
        View view = view(context, 0);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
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
