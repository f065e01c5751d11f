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

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.calnorio.hiddroid.R;
import com.calnorio.hiddroid.database.entity.WifiInformation;

import java.util.ArrayList;
import java.util.List;

import app.database.DatabaseManager;

/**
 * Wifi模拟: lists the nearby networks of the last scan (refreshed when a scan ends); the tapped one
 * is the chosen network, kept as the only WifiInformation row.
 */
public class WifiScanFragment extends ListPageFragment {

    private WifiManager wifiManager;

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
        return new WifiScanFragment();
    }

    @Override
    protected void onViewReady(@Nullable Bundle savedInstanceState) {
        setUpList(true);
        Context context = requireContext();
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        context.registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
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
            rows.add(new CheckListAdapter.Row(title, detail, result, result.BSSID.equals(chosenBssid)));
        }
        adapter.setRows(rows);
        if (rows.isEmpty()) {
            showEmpty(R.string.page_wifi_empty);
        } else {
            emptyText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRowClick(CheckListAdapter.Row row, int position) {
        ScanResult result = (ScanResult) row.tag;
        DatabaseManager.getLazySession().deleteAll(WifiInformation.class);
        DatabaseManager.getLazySession().insert(new WifiInformation(null, result.SSID, result.BSSID,
                result.capabilities, result.level, result.frequency));
        adapter.checkOnly(row);
    }

    @Override
    public void onDestroy() {
        requireContext().unregisterReceiver(scanReceiver);
        super.onDestroy();
    }
}
