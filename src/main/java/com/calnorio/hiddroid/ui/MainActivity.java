package com.calnorio.hiddroid.ui;

import android.os.Bundle;

import com.calnorio.hiddroid.R;

import app.base3.HostActivity;
import app.check.DownloadHelper;

/**
 * The location app's start: the host with the navigation drawer, showing its home page. It fetches
 * the description file (Updates/describe.txt) that 使用教程 reads.
 */
public class MainActivity extends HostActivity {

    @Override
    public int getLayoutId() {
        return R.layout.host_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DownloadHelper.downloadFile(getApplicationContext(), "https://gitee.com/example-dev/app-release-download/releases/download/5.0.2/describe.txt",
                "describe.txt", file -> {
                });
    }
}
