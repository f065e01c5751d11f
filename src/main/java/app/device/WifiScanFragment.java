package app.device;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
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
import com.calnorio.hiddroid.database.entity.WifiInformation;

import java.util.ArrayList;
import java.util.List;

import app.base2.BaseFragment;
import app.base3.HostActivity;
import app.database.DatabaseManager;

/**
 * Wifi模拟: lists the nearby networks of the last scan (refreshed when a scan ends); the tapped one
 * is the chosen network, kept as the only WifiInformation row.
 */
public class WifiScanFragment extends BaseFragment<HostActivity> implements CheckListAdapter.OnRowClickListener {

    private String param1;
    private String param2;
    private WifiManager wifiManager;
    private CheckListAdapter adapter;
    private TextView emptyText;
    private boolean receiverRegistered;

    private final BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showScanResults();
        }
    };

    // Scan results are only given with the location permission.
    private final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted) {
                    scan();
                } else {
                    showEmpty(R.string.page_wifi_permission);
                }
            });

    public static WifiScanFragment newInstance(String param1, String param2) {
        WifiScanFragment fragment = new WifiScanFragment();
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
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        context.registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        receiverRegistered = true;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            scan();
        } else {
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    private void scan() {
        // The results of the last scan are shown at once; the receiver shows the new ones.
        wifiManager.startScan();
        showScanResults();
    }

    private void showScanResults() {
        List<WifiInformation> stored = DatabaseManager.getLazySession().loadAll(WifiInformation.class);
        String chosenBssid = stored.isEmpty() ? null : stored.get(0).getBssid();
        List<CheckListAdapter.Row> rows = new ArrayList<>();
        for (ScanResult result : wifiManager.getScanResults()) {
            String title = TextUtils.isEmpty(result.SSID) ? getString(R.string.page_wifi_hidden) : result.SSID;
            String detail = result.BSSID + "  " + result.level + " dBm  " + result.frequency + " MHz";
            boolean chosen = result.BSSID != null && result.BSSID.equals(chosenBssid);
            rows.add(new CheckListAdapter.Row(title, detail, result, chosen));
        }
        adapter.setRows(rows);
        if (rows.isEmpty()) {
            showEmpty(R.string.page_wifi_empty);
        } else {
            emptyText.setVisibility(View.GONE);
        }
    }

    private void showEmpty(int textId) {
        emptyText.setText(textId);
        emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRowClick(CheckListAdapter.Row row, int position) {
        ScanResult result = (ScanResult) row.tag;
        DatabaseManager.getLazySession().deleteAll(WifiInformation.class);
        DatabaseManager.getLazySession().insert(new WifiInformation(null, result.SSID, result.BSSID,
                result.capabilities, result.level, result.frequency));
        for (CheckListAdapter.Row r : adapter.rows) {
            r.checked = r == row;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        if (receiverRegistered) {
            requireContext().unregisterReceiver(scanReceiver);
            receiverRegistered = false;
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_item_list;
    }
}
