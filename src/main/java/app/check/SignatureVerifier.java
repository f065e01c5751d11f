/*
 * Checks whether the running app is signed with an expected certificate by comparing
 * colon-separated SHA-1 fingerprints. The check also fails when the package manager's internal
 * object is a dynamic Proxy. init must run first: it stores the context and expected fingerprint
 * in static fields and computes the current fingerprint once. verifySignature then compares the
 * two on the single shared instance, and a later init replaces both values.
 */
package app.check;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class SignatureVerifier {
    private int count = 0;

    private SignatureVerifier() {
    }
    private static Context appContext;
    private static String currentSignature;
    private static String expectedSignature;
    private static final SignatureVerifier INSTANCE = new SignatureVerifier();

    /**
     * Each byte becomes two uppercase hex digits, joined by colons. Integer.toHexString
     * sign-extends negative bytes, so (byte)0xAB gives "ffffffab" and only the last two characters
     * are kept. 0x05 gives "5" and is padded to "05", so {0x05, 0xAB} becomes "05:AB". An empty
     * array gives "".
     */
    private static String toHexString(byte[] bytes) {
        final StringBuilder hexString = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            String hex = Integer.toHexString(bytes[i]);
            int len = hex.length();
            if (len == 1) {
                hex = '0' + hex;
            }
            if (len > 2) {
                hex = hex.substring(len - 2, len);
            }
            hexString.append(hex.toUpperCase());
            if (i < bytes.length - 1) {
                hexString.append(':');
            }
        }
        return hexString.toString();
    }

    /**
     * Needs appContext, which init sets. The method takes this package's first signing
     * certificate, parses it as X.509 and hashes its full encoding with SHA-1.
     */
    public static String computeSignatureSha1() {
        String sha1Result = null;

        PackageManager pm = appContext.getPackageManager();
        String packageName = appContext.getPackageName();
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        byte[] certRaw = packageInfo.signatures[0].toByteArray();
        InputStream certStream = new ByteArrayInputStream(certRaw);

        CertificateFactory certFactory = null;
        try {
            certFactory = CertificateFactory.getInstance("X509");
        } catch (Exception e) {
            e.printStackTrace();
        }

        X509Certificate x509Cert = null;
        try {
            x509Cert = (X509Certificate) certFactory.generateCertificate(certStream);
        } catch (Exception e) {
            e.printStackTrace();
        }

        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(x509Cert.getEncoded());
            sha1Result = toHexString(publicKey);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        }
        // Returns null when the SHA-1 algorithm or the certificate encoding is unavailable.
        return sha1Result;
    }

    /**
     * The current fingerprint is computed here only once, so verifySignature compares against the
     * value from init time.
     */
    public static SignatureVerifier init(Context app, String targetCertSha1Str) {
        appContext = app;
        expectedSignature = targetCertSha1Str;
        currentSignature = computeSignatureSha1();
        return INSTANCE;
    }

    public boolean verifySignature() {
        boolean matches = false;
        if (expectedSignature != null) {
            // Both values are trimmed, then compared exactly and case-sensitively. The expected
            // value must therefore use uppercase colon-separated pairs, such as "05:AB".
            currentSignature = currentSignature.trim();
            expectedSignature = expectedSignature.trim();
            matches = currentSignature.equals(expectedSignature);
        } else {
            Log.e("AppCheck", "未给定真实的签名 SHA-1 值");
        }

        try {
            PackageManager pm;
            pm = appContext.getPackageManager();
            // Reads the package manager's internal mPM field through reflection. If the reflection
            // throws, the method falls back to the fingerprint result alone.
            Field mPMField = pm.getClass().getDeclaredField("mPM");
            mPMField.setAccessible(true);
            Object mPM = mPMField.get(appContext.getPackageManager());
            Class<?> clazz = mPM.getClass();
            // A package manager hooked by a proxy may report the expected signature.
            return matches && !Proxy.isProxyClass(clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return matches;
    }

}
