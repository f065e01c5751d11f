/*
 * Handles the "ad/info" answer for a BannerAD. It checks the response and the owner's activity,
 * records the returned source on the owner, and gets an adapter for that source from
 * BannerAdManager's factory. It then loads that adapter into the container, with a
 * BannerAdCallbackListener wrapping this object. On every failure path the owner's bannerListener,
 * if set, gets REQUEST_FAILED or UNSUPPORTED_SOURCE.
 */
package com.zh.pocket.ads.banner;

import ads.BannerAdManager;
import ads.BannerAdAdapter;

import android.view.ViewGroup;

import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.api.bean.AdInfoResponseBean;
import com.zh.pocket.error.ADError;

// Callback for Banner Ad request
public class BannerAdRequestCallback implements RequestCallback<AdInfoResponseBean> {
    /**
     * These fields are public so that BannerAdCallbackListener, which receives this object, can
     * reach the request's container, flag and owner.
     */
    public final ViewGroup container;
    public final Boolean asAlways;
    public final BannerAD owner;

    public BannerAdRequestCallback(BannerAD owner, ViewGroup container, Boolean asAlways) {
        this.owner = owner;
        this.container = container;
        this.asAlways = asAlways;
    }

    @Override
    public void onSuccess(AdInfoResponseBean adInfoResponse) {
        // If the activity behind the weak reference is gone, no adapter can be built, so this is
        // reported the same way as an empty response.
        if (adInfoResponse == null || owner.activityRef.get() == null) {
            if (owner.bannerListener != null) {
                owner.bannerListener.onFailed(ADError.REQUEST_FAILED);
            }
            return;
        }

        // The source is recorded before the adapter lookup, so an unsupported source is still sent
        // with the owner's next request.
        BannerAD.setSource(owner, adInfoResponse.getSource());

        BannerAdAdapter bannerAdapter = BannerAdManager.getInstance()
            .getFactory().create(owner.placementId, adInfoResponse.getSource(), owner.activityRef.get());
        // A null adapter means the factory has nothing for this source number.
        if (bannerAdapter == null) {
            if (owner.bannerListener != null) {
                owner.bannerListener.onFailed(ADError.UNSUPPORTED_SOURCE);
            }
            return;
        }

        // The listener is attached before loading starts, and it routes the adapter's events
        // through this callback to the owner.
        bannerAdapter.setBannerADListener(new BannerAdCallbackListener(this));
        bannerAdapter.loadAD(container);
    }

    @Override
    public void onFailure(Throwable t) {
        // A network or request error is reported with the same code as an empty response.
        if (owner.bannerListener != null) {
            owner.bannerListener.onFailed(ADError.REQUEST_FAILED);
        }
    }
}
