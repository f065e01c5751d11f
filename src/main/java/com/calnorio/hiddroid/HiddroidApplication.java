package com.calnorio.hiddroid;

import app.base2.BaseApplication;
import app.check.HostBlocker;

import com.zh.pocket.PocketSdk;

/**
 * The application named in the manifest: starts what no screen starts, the ad SDK (config, platform
 * SDKs, foreground tracking) and the blocked-host list that WebViewFragment consults.
 */
public class HiddroidApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        PocketSdk.initSDK(this, BuildConfigHelper.APPLICATION_ID, BuildConfigHelper.APPLICATION_ID);
        HostBlocker.loadHostsAsync(this);
    }
}
