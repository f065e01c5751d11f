/*
 * Handles the "ad/info" answer for a NativeAD. It checks the response and the activity, records
 * the source, asks NativeAdManager's factory for a platform ad, and stores the result on the
 * owner. If an ad was created, it attaches a NativeAdCallbackListener wrapping this object and
 * starts loading. Every failure goes to the owner's adListener, if set.
 */
package com.zh.pocket.ads.nativ;

import ads.NativeAdManager;

import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.api.bean.AdInfoResponseBean;
import com.zh.pocket.error.ADError;

/**
 * 原生广告请求回调
 */
public class NativeAdRequestCallback implements RequestCallback<AdInfoResponseBean> {

    /**
     * Public so that NativeAdCallbackListener, which receives this object, can read the request
     * flag and the owner.
     */
    public final Boolean asAlways;
    public final NativeAD owner;

    public NativeAdRequestCallback(NativeAD owner, Boolean asAlways) {
        this.owner = owner;
        this.asAlways = asAlways;
    }

    @Override
    public void onSuccess(AdInfoResponseBean adInfoResponse) {
        // A missing response and a destroyed activity are both reported as REQUEST_FAILED.
        if (adInfoResponse == null || owner.activityRef.get() == null) {
            if (owner.adListener != null) {
                owner.adListener.onFailed(ADError.REQUEST_FAILED);
            }
            return;
        }

        NativeAD.setSource(owner, adInfoResponse.getSource());

        // The ad is created with the owner's container, so the platform ad renders into the view
        // given to the NativeAD constructor.
        NativeAD.setNativeAd(owner, NativeAdManager.getInstance().getFactory().createNativeAd(owner.placementId,
                adInfoResponse.getSource(), owner.activityRef.get(), owner.container));

        // The ad is read back from the owner rather than kept in a local variable, so the owner's
        // field is the only reference used.
        if (NativeAD.getNativeAd(owner) != null) {
            NativeAD.getNativeAd(owner).setNativeADListener(
                new NativeAdCallbackListener(this)
            );
            NativeAD.getNativeAd(owner).loadAD();
            return;
        }

        // This is reached only when the factory returned null for the source.
        if (owner.adListener != null) {
            owner.adListener.onFailed(ADError.UNSUPPORTED_SOURCE);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        if (owner.adListener != null) {
            owner.adListener.onFailed(ADError.REQUEST_FAILED);
        }
    }
}
