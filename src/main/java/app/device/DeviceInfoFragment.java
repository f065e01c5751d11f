package app.device;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.calnorio.hiddroid.R;
import com.calnorio.hiddroid.database.entity.DevicesInformation;
import com.zy.devicelibrary.data.SensorData;

import java.util.ArrayList;
import java.util.List;

import app.check.SensorInfoDialog;
import app.database.DatabaseManager;

/**
 * 设备模拟: stores this device's values as the only DevicesInformation row and lists them, then its
 * sensors; a tapped sensor shows its details in a SensorInfoDialog.
 */
public class DeviceInfoFragment extends ListPageFragment {

    public static DeviceInfoFragment newInstance(String param1, String param2) {
        return new DeviceInfoFragment();
    }

    @Override
    protected void onViewReady(@Nullable Bundle savedInstanceState) {
        setUpList(false);
        DevicesInformation info = new DevicesInformation(null, Build.BRAND, Build.MODEL, Build.MANUFACTURER,
                Build.DEVICE, Build.PRODUCT, Build.VERSION.RELEASE, Build.VERSION.SDK_INT);
        DatabaseManager.getLazySession().deleteAll(DevicesInformation.class);
        DatabaseManager.getLazySession().insert(info);

        List<CheckListAdapter.Row> rows = new ArrayList<>();
        rows.add(valueRow(R.string.page_device_brand, info.getBrand()));
        rows.add(valueRow(R.string.page_device_model, info.getModel()));
        rows.add(valueRow(R.string.page_device_manufacturer, info.getManufacturer()));
        rows.add(valueRow(R.string.page_device_device, info.getDevice()));
        rows.add(valueRow(R.string.page_device_product, info.getProduct()));
        rows.add(valueRow(R.string.page_device_android, info.getAndroidVersion()));
        rows.add(valueRow(R.string.page_device_sdk, String.valueOf(info.getSdkInt())));

        SensorManager sensorManager = (SensorManager) requireContext().getSystemService(Context.SENSOR_SERVICE);
        List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ALL);
        rows.add(valueRow(R.string.page_device_sensors, String.valueOf(sensors.size())));
        for (Sensor sensor : sensors) {
            SensorData.SensorInfo sensorInfo = new SensorData.SensorInfo();
            sensorInfo.name = sensor.getName();
            sensorInfo.type = sensor.getStringType();
            sensorInfo.version = sensor.getVersion();
            sensorInfo.vendor = sensor.getVendor();
            sensorInfo.max_range = sensor.getMaximumRange();
            sensorInfo.min_delay = sensor.getMinDelay();
            sensorInfo.power = sensor.getPower();
            sensorInfo.resolution = sensor.getResolution();
            rows.add(new CheckListAdapter.Row(sensorInfo.name, sensorInfo.vendor, sensorInfo, false));
        }
        adapter.setRows(rows);
    }

    private CheckListAdapter.Row valueRow(int labelId, String value) {
        return new CheckListAdapter.Row(getString(labelId), value, null, false);
    }

    @Override
    public void onRowClick(CheckListAdapter.Row row, int position) {
        if (row.tag instanceof SensorData.SensorInfo) {
            SensorData.SensorInfo sensorInfo = (SensorData.SensorInfo) row.tag;
            new SensorInfoDialog(requireContext(), sensorInfo.name, sensorInfo).show();
        }
    }
}
