/*
 * Starts the app's ad platform SDKs and fetches their configuration from the server. initSDK
 * stores the default app id and starts the GDT, TT and Ks SDKs at once if AdConfigUtil already
 * holds a config. It then registers the foreground/background tracker and requests
 * "medium/config". On success the response is cached as JSON, becomes the new config, and the
 * platform SDKs are started again from it. Each platform starts only when AdConfigUtil gives a
 * non-empty app id for it.
 */
package com.zh.pocket;

import ads.AdConfigUtil;
import ads.ApiClient;
import ads.AppContextHolder;
import ads.AppForegroundTracker;
import ads.PackageNameUtils;
import ads.PrefsCache;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.gson.Gson;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.qq.e.comm.managers.GDTAdSdk;
import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.api.bean.ConfigRequestBean;
import com.zh.pocket.api.bean.ConfigResponseBean;
import com.zh.pocket.utils.ActivityFrontBackProcessor;

public class PocketSdk {
    private static void initLifecycleCallbacks() {
        // Activity lifecycle events go through AppForegroundTracker, and each
        // foreground/background change is passed to ActivityFrontBackProcessor.
        Application application = AppContextHolder.getApplication();
        AppForegroundTracker.getInstance().registerLifecycle(application);
        AppForegroundTracker.getInstance().addListener(foreground -> {
            ActivityFrontBackProcessor.onFrontBackChanged(foreground);
        });
    }

    public static void initAdSdks(Context context) {
        initPlatformSdks(context);
    }

    private static void initPlatformSdks(Context context) {
        // TextUtils.isEmpty is true for both null and "", so a platform with no configured app id
        // is skipped entirely.
        if (!TextUtils.isEmpty(AdConfigUtil.getGdtAppId())) {
            GDTAdSdk.init(context, AdConfigUtil.getGdtAppId());
        }
        if (!TextUtils.isEmpty(AdConfigUtil.getTtAppId())) {
            // The TT SDK reports its result through the InitCallback below, whose methods are
            // empty, so neither success nor failure of TT startup reaches the caller.
            TTAdSdk.init(context, new TTAdConfig.Builder()
                    .appId(AdConfigUtil.getTtAppId())
                    .useTextureView(true)
                    .appName(PackageNameUtils.getAppName(context))
                    .titleBarTheme(1)
                    .allowShowNotify(true)
                    .debug(false)
                    .directDownloadNetworkType(4)
                    .supportMultiProcess(false)
                    .build(), new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                }

                @Override
                public void fail(int code, String msg) {
                }
            });
        }
        // The Ks SDK is started without a callback, so its result is not observed here.
        if (!TextUtils.isEmpty(AdConfigUtil.getKsAppId())) {
            KsAdSDK.init(context, new SdkConfig.Builder()
                    .appId(AdConfigUtil.getKsAppId())
                    .showNotification(true)
                    .debug(false)
                    .build());
        }
    }

    /**
     * 初始化SDK
     *
     * @param context 上下文
     * @param configParam     服务器配置参数
     */
    public static void initSDK(Context context, String appId, String configParam) {
        // The id is kept in a static field of AdConfigUtil, where it is shared with the rest of
        // the SDK.
        AdConfigUtil.defaultAppId = appId;
        // With a config from an earlier run already in place, the platforms can start before the
        // network reply arrives; otherwise they wait for onSuccess below.
        if (AdConfigUtil.config != null) {
            initPlatformSdks(context);
        }
        initLifecycleCallbacks();
        // The request completes later, through the callback, and the callback keeps a reference to
        // the given context.
        ApiClient.getInstance().request("medium/config", new ConfigRequestBean(configParam), new RequestCallback<ConfigResponseBean>() {
            @Override
            public void onSuccess(ConfigResponseBean response) {
                // The response is saved under "ad_config" as Gson JSON, so its @SerializedName
                // keys define the stored format.
                PrefsCache.putIfNotEmpty("ad_config", new Gson().toJson(response));
                AdConfigUtil.config = response;
                initAdSdks(context);
                Log.d("PocketSdk", "广告sdk初始化成功");
            }

            @Override
            public void onFailure(Throwable t) {
                // On failure only a log line is written: the config and the platform SDKs are left
                // as they were.
                Log.e("PocketSdk", "广告sdk初始化失败：" + t.getMessage());
            }
        });
    }
}
