/*
 * Launches ui.MainActivity under Robolectric, after Screens.signPackage, and drives its navigation
 * drawer. select performs a menu item's action and then idles so that fragment transactions,
 * dialogs and started activities settle. Tests then read the title, the drawer header, the top
 * fragment in layout_container_bd, the latest dialog or toast, and the next started activity or
 * broadcast. Each test launches its own activity, but preferences and the default HostRegistry are
 * not reset here.
 */
package com.calnorio.hiddroid.ui.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static run.Screens.findText;
import static run.Screens.idle;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.calnorio.hiddroid.R;
import com.calnorio.hiddroid.broadcast.MyBroadcastReceiver;
import com.calnorio.hiddroid.ui.HistoryActivity;
import com.calnorio.hiddroid.ui.MainActivity;
import com.calnorio.hiddroid.ui.VipShowActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;

import app.base2.FragmentStack;
import app.base2.ProgressManager;
import app.base2.TitleToolbarConfig;
import app.base2.ToolbarConsumer;
import app.callback.MessageCallback;
import app.check.AesEcbCipher;
import app.check.EnvChecker;
import app.check.PreferenceHelper;
import app.device.DeviceInfoFragment;
import app.device.SettingsFragment;
import app.device.WebViewFragment;
import app.host.HostRegistry;
import run.Screens;

/**
 * The location app's drawer, from the launched ui.MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class HostDrawerTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void signPackage() throws Exception {
        // Runs before each launch, so the activity's start-up checks see what Screens sets up.
        Screens.signPackage();
    }

    private MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // idle(0) lets work already posted during start-up run before the test inspects the
        // screen.
        idle(0);
        return activity;
    }

    private static void select(Activity activity, int id) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // Flags 0 run the item's selection handling as a tap would; the 400 ms idle lets delayed
        // work posted by the handler run before any assertion.
        nav.getMenu().performIdentifierAction(id, 0);
        idle(400);
    }

    private static String title(MainActivity activity) {
        // String.valueOf turns a null title into "null" instead of throwing.
        return String.valueOf(activity.getSupportActionBar().getTitle());
    }

    private static String header(Activity activity) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        return ((TextView) nav.getHeaderView(0).findViewById(R.id.user_name)).getText().toString();
    }

    private static Fragment top(MainActivity activity) {
        // Null when no page fragment is in the container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.layout_container_bd);
    }

    @Test
    public void startShowsDrawerHeaderChecksAndUnlockScreen() {
        MainActivity activity = launch();
        assertFalse(activity.isFinishing());
        assertEquals("位置模拟", title(activity));
        assertEquals("激活码解锁专业版", header(activity));
        NavigationView nav = activity.findViewById(R.id.nav_view);
        assertTrue(nav.getMenu().findItem(R.id.title_function).getTitle().toString().endsWith("(未检测到root权限)"));
        // The test certificate is not the expected one: the signature warning is up.
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertNotNull(findText(warning.getWindow().getDecorView(), "请前往特定渠道下载正版App"));

        // Tapping the header name opens VipShowActivity, with a TitleToolbarConfig under
        // keyToolbarInfo.
        nav.getHeaderView(0).findViewById(R.id.user_name).performClick();
        Intent vip = shadowOf(activity).getNextStartedActivity();
        assertEquals(VipShowActivity.class.getName(), vip.getComponent().getClassName());
        assertEquals("解锁专业版", ((TitleToolbarConfig) vip.getSerializableExtra("keyToolbarInfo")).getTitle());
    }

    @Test
    public void locationItemPopsEveryPageAndSetsTitle() {
        MainActivity activity = launch();
        // Two pages pushed with openPage give a back stack of two, which nav_loc must unwind
        // completely.
        activity.openPage(TitleToolbarConfig.withTitle("一"), new Fragment());
        activity.openPage(TitleToolbarConfig.withTitle("二"), new Fragment());
        idle(400);
        assertEquals(2, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(activity.canPopFragment());

        select(activity, R.id.nav_loc);
        assertFalse(activity.canPopFragment());
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals("位置模拟", title(activity));
        ViewGroup container = activity.findViewById(R.id.layout_container_bd);
        // The container's second child is visible again once every page has been popped.
        assertEquals(View.VISIBLE, container.getChildAt(1).getVisibility());
    }

    @Test
    public void backPopsThePageAndShowsTheTitleOfThePageNowShown() {
        MainActivity activity = launch();
        // Device page, then settings: two entries, so each Back pops one page and the title
        // follows the page underneath.
        select(activity, R.id.nav_device_copy);
        select(activity, R.id.nav_settings);
        assertEquals("设置", title(activity));

        Screens.pressBack(activity);
        assertTrue(top(activity) instanceof DeviceInfoFragment);
        assertEquals("设备模拟", title(activity));
        Screens.pressBack(activity);
        assertNull(top(activity));
        assertEquals("位置模拟", title(activity));
        ViewGroup container = activity.findViewById(R.id.layout_container_bd);
        assertEquals(View.VISIBLE, container.getChildAt(1).getVisibility());
        // With no page open, Back leaves the app.
        Screens.pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gatedItemsShowXposedTipWithoutXposed() {
        MainActivity activity = launch();
        // When the hook check fails, each gated item shows the same tip and opens no page; each
        // tip is dismissed before the next item is tried.
        for (int id : new int[]{R.id.nav_wifi, R.id.nav_blu, R.id.nav_root_hide, R.id.nav_app_hide}) {
            select(activity, id);
            AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(tip.isShowing());
            assertNotNull(findText(tip.getWindow().getDecorView(), "此功能需要激活Xposed框架后使用，请查看使用教程"));
            tip.dismiss();
        }
        assertNull(top(activity));
        // The tip's 使用教程 runs the tutorial, which has no describe.txt yet.
        select(activity, R.id.nav_wifi);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // With no describe.txt under Updates, the tutorial only shows a wait toast.
        idle(0);
        assertEquals("请稍后...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(shadows = Screens.ShadowXposedActive.class, instrumentedPackages = "com.calnorio.hiddroid.hook")
    public void gateWithXposedAsksForLicence() {
        // The shadow makes the hook check pass, and instrumentedPackages lets Robolectric apply it
        // to the hook package; the gate then asks for the licence instead.
        MainActivity activity = launch();
        select(activity, R.id.nav_wifi);
        AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(findText(tip.getWindow().getDecorView(), "此功能为专业版功能，请先解锁专业版"));
        // The positive button leads to VipShowActivity and still opens no page.
        tip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        Intent vip = shadowOf(activity).getNextStartedActivity();
        assertEquals(VipShowActivity.class.getName(), vip.getComponent().getClassName());
        assertNull(top(activity));
    }

    @Test
    public void cameraSnackbarAndPagesOpen() {
        MainActivity activity = launch();
        select(activity, R.id.nav_camara_copy);
        // The camera item opens no page; its message shows up in the decor view.
        assertNotNull(findText(activity.getWindow().getDecorView(), "此功能暂未发布，敬请留意更新！"));

        select(activity, R.id.nav_device_copy);
        assertTrue(top(activity) instanceof DeviceInfoFragment);
        assertEquals("设备模拟", title(activity));

        // Settings is bound to the host through HostRegistry once the page is in.
        FragmentStack[] bound = new FragmentStack[1];
        // Lambda over MessageCallback's four arguments that keeps only the FragmentStack; it stays
        // registered on the default registry after this test.
        MessageCallback probe = (FragmentStack parent, ToolbarConsumer toolbar, Context context, ProgressManager progress) -> bound[0] = parent;
        HostRegistry.getDefault().register(probe);
        select(activity, R.id.nav_settings);
        assertTrue(top(activity) instanceof SettingsFragment);
        assertEquals("设置", title(activity));
        assertNotNull(bound[0]);
    }

    @Test
    public void runModeDialogStoresModeRefusesXposedAndRestarts() {
        MainActivity activity = launch();
        Application application = (Application) app;
        select(activity, R.id.nav_run_mode);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RadioGroup group = dialog.findViewById(R.id.rg_alert);
        // The usual mode is the one checked by default.
        assertEquals(R.id.rb_usually, group.getCheckedRadioButtonId());

        // Choosing the hook mode while the framework is not active shows a refusal and sends no
        // broadcast.
        group.check(R.id.rb_xposed);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertNotNull(findText(activity.getWindow().getDecorView(), "未激活Xposed框架，暂不能选择Xposed模式"));
        assertTrue(shadowOf(application).getBroadcastIntents().isEmpty());

        select(activity, R.id.nav_run_mode);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Accepting the default choice stores 1 under mode_switch_value and broadcasts the restart
        // action explicitly to MyBroadcastReceiver.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(1, PreferenceHelper.getSharedValue(app, "mode_switch_value", -1));
        Intent sent = shadowOf(application).getBroadcastIntents().get(0);
        assertEquals("com.calnorio.hiddroid.START_ACTIVITY", sent.getAction());
        assertEquals(MyBroadcastReceiver.class.getName(), sent.getComponent().getClassName());

        // The recorded intent is delivered to the receiver by hand; it restarts MainActivity with
        // FLAG_ACTIVITY_CLEAR_TASK.
        new MyBroadcastReceiver().onReceive(app, sent);
        Intent restart = shadowOf(application).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void historyMailAndTutorialItems() throws Exception {
        MainActivity activity = launch();
        // History opens as its own activity, titled through keyToolbarInfo, rather than as a page
        // in the container.
        select(activity, R.id.nav_history);
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("位置历史", ((TitleToolbarConfig) history.getSerializableExtra("keyToolbarInfo")).getTitle());

        select(activity, R.id.nav_dev);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a SENDTO intent whose data URI has the mailto scheme.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());

        // A describe.txt without teachHref makes the tutorial toast an error.
        File describe = new File(activity.getExternalFilesDir("Updates"), "describe.txt");
        try (FileWriter w = new FileWriter(describe)) {
            w.write("{\"other\":1}");
        }
        select(activity, R.id.nav_teach);
        assertEquals("教程出错了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startFetchesTheDescriptionThatTheTutorialOpens() throws Exception {
        MainActivity activity = launch();
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Launch queues exactly one download: the description file.
        assertEquals(1, shadowOf(dm).getRequestCount());
        long id = Screens.queued("describe.txt");
        assertTrue(shadowOf(shadowOf(dm).getRequest(id)).getUri().toString().endsWith("/releases/download/5.0.2/describe.txt"));

        // The download manager writes the file, then tells of it.
        try (FileWriter w = new FileWriter(new File(activity.getExternalFilesDir("Updates"), "describe.txt"))) {
            w.write("{\"teachHref\":\"http://127.0.0.1/teach\"}");
        }
        // The completion broadcast carries the queued id; after it, the tutorial opens a
        // WebViewFragment titled with the tutorial title.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        select(activity, R.id.nav_teach);
        assertTrue(top(activity) instanceof WebViewFragment);
        assertEquals("使用教程", title(activity));
    }

    @Test
    public void licenceRuleRefusesWhatDoesNotDecryptAndEmpty() {
        // What does not decrypt with the app's key, and what is no cipher text at all.
        for (String garbage : new String[]{AesEcbCipher.encryptEcb("0123456789abcdef", Long.toString(Long.MAX_VALUE)), "%%%"}) {
            PreferenceHelper.putSharedValue(app, "xposed_vip_value", garbage);
            assertFalse(garbage, EnvChecker.isVipActive(app));
        }
        // An empty stored value must not count as premium either.
        PreferenceHelper.putSharedValue(app, "xposed_vip_value", "");
        assertFalse(EnvChecker.isPremium(app));
    }
}
