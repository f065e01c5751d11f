/*
 * Native ad for one placement and container that asks the server ("ad/info") which source to use.
 * NativeAdRequestCallback then creates a platform NativeAd for that source, stores it on this
 * object and loads it. show and destroy are passed to that stored ad. Static helpers give the
 * callback access to the private state.
 */
package com.zh.pocket.ads.nativ;

import ads.AbstractNativeAd;
import ads.ApiClient;
import ads.NativeAd;

import android.app.Activity;
import android.view.ViewGroup;

import com.zh.pocket.api.bean.AdInfoRequestBean;

public class NativeAD extends AbstractNativeAd {
    /**
     * 当前广告源，为load成功后的广告源
     */
    private int source = -1;

    /**
     * Read and written only through the static isLoaded/setLoaded helpers.
     */
    private boolean loaded = false;

    /** 原生广告 */
    private NativeAd nativeAd;

    public NativeAD(Activity activity,
                    String placementId,
                    ViewGroup container) {
        super(activity, placementId, container);
    }

    // 供回调类访问私有字段
    public static int setSource(NativeAD ad, int source) {
        // Returns the value it stored, as setNativeAd and setLoaded do.
        ad.source = source;
        return source;
    }

    public static NativeAd getNativeAd(NativeAD ad) {
        return ad.nativeAd;
    }

    public static NativeAd setNativeAd(NativeAD ad, NativeAd nativeAd) {
        // The callback stores the factory's result here on every successful response, so a null
        // result clears the ad held before.
        ad.nativeAd = nativeAd;
        return nativeAd;
    }

    public static boolean setLoaded(NativeAD ad, boolean loaded) {
        ad.loaded = loaded;
        return loaded;
    }

    public static boolean isLoaded(NativeAD ad) {
        return ad.loaded;
    }

    /**
     * 加载并渲染原生广告
     */
    @Override
    public void loadAD() {
        // The plain overload always passes asAlways as false.
        loadAD(false);
    }

    /**
     * 加载并渲染原生广告
     */
    public void loadAD(Boolean asAlways) {
        AdInfoRequestBean requestBean = new AdInfoRequestBean();
        requestBean.setAdsense_id(placementId);
        // This is -1 before any response; after that it repeats the source from the last response.
        requestBean.setSource(source);
        ApiClient.getInstance().request("ad/info", requestBean, new NativeAdRequestCallback(this, asAlways));
    }

    @Override
    public void show() {
        // Until a response has created an ad, or after an unsupported source left this null, show
        // and destroy do nothing.
        if (nativeAd != null) {
            nativeAd.show();
        }
    }

    @Override
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}
