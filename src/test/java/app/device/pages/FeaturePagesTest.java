package app.device.pages;

import static com.calnorio.hiddroid.database.DatabaseTestSupport.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calnorio.hiddroid.R;
import com.calnorio.hiddroid.database.DatabaseTestSupport;
import com.calnorio.hiddroid.database.entity.AppHideInformation;
import com.calnorio.hiddroid.database.entity.AppInformation;
import com.calnorio.hiddroid.database.entity.BluetoothInformation;
import com.calnorio.hiddroid.database.entity.DevicesInformation;
import com.calnorio.hiddroid.database.entity.WifiInformation;
import com.calnorio.hiddroid.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowSensor;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.base2.TitleToolbarConfig;
import app.check.SensorInfoDialog;
import app.device.AppHideFragment;
import app.device.BluetoothFragment;
import app.device.DeviceInfoFragment;
import app.device.RootHideFragment;
import app.device.WifiScanFragment;
import run.Screens;

/** Each page opened in the location app's host the way the drawer opens it. */
@RunWith(RobolectricTestRunner.class)
public class FeaturePagesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity host;

    @Before
    public void setUp() throws Exception {
        DatabaseTestSupport.resetDatabaseManager();
        // Installed as an install would: signed (with a local certificate, so base3 warns as coded).
        Screens.signPackage();
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private RecyclerView open(Fragment page) {
        host.openPage(TitleToolbarConfig.withTitle("page"), page);
        Screens.idle(2000);
        return page.requireView().findViewById(R.id.rv_item_list);
    }

    /** The row's view as now bound, the list laid out tall enough to hold every row. */
    private static View row(RecyclerView list, int position) {
        Screens.layOut(list, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private static boolean checked(RecyclerView list, int position) {
        return ((CheckBox) row(list, position).findViewById(R.id.cb_row_check)).isChecked();
    }

    private static int positionOf(RecyclerView list, String detail) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (text(list, i, R.id.tv_row_detail).equals(detail)) {
                return i;
            }
        }
        throw new AssertionError(detail + " not listed");
    }

    @Test
    public void wifiListsTheScanAndStoresTheChosenNetwork() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("home", "aa:bb:cc:00:00:01", "[WPA2-PSK]", -40, 2412),
                ShadowScanResult.newInstance("office", "aa:bb:cc:00:00:02", "[ESS]", -70, 5180)));

        RecyclerView list = open(WifiScanFragment.newInstance("", ""));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("home", text(list, 0, R.id.tv_row_title));
        row(list, 1).performClick();

        List<WifiInformation> chosen = stored(WifiInformation.class);
        assertEquals(1, chosen.size());
        assertEquals("office", chosen.get(0).getSsid());
        assertEquals("aa:bb:cc:00:00:02", chosen.get(0).getBssid());
        assertEquals(5180, chosen.get(0).getFrequency());
        // Reopened, the page shows the stored choice.
        RecyclerView again = open(WifiScanFragment.newInstance("", ""));
        assertFalse(checked(again, 0));
        assertTrue(checked(again, 1));
    }

    @Test
    public void bluetoothListsBondedAndFoundDevicesAndStoresTheChosenOne() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothDevice headset = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(headset).setName("Headset");
        shadowOf(host.getSystemService(BluetoothManager.class).getAdapter())
                .setBondedDevices(new HashSet<>(Arrays.asList(headset)));

        RecyclerView list = open(BluetoothFragment.newInstance("", ""));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Headset", text(list, 0, R.id.tv_row_title));
        // A device seen by the discovery is added once.
        BluetoothDevice found = ShadowBluetoothDevice.newInstance("66:77:88:99:AA:BB");
        Intent intent = new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found);
        app.sendBroadcast(intent);
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());

        row(list, positionOf(list, "00:11:22:33:44:55")).performClick();
        List<BluetoothInformation> chosen = stored(BluetoothInformation.class);
        assertEquals(1, chosen.size());
        assertEquals("Headset", chosen.get(0).getName());
        assertEquals("00:11:22:33:44:55", chosen.get(0).getAddress());
    }

    @Test
    public void deviceStoresItsValuesAndOpensATappedSensor() {
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensor).setName("Test accelerometer");
        shadowOf(host.getSystemService(SensorManager.class)).addSensor(sensor);

        RecyclerView list = open(DeviceInfoFragment.newInstance("", ""));
        List<DevicesInformation> device = stored(DevicesInformation.class);
        assertEquals(1, device.size());
        assertEquals(Build.MODEL, device.get(0).getModel());
        assertEquals(Build.VERSION.SDK_INT, device.get(0).getSdkInt());
        assertEquals(Build.BRAND, text(list, 0, R.id.tv_row_detail));

        int last = list.getAdapter().getItemCount() - 1;
        assertEquals("Test accelerometer", text(list, last, R.id.tv_row_title));
        row(list, last).performClick();
        SensorInfoDialog dialog = (SensorInfoDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("传感器类型：" + Sensor.STRING_TYPE_ACCELEROMETER,
                ((TextView) dialog.findViewById(R.id.tv_sensor_type)).getText().toString());
        // The page's own row (not a sensor) opens nothing.
        row(list, 0).performClick();
        assertTrue(ShadowDialog.getLatestDialog() == dialog);
    }

    private void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void rootHideKeepsTheCheckedAppsAndShowsThemCheckedWhenReopened() {
        install("com.example.bank", "Bank");

        RecyclerView list = open(RootHideFragment.newInstance("", ""));
        int bank = positionOf(list, "com.example.bank");
        assertEquals("Bank", text(list, bank, R.id.tv_row_title));
        assertFalse(checked(list, bank));
        row(list, bank).performClick();
        List<AppInformation> kept = stored(AppInformation.class);
        assertEquals(1, kept.size());
        assertEquals("com.example.bank", kept.get(0).getPackageName());

        RecyclerView again = open(RootHideFragment.newInstance("", ""));
        assertTrue(checked(again, bank));
        row(again, bank).performClick();
        assertFalse(checked(again, bank));
        assertTrue(stored(AppInformation.class).isEmpty());
    }

    @Test
    public void appHideKeepsItsChoiceApartFromRootHide() {
        install("com.example.game", "Game");

        RecyclerView list = open(AppHideFragment.newInstance("", ""));
        row(list, positionOf(list, "com.example.game")).performClick();
        assertEquals("com.example.game", stored(AppHideInformation.class).get(0).getPackageName());
        assertTrue(stored(AppInformation.class).isEmpty());
        RecyclerView rootHide = open(RootHideFragment.newInstance("", ""));
        assertFalse(checked(rootHide, positionOf(rootHide, "com.example.game")));
    }
}
