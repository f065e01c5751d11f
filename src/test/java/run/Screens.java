/*
 * Static helpers shared by the screen tests and the start runs: they sign the package, find a
 * queued download, press Back, advance or poll the main looper, find text, and draw a screen to a
 * PNG. They all act on Robolectric's application and main looper, so they are called from the test
 * thread.
 */
package run;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.calnorio.hiddroid.hook.SettingsForHook;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What the starts and the screen tests share: an installed package's signing certificate, the main
 * looper run forward, and a picture of a screen.
 */
public final class Screens {
    private Screens() {
    }

    /** SettingsForHook.isUseXposed answering true (with instrumentedPackages "com.calnorio.hiddroid.hook"). */
    @Implements(SettingsForHook.class)
    public static class ShadowXposedActive {
        @Implementation
        public static boolean isUseXposed() {
            return true;
        }
    }

    /** Gives the installed package a signing certificate, as an install does (base3 checks it). */
    public static void signPackage() throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        try (InputStream in = Screens.class.getResourceAsStream("/signing/local-cert.der")) {
            // Edits the package manager's own record, so later package lookups see the
            // certificate. The bytes read from the test resource become the only signature,
            // replacing any that were there.
            PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
            info.signatures = new Signature[]{new Signature(in.readAllBytes())};
        }
    }

    /** The id of the download queued into the app's "Updates" dir as name. */
    public static long queued(String name) {
        Context app = RuntimeEnvironment.getApplication();
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri file = Uri.fromFile(new File(app.getExternalFilesDir("Updates"), name));
        // Checks every id from 0 through the request count inclusive, so numbering that starts at
        // either 0 or 1 is covered; with 2 requests, ids 0, 1 and 2 are tried. Ids with no request
        // are skipped.
        for (long id = 0; id <= shadowOf(dm).getRequestCount(); id++) {
            DownloadManager.Request request = shadowOf(dm).getRequest(id);
            // Matches on the destination URI alone, built the same way as Uri.fromFile of
            // Updates/name.
            if (request != null && file.equals(shadowOf(request).getDestination())) {
                return id;
            }
        }
        // Throwing AssertionError fails the test with the file name in the message.
        throw new AssertionError(name + " not queued");
    }

    /** The system Back key, pressed and released on an activity's or a dialog's window. */
    public static void pressBack(Window.Callback window) {
        // Activities and dialogs act on Back when the key is released after being pressed, so both
        // events are sent.
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(0);
    }

    public static void idle(long millis) {
        // Moves the looper's clock forward by millis and runs every task due by then; idle(0) runs
        // only the tasks due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds (answers come from background threads). */
    public static void waitUntil(BooleanSupplier condition) {
        // At most 500 rounds with 20 ms sleeps, about ten seconds plus looper time, before the
        // test fails.
        for (int i = 0; i < 500; i++) {
            // Runs tasks that background threads have posted to the main looper before each check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
    }

    /** The first TextView under root showing exactly text, or null. */
    public static TextView findText(View root, String text) {
        // Depth-first and in order, with the root checked before its children; the text must match
        // exactly, not just contain.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Measures and lays out view at exactly width x height. */
    public static void layOut(View view, int width, int height) {
        // EXACTLY specs force the given size whatever the view's layout params ask for.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /** Draws the activity's window at phone size into &lt;build dir&gt;/&lt;name&gt;.png (target/ by default). */
    public static File save(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // A fixed 720 x 1280 size, so every picture has the same dimensions.
        int width = 720;
        int height = 1280;
        layOut(decor, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Uses the build.dir system property, or "target" when it is unset; the folder must
        // already exist.
        File file = new File(System.getProperty("build.dir", "target"), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("first screen: " + file.getAbsolutePath());
        return file;
    }
}
