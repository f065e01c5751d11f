/*
 * Tests VipShowActivity under Robolectric in three areas: entering an activation code, a
 * well-formed code starting a download that never activates anything, and the get-code link
 * opening a web page. launch() builds the activity with the toolbar extra, and activate() types a
 * code and taps start. Downloads are seen through the ShadowDownloadManager and completed by
 * sending the completion broadcast by hand. The web test waits for the blocked-host list, which
 * loads in the background, and then calls the page's WebViewClient directly.
 */
package com.calnorio.hiddroid.ui.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static run.Screens.idle;
import static run.Screens.waitUntil;

import android.app.Application;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calnorio.hiddroid.R;
import com.calnorio.hiddroid.ui.VipShowActivity;
import com.google.android.material.textfield.TextInputEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Map;

import app.base2.TitleToolbarConfig;
import app.check.EnvChecker;
import app.check.HostBlocker;
import app.check.PreferenceHelper;
import app.device.WebViewFragment;
import run.Screens;

/**
 * VipShowActivity: the code pattern, the activation that is always refused, and the web page for
 * getting a code.
 */
@RunWith(RobolectricTestRunner.class)
public class VipScreenTest {

    /**
     * Robolectric's application, whose shared preferences, download service and receivers the
     * activity uses.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Screens.signPackage();
    }

    private VipShowActivity launch() {
        Intent intent = new Intent(app, VipShowActivity.class);
        // The activity reads its toolbar title from the keyToolbarInfo extra.
        intent.putExtra("keyToolbarInfo", TitleToolbarConfig.withTitle("解锁专业版"));
        VipShowActivity activity = Robolectric.buildActivity(VipShowActivity.class, intent).setup().get();
        idle(0);
        return activity;
    }

    private static void activate(VipShowActivity activity, String code) {
        ((TextInputEditText) activity.findViewById(R.id.tiet_code)).setText(code);
        activity.findViewById(R.id.mb_start).performClick();
        idle(0);
    }

    private ShadowDownloadManager downloads() {
        // Shadow of the app's DownloadManager, used to count queued requests and to read them.
        return shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    @Test
    public void codesNotMatchingThePatternAreRefused() {
        VipShowActivity activity = launch();
        // Refused codes: empty, one hex digit short in the last group, uppercase letters, a
        // missing first hyphen, a trailing hyphen, and a non-hex 'g'. The form these leave is
        // lowercase hex in groups of 8-4-4-4-12 joined by hyphens.
        for (String code : new String[]{"", "0123abcd-0000-1111-2222-33334444555", "0123ABCD-0000-1111-2222-333344445555",
                "0123abcd00001111-2222-333344445555", "0123abcd-0000-1111-2222-333344445555-", "g123abcd-0000-1111-2222-333344445555"}) {
            ShadowToast.reset();
            activate(activity, code);
            assertEquals(code, "激活码错误", ShadowToast.getTextOfLatestToast());
        }
        // A refused code never queues a download.
        assertEquals(0, downloads().getRequestCount());
    }

    @Test
    public void wellFormedCodeDownloadsTheListAndActivationIsRefused() throws Exception {
        VipShowActivity activity = launch();
        // The surrounding spaces are accepted, so the code is trimmed before it is matched.
        activate(activity, " 0123abcd-0000-1111-2222-333344445555 ");
        // No toast means the pattern check passed; a progress dialog shows instead.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        assertEquals(1, downloads().getRequestCount());
        long id = Screens.queued("localVerify.txt");
        // The single request fetches a file named localVerify.txt into the Updates folder.
        assertTrue(shadowOf(downloads().getRequest(id)).getUri().toString().endsWith("/localVerify.txt"));
        File target = new File(app.getExternalFilesDir("Updates"), "localVerify.txt");

        // The download ends with whatever was served; no list here holds a code.
        try (FileOutputStream out = new FileOutputStream(target)) {
            out.write("not a licence list".getBytes());
        }
        // Sent after the file is written so the receiver reads that content.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        idle(100);
        // No receiver for the completion action is left, so the activity unregisters after
        // handling one completion.
        assertTrue(shadowOf((Application) app).getReceiversForIntent(
                new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)).isEmpty());

        // Nothing is stored under xposed_vip_value, and EnvChecker reports the VIP state as off.
        assertEquals("", PreferenceHelper.getSharedValue(app, "xposed_vip_value", ""));
        assertFalse(EnvChecker.isVipActive(app));
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
        // Home finishes the activity, and the result code is not 231130.
        assertNotEquals(231130, shadowOf(activity).getResultCode());
    }

    @Test
    public void getCodeOpensTheWebPageWhereBlockedHostsGetEmptyResponses() throws Exception {
        VipShowActivity activity = launch();
        // Tapping get-code pushes a WebViewFragment; the 400 ms covers the delay before it is on
        // top.
        activity.findViewById(R.id.tv_get_code).performClick();
        idle(400);
        WebViewFragment page = (WebViewFragment) activity.getSupportFragmentManager().findFragmentById(R.id.layout_container_bd);
        assertEquals("获取激活码", String.valueOf(activity.getSupportActionBar().getTitle()));
        WebView webView = page.getView().findViewById(R.id.web_view);
        assertEquals("https://gitee.com/example-dev/app-release-download", shadowOf(webView).getLastLoadedUrl());

        // The application's start loads the blocked-host list in the background.
        waitUntil(() -> HostBlocker.isBlocked(Uri.parse("https://doubleclick.net/")));
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // A request to a blocked host gets a non-null response whose body is empty, so read()
        // returns -1 at once.
        WebResourceResponse blocked = client.shouldInterceptRequest(webView, request("https://ad.doubleclick.net/pagead/x.js"));
        assertEquals(-1, blocked.getData().read());
        // A host not on the list gets null, which lets the WebView load the request itself.
        assertNull(client.shouldInterceptRequest(webView, request("https://gitee.com/example-dev/app.js")));
    }

    private static WebResourceRequest request(String url) {
        // A fixed subresource GET with no headers; only the URL changes between calls.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
