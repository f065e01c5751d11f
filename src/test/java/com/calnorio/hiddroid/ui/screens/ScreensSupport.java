package com.calnorio.hiddroid.ui.screens;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.time.Duration;

/**
 * What the screen tests share: the installed package gets a signing certificate, as an install
 * gives it (base3's signature check reads it), and the main looper is run forward.
 */
final class ScreensSupport {

    static void signPackage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        try (InputStream in = ScreensSupport.class.getResourceAsStream("/signing/local-cert.der")) {
            PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
            info.signatures = new Signature[]{new Signature(in.readAllBytes())};
        }
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
