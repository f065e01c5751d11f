/*
 * Banner ad for one placement that asks the server ("ad/info") which ad source to use. It passes
 * the answer to BannerAdRequestCallback, which builds the adapter for that source and loads it
 * into the container. The source from the latest response is kept and sent with the next request.
 */
package com.zh.pocket.ads.banner;

import ads.AbstractBannerAd;
import ads.ApiClient;

import android.app.Activity;
import android.view.ViewGroup;

import com.zh.pocket.api.bean.AdInfoRequestBean;

public class BannerAD extends AbstractBannerAd {

    /**
     * 当前广告源，为load成功后的广告源
     */
    private int source = -1;

    /**
     * Read and written only through the static isLoaded/setLoaded helpers.
     */
    private boolean loaded = false;

    public BannerAD(Activity activity,
                    String placementId) {
        super(activity, placementId);
    }

    // 供回调类访问私有字段
    public static int setSource(BannerAD ad, int source) {
        // Returns the value it stored, so callers can assign and use it in one expression.
        ad.source = source;
        return source;
    }

    public static boolean isLoaded(BannerAD ad) {
        return ad.loaded;
    }

    public static boolean setLoaded(BannerAD ad, boolean loaded) {
        ad.loaded = loaded;
        return loaded;
    }

    /**
     * 加载并渲染Banner广告
     * @param container 广告容器
     */
    @Override
    public void loadAD(ViewGroup container) {
        // The plain overload always passes asAlways as false.
        loadAD(container, false);
    }

    /**
     * 加载并渲染Banner广告
     * @param container 广告容器
     */
    public void loadAD(ViewGroup container, Boolean asAlways) {
        AdInfoRequestBean requestBean = new AdInfoRequestBean();
        requestBean.setAdsense_id(placementId);
        // This is -1 until a response has arrived; after that it is the source from the last
        // response.
        requestBean.setSource(source);
        ApiClient.getInstance().request("ad/info", requestBean, new BannerAdRequestCallback(this, container, asAlways));
    }

    public void destroy() {
    }
}
