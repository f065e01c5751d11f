package com.calnorio.hiddroid.ui.screens;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.check.AesEcbCipher;
import app.check.EnvChecker;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;

/**
 * What the screen tests share: the installed package gets a signing certificate, as an install
 * gives it (base3's signature check reads it), a licence for the paths behind the check, and the
 * main looper run forward.
 */
final class ScreensSupport {

    static void signPackage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        try (InputStream in = ScreensSupport.class.getResourceAsStream("/signing/local-cert.der")) {
            PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
            info.signatures = new Signature[]{new Signature(in.readAllBytes())};
        }
    }

    /** A licence valid for a day, encrypted as the app stores one, with the key its check reads. */
    static String licence() throws Exception {
        Field key = EnvChecker.class.getDeclaredField("LICENCE_KEY");
        key.setAccessible(true);
        return AesEcbCipher.encryptEcb((String) key.get(null), String.valueOf(System.currentTimeMillis() + 86_400_000L));
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
