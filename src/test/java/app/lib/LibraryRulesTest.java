package app.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.baidu.mapapi.model.LatLng;
import com.calnorio.hiddroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.base2.ActivityResultDispatcher;
import app.base2.BaseActivity;
import app.base2.ProgressManager;
import app.check.AesEcbCipher;
import app.check.AesFileCrypt;
import app.check.ClipboardHelper;
import app.check.CoordinateConverter;
import app.check.EnvChecker;
import app.check.PreferenceHelper;
import app.check.SafeClickListener;
import app.check.SettingsStore;
import app.date.DateParser;
import app.error.ValueException;
import app.model.NavItem;
import app.theme.ThemeAttrs;

@RunWith(RobolectricTestRunner.class)
public class LibraryRulesTest {

    private static final double METRES_PER_DEGREE = 6378137.0 * Math.PI / 180.0;
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void coordinateConversionsMatchKnownPairs() {
        // Published reference values for (116.404, 39.915).
        assertArrayEquals(new double[]{116.39762729119315, 39.90865673957631},
                CoordinateConverter.bd09ToGcj02(116.404, 39.915), 1e-12);
        assertArrayEquals(new double[]{116.39775550083061, 39.91359571849836},
                CoordinateConverter.gcj02ToWgs84(116.404, 39.915), 1e-12);
        double[] bd = CoordinateConverter.wgs84ToBd09(116.404, 39.915);
        assertArrayEquals(new double[]{116.41024449916938, 39.91640428150164},
                CoordinateConverter.bd09ToGcj02(bd[0], bd[1]), 2e-6);
        assertArrayEquals(new double[]{116.404, 39.915}, CoordinateConverter.bd09ToWgs84(bd[0], bd[1]), 2e-5);
    }

    @Test
    public void bearingPerQuadrantNorthIsZero() {
        LatLng o = new LatLng(39.9, 116.4);
        assertEquals(Double.MAX_VALUE, CoordinateConverter.computeSlope(o, new LatLng(40.0, 116.4)), 0);
        double[][] cases = {{1, 0, 0}, {-1, 0, 180}, {0, 1, -90}, {0, -1, 90},
                {1, 1, -45}, {1, -1, 45}, {-1, -1, 135}, {-1, 1, -135}};
        for (double[] c : cases) {
            LatLng to = new LatLng(o.latitude + c[0] * 0.01, o.longitude + c[1] * 0.01);
            assertEquals(Arrays.toString(c), c[2], CoordinateConverter.computeBearing(o, to), 1e-6);
        }
    }

    @Test
    public void routeStepFollowsSpeedSettingAndDensifyKeepsEndPoints() {
        PreferenceHelper.putSharedValue(app, "imitate_walk", "10");
        double step = 10 / METRES_PER_DEGREE;
        assertEquals(step, EnvChecker.getRatio(0), 1e-15);
        PreferenceHelper.putSharedValue(app, "imitate_drive", "0");
        double driveDefault = Double.parseDouble(app.getString(R.string.setting_bike_default));
        assertEquals(driveDefault / METRES_PER_DEGREE, EnvChecker.getRatio(2), 1e-15);
        PreferenceHelper.putSharedValue(app, "imitate_bike", "abc");
        double rideDefault = Double.parseDouble(app.getString(R.string.setting_run_default));
        assertEquals(rideDefault / METRES_PER_DEGREE, EnvChecker.getRatio(1), 1e-15);

        LatLng a = new LatLng(39.9, 116.4);
        LatLng b = new LatLng(39.9 + 5.5 * step, 116.4);
        List<LatLng> route = CoordinateConverter.densifyRoute(Arrays.asList(a, b), 0, new ArrayList<>());
        assertEquals(7, route.size());
        assertEquals(a.latitude, route.get(0).latitude, 0);
        assertSame(b, route.get(6));
        for (int i = 1; i < 6; i++) {
            assertEquals(step, route.get(i).latitude - route.get(i - 1).latitude, 1e-12);
            assertEquals(116.4, route.get(i).longitude, 0);
        }
    }

    @Test
    public void navigationIntentsCarryLatitudeThenLongitude() {
        List<Intent> started = new ArrayList<>();
        Context ctx = new ContextWrapper(app) {
            @Override
            public void startActivity(Intent intent) {
                started.add(intent);
            }
        };
        CoordinateConverter.openBaiduNavigation(ctx, 0, 0, "", 39.915, 116.404, "B");
        assertEquals("com.baidu.BaiduMap", started.get(0).getPackage());
        assertTrue(started.get(0).getDataString(),
                started.get(0).getDataString().endsWith("destination=latlng:39.90865673957631,116.39762729119315|name:B"));
        assertFalse(started.get(0).getDataString().contains("origin="));
        CoordinateConverter.openQqNavigation(ctx, 39.1, 116.1, "A", 39.915, 116.404, "B");
        assertEquals("com.tencent.map", started.get(1).getPackage());
        assertTrue(started.get(1).getDataString().contains("&fromcoord=39.1,116.1&to=B&tocoord=39.915,116.404"));
    }

    @Test
    public void aesRoundTripAndFileDecryption() throws Exception {
        String enc = AesEcbCipher.encryptEcb("0123456789abcdef", "1700000000000");
        assertEquals("1700000000000", AesEcbCipher.decryptEcb("0123456789abcdef", enc));
        assertEquals("", AesEcbCipher.decryptEcb("fedcba9876543210", enc));
        assertEquals("", AesEcbCipher.decryptEcb("0123456789abcdef", "%%%"));

        AesFileCrypt crypt = new AesFileCrypt();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, (SecretKeySpec) field(crypt, "key"), (IvParameterSpec) field(crypt, "iv"));
        byte[] plain = "[{\"code\":\"x\",\"time\":\"1\"}]".repeat(100).getBytes(StandardCharsets.UTF_8);
        File in = File.createTempFile("enc", ".txt");
        File out = File.createTempFile("out", ".txt");
        try (FileOutputStream os = new FileOutputStream(in)) {
            os.write(cipher.doFinal(plain));
        }
        assertTrue(crypt.decryptFile(in, out));
        assertArrayEquals(plain, Files.readAllBytes(out.toPath()));
        // A missing download: false, and no half-written output is left.
        assertTrue(in.delete());
        assertFalse(crypt.decryptFile(in, out));
        assertFalse(out.exists());
    }

    @Test
    public void dateParserAcceptsEachFormAndRejectsOthers() throws Exception {
        DateParser parser = new DateParser();
        Date d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-03-05 10:20:30");
        assertEquals(d, parser.parse("2024-03-05 10:20:30"));
        assertEquals(new Date(1709600000000L), parser.parse("1709600000000"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2024-03-05"), parser.parse("2024-03-05"));
        String full = DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.FULL).format(d);
        assertEquals(d, parser.parse(full));
        String medium = DateFormat.getDateInstance(DateFormat.MEDIUM).format(d);
        assertEquals(DateFormat.getDateInstance(DateFormat.MEDIUM).parse(medium), parser.parse(medium));
        String time = DateFormat.getTimeInstance(DateFormat.SHORT).format(d);
        assertEquals(DateFormat.getTimeInstance(DateFormat.SHORT).parse(time), parser.parse(time));
        try {
            parser.parse("not a date");
            fail();
        } catch (ValueException e) {
            assertTrue(e.getCause() instanceof ParseException);
        }
    }

    @Test
    public void lookupsAndClipboard() {
        NavItem a = item("a"), b = item("b"), a2 = item("a");
        assertSame(a2, SettingsStore.getInstance().findItemByKey(Arrays.asList(a, b, a2), "a"));
        assertNull(SettingsStore.getInstance().findItemByKey(Arrays.asList(a, b), "z").key);

        Context themed = new ContextThemeWrapper(app, R.style.AppTheme);
        TypedValue primary = ThemeAttrs.resolveTypedValue(themed, R.attr.colorPrimary);
        assertEquals(app.getColor(R.color.icon_bottom_background), primary.data);
        assertTrue(ThemeAttrs.getThemeBoolean(themed, R.attr.isLightTheme, false));
        assertEquals(7, ThemeAttrs.getThemeInt(themed, R.attr.colorPrimary, 7));
        assertNull(ThemeAttrs.resolveTypedValue(themed, R.attr.layout_behavior));
        try {
            ThemeAttrs.resolveOrThrow(themed, R.attr.layout_behavior, "Probe");
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().startsWith("Probe requires a value"));
        }

        new ClipboardHelper(app).copyText("39.9,116.4");
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("39.9,116.4", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void safeClickIgnoresClicksWithinThreeSeconds() throws Exception {
        int[] clicks = new int[1];
        SafeClickListener listener = new SafeClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                clicks[0]++;
            }
        };
        View view = new View(app);
        listener.onClick(view);
        listener.onClick(view);
        assertEquals(1, clicks[0]);
        assertEquals("您点太快了", ShadowToast.getTextOfLatestToast());
        Field last = SafeClickListener.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(listener, last.getLong(listener) - 3001);
        listener.onClick(view);
        assertEquals(2, clicks[0]);
    }

    @Test
    public void activityResultReachesItsCallbackOnce() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        List<Integer> results = new ArrayList<>();
        Intent target = new Intent(app, Activity.class);
        activity.startForResult(target, (code, data) -> results.add(code));
        Intent launched = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(launched, 5, new Intent());
        assertEquals(Arrays.asList(5), results);

        ActivityResultDispatcher dispatcher = new ActivityResultDispatcher((Activity) null);
        dispatcher.startForResult(target, (code, data) -> results.add(code), null);
        assertFalse(dispatcher.dispatchResult(10002, 6, null));
        assertTrue(dispatcher.dispatchResult(10001, 6, null));
        assertFalse(dispatcher.dispatchResult(10001, 7, null));
        assertEquals(Arrays.asList(5, 6), results);
    }

    @Test
    public void progressManagerCountsShowsAndRoutesCancel() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ProgressManager progress = new ProgressManager(activity);
        progress.showDialog("加载中", "");
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        progress.showDialog("仍在加载", "");
        assertSame(dialog, ShadowDialog.getLatestDialog());
        progress.releaseDialog();
        assertTrue(dialog.isShowing());
        progress.releaseDialog();
        assertFalse(dialog.isShowing());

        boolean[] cancelled = new boolean[1];
        progress.showDialog("正在激活...", "取消弹窗", d -> cancelled[0] = true);
        dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelled[0]);
        assertEquals("取消弹窗", ShadowToast.getTextOfLatestToast());
    }

    private static NavItem item(String key) {
        NavItem item = new NavItem();
        item.key = key;
        return item;
    }

    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
