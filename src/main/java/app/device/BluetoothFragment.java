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
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnorio.hiddroid.R;
import com.calnorio.hiddroid.database.entity.BluetoothInformation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.base2.BaseFragment;
import app.base3.HostActivity;
import app.database.DatabaseManager;

/**
 * 蓝牙模拟: lists the bonded devices, then the ones a discovery finds; the tapped one is the chosen
 * device, kept as the only BluetoothInformation row.
 */
@SuppressLint("MissingPermission")
public class BluetoothFragment extends BaseFragment<HostActivity> implements CheckListAdapter.OnRowClickListener {

    private String param1;
    private String param2;
    private BluetoothAdapter bluetoothAdapter;
    private CheckListAdapter adapter;
    private TextView emptyText;
    private String chosenAddress;
    private boolean receiverRegistered;

    private final BroadcastReceiver foundReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (device != null) {
                addDevice(device);
            }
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
        BluetoothFragment fragment = new BluetoothFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    @Override
    protected void onViewReady(@Nullable Bundle savedInstanceState) {
        emptyText = rootView.findViewById(R.id.tv_list_empty);
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_item_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CheckListAdapter(true, this);
        recyclerView.setAdapter(adapter);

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
        adapter.setRows(new ArrayList<>());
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

    private void showEmpty(int textId) {
        emptyText.setText(textId);
        emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRowClick(CheckListAdapter.Row row, int position) {
        BluetoothDevice device = (BluetoothDevice) row.tag;
        DatabaseManager.getLazySession().deleteAll(BluetoothInformation.class);
        DatabaseManager.getLazySession().insert(new BluetoothInformation(null, device.getName(), device.getAddress()));
        chosenAddress = device.getAddress();
        for (CheckListAdapter.Row r : adapter.rows) {
            r.checked = r == row;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        if (receiverRegistered) {
            bluetoothAdapter.cancelDiscovery();
            requireContext().unregisterReceiver(foundReceiver);
            receiverRegistered = false;
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_item_list;
    }
}
