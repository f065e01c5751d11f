package com.calnorio.hiddroid.ui;

import com.calnorio.hiddroid.R;

import app.base3.HostActivity;

/**
 * The location app's start: the host with the navigation drawer, showing its home page.
 */
public class MainActivity extends HostActivity {

    @Override
    public int getLayoutId() {
        return R.layout.host_home;
    }
}
