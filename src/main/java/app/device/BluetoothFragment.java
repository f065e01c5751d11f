package app.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.calnorio.hiddroid.R;
import com.calnorio.hiddroid.database.entity.BluetoothInformation;

import java.util.List;
import java.util.Map;

import app.database.DatabaseManager;

/**
 * 蓝牙模拟: lists the bonded devices, then the ones a discovery finds; the tapped one is the chosen
 * device, kept as the only BluetoothInformation row.
 */
@SuppressLint("MissingPermission")
public class BluetoothFragment extends ListPageFragment {

    private BluetoothAdapter bluetoothAdapter;
    private String chosenAddress;
    private boolean receiverRegistered;

    private final BroadcastReceiver foundReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            addDevice(intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE));
        }
    };

    private final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), results -> {
                for (Map.Entry<String, Boolean> entry : results.entrySet()) {
                    if (!entry.getValue()) {
                        showEmpty(R.string.page_bluetooth_permission);
                        return;
                    }
                }
                listDevices();
            });

    public static BluetoothFragment newInstance(String param1, String param2) {
        return new BluetoothFragment();
    }

    @Override
    protected void onViewReady(@Nullable Bundle savedInstanceState) {
        setUpList(true);
        Context context = requireContext();
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = manager == null ? null : manager.getAdapter();
        if (bluetoothAdapter == null) {
            showEmpty(R.string.page_bluetooth_unsupported);
            return;
        }
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN}
                : new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(permissions);
                return;
            }
        }
        listDevices();
    }

    private void listDevices() {
        List<BluetoothInformation> stored = DatabaseManager.getLazySession().loadAll(BluetoothInformation.class);
        chosenAddress = stored.isEmpty() ? null : stored.get(0).getAddress();
        for (BluetoothDevice device : bluetoothAdapter.getBondedDevices()) {
            addDevice(device);
        }
        if (adapter.rows.isEmpty()) {
            showEmpty(R.string.page_bluetooth_empty);
        }
        // Visible devices come in through the receiver while the discovery runs.
        requireContext().registerReceiver(foundReceiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
        receiverRegistered = true;
        bluetoothAdapter.startDiscovery();
    }

    private void addDevice(BluetoothDevice device) {
        String address = device.getAddress();
        for (CheckListAdapter.Row row : adapter.rows) {
            if (((BluetoothDevice) row.tag).getAddress().equals(address)) {
                return;
            }
        }
        String name = device.getName();
        adapter.rows.add(new CheckListAdapter.Row(TextUtils.isEmpty(name) ? address : name, address, device,
                address.equals(chosenAddress)));
        adapter.notifyItemInserted(adapter.rows.size() - 1);
        emptyText.setVisibility(View.GONE);
    }

    @Override
    public void onRowClick(CheckListAdapter.Row row, int position) {
        BluetoothDevice device = (BluetoothDevice) row.tag;
        DatabaseManager.getLazySession().deleteAll(BluetoothInformation.class);
        DatabaseManager.getLazySession().insert(new BluetoothInformation(null, device.getName(), device.getAddress()));
        chosenAddress = device.getAddress();
        adapter.checkOnly(row);
    }

    @Override
    public void onDestroy() {
        if (receiverRegistered) {
            bluetoothAdapter.cancelDiscovery();
            requireContext().unregisterReceiver(foundReceiver);
        }
        super.onDestroy();
    }
}
