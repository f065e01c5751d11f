/*
 * Drives the settings page of MainActivity under Robolectric and checks what each row shows and
 * what it stores in shared preferences. Each test starts from a reset database manager and a
 * signed package, then calls open(). open() launches the activity, taps the drawer's settings item
 * and runs the main looper forward so the delayed page push and binding happen. The helpers label,
 * click, confirmInput, press and turnOn all act on the page view that open() keeps, so they only
 * work after it. Dialogs are reached through ShadowDialog.getLatestDialog, so each helper expects
 * its own click to have just shown a new dialog.
 */
package com.calnorio.hiddroid.ui.screens;

import static com.calnorio.hiddroid.database.DatabaseTestSupport.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static run.Screens.findText;
import static run.Screens.idle;

import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.calnorio.hiddroid.R;
import com.calnorio.hiddroid.database.DatabaseTestSupport;
import com.calnorio.hiddroid.ui.AboutActivity;
import com.calnorio.hiddroid.ui.MainActivity;
import com.calnorio.hiddroid.ui.VipShowActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.base2.TitleToolbarConfig;
import app.check.ConfirmDialog;
import app.check.PreferenceHelper;
import app.device.SettingsFragment;
import app.device.WebViewFragment;
import run.Screens;

/**
 * SettingsFragment opened from the drawer of the launched ui.MainActivity (设置).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    /**
     * The application context whose shared preferences the page reads, so values put here before
     * open() are what the labels show.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Both this and page are set only by open(); they stay null until a test calls it.
     */
    private MainActivity activity;
    private View page;

    @Before
    public void setUp() throws Exception {
        // Gives each test a fresh database manager, so a record added by one test cannot show up
        // in another test's moment label.
        DatabaseTestSupport.resetDatabaseManager();
        // Runs before any activity is built, so the package already has a certificate when the app
        // looks at it.
        Screens.signPackage();
    }

    private void open() {
        // setup() takes the activity through create, start and resume, and idle(0) then runs
        // whatever those steps posted for the current time.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // Fires the settings menu item's action as a tap in the drawer would.
        nav.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        // The page is pushed after 300 ms and bound after 310.
        idle(1000);
        // If 1000 ms were too short for the delayed push, some other fragment would be on top and
        // this check would fail before any label is read.
        Fragment top = activity.getSupportFragmentManager().findFragmentById(R.id.layout_container_bd);
        assertTrue(top instanceof SettingsFragment);
        page = top.getView();
    }

    private String label(int id) {
        // The cast fails with ClassCastException if id names a view that is not a TextView.
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        page.findViewById(id).performClick();
        // Runs the work posted by the click, such as showing a dialog, before the caller looks for
        // it.
        idle(0);
    }

    @Test
    public void labelsShowStoredOrDefaultValues() {
        // Two speeds are stored as strings, the joystick type as the int 1, and one record names
        // the moment; every other row falls back to its default.
        PreferenceHelper.putSharedValue(app, "setting_walk", "2.5");
        PreferenceHelper.putSharedValue(app, "imitate_drive", "20");
        PreferenceHelper.putSharedValue(app, "setting_joystick_type", 1);
        record("公司", 0, 1);
        open();
        assertEquals("2.5", label(R.id.tv_regular_walk_des));
        // With nothing stored, the rows show their defaults: 3.5 here, then 15, 1.5, 3.5 and 30
        // for history.
        assertEquals("3.5", label(R.id.tv_regular_run_des));
        assertEquals("15", label(R.id.tv_regular_drive_des));
        assertEquals("1.5", label(R.id.tv_route_walk_des));
        assertEquals("3.5", label(R.id.tv_route_run_des));
        assertEquals("20", label(R.id.tv_route_drive_des));
        assertEquals("30", label(R.id.tv_his_des));
        // The stored type 1 is shown as "按键"; the joystick test shows that choosing rb_key stores
        // that same 1.
        assertEquals("按键", label(R.id.tv_joy_des));
        // With no map stored, the default "百度地图" is shown.
        assertEquals("百度地图", label(R.id.tv_map_des));
        assertEquals("公司", label(R.id.tv_moment_loc));
    }

    @Test
    public void eachNumberDialogStoresAValidNumberAndRejectsOthers() {
        open();
        // Each row holds the row to click, the preference key it writes and the label it updates.
        // The keys do not follow the row names: the regular drive row writes setting_bike and the
        // route run row writes imitate_bike.
        Object[][] rows = {
                {R.id.ll_regular_walk, "setting_walk", R.id.tv_regular_walk_des},
                {R.id.ll_regular_run, "setting_run", R.id.tv_regular_run_des},
                {R.id.ll_regular_drive, "setting_bike", R.id.tv_regular_drive_des},
                {R.id.ll_route_walk, "imitate_walk", R.id.tv_route_walk_des},
                {R.id.ll_route_run, "imitate_bike", R.id.tv_route_run_des},
                {R.id.ll_route_drive, "imitate_drive", R.id.tv_route_drive_des},
                {R.id.ll_his_recode, "setting_pos_history", R.id.tv_his_des}};
        for (Object[] row : rows) {
            // "4.2" matches the number pattern, so it is stored as the string "4.2" and shown
            // unchanged.
            confirmInput((int) row[0], "4.2");
            assertEquals("4.2", PreferenceHelper.getSharedValue(app, (String) row[1], ""));
            assertEquals("4.2", label((int) row[2]));
            // Clears earlier toasts so the next check reads only the toast raised by the bad
            // input.
            ShadowToast.reset();
            // "4.x" is refused with the toast "输入值有误", and both the stored value and the label
            // keep 4.2. confirmInput still expects the dialog to close.
            confirmInput((int) row[0], "4.x");
            assertEquals("输入值有误", ShadowToast.getTextOfLatestToast());
            assertEquals("4.2", PreferenceHelper.getSharedValue(app, (String) row[1], ""));
            assertEquals("4.2", label((int) row[2]));
        }
        // The close button stores nothing and lets the next dialog open.
        click(R.id.ll_regular_walk);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_pop_no).performClick();
        assertEquals("4.2", PreferenceHelper.getSharedValue(app, "setting_walk", ""));
        click(R.id.ll_regular_walk);
        // A new dialog is showing after the close, so closing with the no button does not block
        // the row.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void numberPatternAcceptsSignedDecimalsOnly() {
        open();
        // Accepted forms are whole numbers, a leading minus, one point with digits on both sides,
        // and leading zeros. Each is stored exactly as typed, so "007" stays "007" rather than 7.
        for (String ok : new String[]{"12", "-3", "1.5", "007"}) {
            confirmInput(R.id.ll_regular_run, ok);
            assertEquals(ok, PreferenceHelper.getSharedValue(app, "setting_run", ""));
        }
        // Refused: a point with no digit after it or before it, an exponent, empty input, a plus
        // sign, a comma and a non-digit character. After each one the value is still "007", the
        // last accepted input, and the assert message names the input that failed.
        for (String bad : new String[]{"1.", ".5", "1e3", "", "+1", "1,5", "一"}) {
            confirmInput(R.id.ll_regular_run, bad);
            assertEquals(bad, "007", PreferenceHelper.getSharedValue(app, "setting_run", ""));
        }
    }

    private void confirmInput(int row, String input) {
        // Clicks the row, types input into the dialog's message field and taps yes. It then
        // requires the dialog to be closed whether the input was accepted or refused. The cast
        // fails if the row opened a dialog that is not a ConfirmDialog.
        click(row);
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_confirm_pop_message)).setText(input);
        dialog.findViewById(R.id.btn_confirm_pop_yes).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void joystickAndMapStoreOnConfirmAndKeepOnCancel() {
        open();
        click(R.id.ll_joy_type);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RadioGroup) dialog.findViewById(R.id.rg_alert_joy)).check(R.id.rb_key);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        // Confirming rb_key stores the int 1, which is read back with a default of 0.
        assertEquals(1, PreferenceHelper.getSharedValue(app, "setting_joystick_type", 0));
        assertEquals("按键", label(R.id.tv_joy_des));
        click(R.id.ll_joy_type);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Reopening the dialog preselects the stored choice.
        assertEquals(R.id.rb_key, ((RadioGroup) dialog.findViewById(R.id.rg_alert_joy)).getCheckedRadioButtonId());
        ((RadioGroup) dialog.findViewById(R.id.rg_alert_joy)).check(R.id.rb_circular);
        // Cancelling drops the rb_circular choice, so both the preference and the label keep "按键".
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, PreferenceHelper.getSharedValue(app, "setting_joystick_type", 0));
        assertEquals("按键", label(R.id.tv_joy_des));

        click(R.id.ll_route_copy);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // With nothing stored, the map dialog opened from the ll_route_copy row preselects
        // rb_baidu.
        assertEquals(R.id.rb_baidu, ((RadioGroup) dialog.findViewById(R.id.rg_alert_map)).getCheckedRadioButtonId());
        ((RadioGroup) dialog.findViewById(R.id.rg_alert_map)).check(R.id.rb_tenxun);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        // The map is stored as its display name under key_listpreference, not as an index, and the
        // label shows that same string.
        assertEquals("腾讯地图", PreferenceHelper.getSharedValue(app, "key_listpreference", ""));
        assertEquals("腾讯地图", label(R.id.tv_map_des));
        click(R.id.ll_route_copy);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RadioGroup) dialog.findViewById(R.id.rg_alert_map)).check(R.id.rb_gaode);
        // Cancel keeps the stored "腾讯地图" even though rb_gaode was checked.
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("腾讯地图", PreferenceHelper.getSharedValue(app, "key_listpreference", ""));
    }

    private static void press(AlertDialog dialog, int which) {
        // Taps the dialog's own BUTTON_POSITIVE or BUTTON_NEGATIVE, then runs the work that tap
        // posted.
        dialog.getButton(which).performClick();
        idle(0);
    }

    /** Turns the switch on, lets a refusal's delayed reset run, and says whether it stayed on. */
    private boolean turnOn(int id) {
        Switch sw = page.findViewById(id);
        sw.setChecked(true);
        // 400 ms has to cover the delay before a refused switch is turned back off; a longer delay
        // would make this return true.
        idle(400);
        return sw.isChecked();
    }

    @Test
    public void switchesAreRefusedWithoutLicence() {
        open();
        // The "前往解锁" prompt is searched for under the activity's decor view, so it must appear in
        // the activity window and not in a separate dialog window.
        View decor = activity.getWindow().getDecorView();
        assertFalse(turnOn(R.id.switch_start));
        findText(decor, "前往解锁").performClick();
        assertEquals(VipShowActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(turnOn(R.id.switch_tile));
        // A refused switch leaves switch_start unset, so the read returns its default 0.
        assertEquals(0, PreferenceHelper.getSharedValue(app, "switch_start", 0));
    }

    @Test
    public void openingOutsideXposedModeKeepsStoredSwitches() {
        // Both switches are stored as on before the page opens; the test checks that opening the
        // page does not clear them.
        PreferenceHelper.putSharedValue(app, "switch_start", 1);
        PreferenceHelper.putSharedValue(app, "switch_tile", 1);
        open();
        assertEquals(1, PreferenceHelper.getSharedValue(app, "switch_start", 0));
        assertEquals(1, PreferenceHelper.getSharedValue(app, "switch_tile", 0));
    }

    @Test
    public void termsAreDownloadedAndOpenedOnCompletion() {
        open();
        // The terms row shows a ProgressDialog and queues a download of Privacy.html into the
        // app's Updates folder.
        click(R.id.ll_use_book);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());

        long id = Screens.queued("Privacy.html");
        File file = new File(activity.getExternalFilesDir("Updates"), "Privacy.html");

        // The completion is sent by hand with the queued id. The file itself is never written;
        // only the URL handed to the WebView is checked.
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // Lets the receiver run and the WebViewFragment be pushed before the checks.
        idle(100);
        Fragment top = activity.getSupportFragmentManager().findFragmentById(R.id.layout_container_bd);
        assertTrue(top instanceof WebViewFragment);
        WebView web = top.getView().findViewById(R.id.web_view);
        assertEquals(Uri.fromFile(file).toString(), shadowOf(web).getLastLoadedUrl());
        assertEquals("使用条款", String.valueOf(activity.getSupportActionBar().getTitle()));
        // Finishing the download also dismisses the progress dialog.
        assertFalse(progress.isShowing());
    }

    @Test
    public void dialogClosedWithBackLetsTheNextDialogOpen() {
        open();
        click(R.id.ll_regular_run);
        Dialog speed = ShadowDialog.getLatestDialog();
        // Dismisses the dialog through its own window with the Back key rather than a button.
        Screens.pressBack(speed);
        assertFalse(speed.isShowing());
        click(R.id.ll_regular_drive);
        // The next row opens a different dialog, which proves that a Back dismissal does not stop
        // new dialogs from opening.
        assertNotSame(speed, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void momentTipAndAboutPage() {
        open();
        click(R.id.iv_moment_icon);
        ConfirmDialog tip = (ConfirmDialog) ShadowDialog.getLatestDialog();
        // The tip reuses ConfirmDialog's message field for text starting with "快速定位：" and hides
        // the no button.
        assertTrue(((TextView) tip.findViewById(R.id.et_confirm_pop_message)).getText().toString().startsWith("快速定位："));
        assertEquals(View.GONE, tip.findViewById(R.id.btn_confirm_pop_no).getVisibility());
        tip.findViewById(R.id.btn_confirm_pop_yes).performClick();
        assertFalse(tip.isShowing());
        click(R.id.iv_moment_icon);
        // Tapping yes closes the tip, and a later tap builds a new dialog instead of reusing the
        // closed one.
        assertNotSame(tip, ShadowDialog.getLatestDialog());

        click(R.id.ll_app_version);
        // The about row starts AboutActivity and passes the "关于" title in a TitleToolbarConfig
        // under keyToolbarInfo.
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("关于", ((TitleToolbarConfig) about.getSerializableExtra("keyToolbarInfo")).getTitle());
        // Building AboutActivity from that same intent checks that the extra really sets the
        // toolbar title and that the version text is filled in.
        AboutActivity shown = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertEquals("关于", String.valueOf(shown.getSupportActionBar().getTitle()));
        assertTrue(((TextView) shown.findViewById(R.id.tv_version)).getText().toString().contains("5.0.8"));
    }
}
