/*
 * Handles the "ad/info" answer for a SplashAD. It checks the response and the activity, records
 * the source, gets an adapter from SplashAdManager's factory, and shows it in the container
 * through a SplashAdCallbackListener. Every failure reaches the owner's splashListener, if set, as
 * REQUEST_FAILED or UNSUPPORTED_SOURCE.
 */
package com.zh.pocket.ads.splash;

import ads.SplashAdAdapter;
import ads.SplashAdManager;

import android.view.ViewGroup;

import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.api.bean.AdInfoResponseBean;
import com.zh.pocket.error.ADError;

// Callback for Splash Ad request
public class SplashAdRequestCallback implements RequestCallback<AdInfoResponseBean> {
    /**
     * Public so that SplashAdCallbackListener, which receives this object, can read the container,
     * flag and owner.
     */
    public final ViewGroup adContainer;
    public final Boolean asAlways;
    public final SplashAD owner;

    public SplashAdRequestCallback(SplashAD owner, ViewGroup adContainer, Boolean asAlways) {
        this.owner = owner;
        this.adContainer = adContainer;
        this.asAlways = asAlways;
    }

    @Override
    public void onSuccess(AdInfoResponseBean adInfoResponse) {
        // Without a response or a live activity the adapter cannot be created, so this counts as a
        // failed request.
        if (adInfoResponse == null || owner.activityRef.get() == null) {
            if (owner.splashListener != null) {
                owner.splashListener.onFailed(ADError.REQUEST_FAILED);
            }
            return;
        }

        // Stored before the adapter lookup, so even an unsupported source is reused on the next
        // request.
        SplashAD.setSource(owner, adInfoResponse.getSource());

        SplashAdAdapter splashAdapter = SplashAdManager.getInstance()
            .getFactory().create(owner.placementId, adInfoResponse.getSource(), owner.activityRef.get());
        // A null adapter means no implementation exists for this source number.
        if (splashAdapter == null) {
            if (owner.splashListener != null) {
                owner.splashListener.onFailed(ADError.UNSUPPORTED_SOURCE);
            }
            return;
        }

        splashAdapter.setSplashADListener(new SplashAdCallbackListener(this));
        // The adapter is asked to show directly, with no separate load step, unlike the banner and
        // native paths.
        splashAdapter.show(adContainer);
    }

    @Override
    public void onFailure(Throwable t) {
        // Request errors and empty responses reach the listener with the same error code.
        if (owner.splashListener != null) {
            owner.splashListener.onFailed(ADError.REQUEST_FAILED);
        }
    }
}
