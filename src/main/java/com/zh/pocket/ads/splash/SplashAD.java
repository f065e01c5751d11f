/*
 * Splash ad for one placement. Calling show asks the server ("ad/info") for a source, and
 * SplashAdRequestCallback builds that source's adapter and shows it in the given container. The
 * last response's source is kept and sent again.
 */
package com.zh.pocket.ads.splash;

import ads.AbstractSplashAd;
import ads.ApiClient;

import android.app.Activity;
import android.view.ViewGroup;

import com.zh.pocket.api.bean.AdInfoRequestBean;

public class SplashAD extends AbstractSplashAd {
    /**
     * 当前广告源，为load成功后的广告源
     */
    private int source = -1;

    /**
     * Read and written only through the static isLoaded/setLoaded helpers.
     */
    private boolean loaded = false;

    public SplashAD(Activity activity, String placementId) {
        super(activity, placementId);
    }

    // 供回调类访问私有字段
    public static int setSource(SplashAD ad, int source) {
        // Returns the value it stored.
        ad.source = source;
        return source;
    }

    public static boolean isLoaded(SplashAD ad) {
        return ad.loaded;
    }

    public static boolean setLoaded(SplashAD ad, boolean loaded) {
        ad.loaded = loaded;
        return loaded;
    }

    /**
     * 加载并渲染开屏广告
     *
     */
    @Override
    public void show(ViewGroup container) {
        // The plain overload always passes asAlways as false.
        show(container, false);
    }

    /**
     * 加载并渲染开屏广告
     */
    public void show(ViewGroup container, Boolean asAlways) {
        AdInfoRequestBean requestBean = new AdInfoRequestBean();
        requestBean.setAdsense_id(placementId);
        // -1 on the first request, otherwise the source from the previous response.
        requestBean.setSource(source);
        ApiClient.getInstance().request("ad/info", requestBean, new SplashAdRequestCallback(this, container, asAlways));
    }
}
