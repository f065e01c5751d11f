/*
 * Screen that loads and shows one ad, of the kind named by the "ad_type" extra in its launching
 * intent. launch puts that extra on the intent. onCreate inflates the layout, finds the container
 * and passes the type to showAdByType, which runs one of five loaders. Each loader builds its ad
 * object with a fixed code id, attaches a listener and starts loading. For the interstitial,
 * fullscreen, native and reward kinds, the listener's onADLoaded shows the ad. The ad objects are
 * kept in fields so that onDestroy can destroy whichever one was made.
 */
package com.calnorio.hiddroid.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zh.pocket.ads.banner.BannerAD;
import com.zh.pocket.ads.banner.BannerADListener;
import com.zh.pocket.ads.fullscreen_video.FullscreenVideoAD;
import com.zh.pocket.ads.fullscreen_video.FullscreenVideoADListener;
import com.zh.pocket.ads.interstitial.InterstitialAD;
import com.zh.pocket.ads.interstitial.InterstitialADListener;
import com.zh.pocket.ads.nativ.NativeAD;
import com.zh.pocket.ads.nativ.NativeADListener;
import com.zh.pocket.ads.reward_video.RewardVideoAD;
import com.zh.pocket.ads.reward_video.RewardVideoADListener;
import com.zh.pocket.error.ADError;
import com.calnorio.hiddroid.R;

/**
 * @description: 选择广告类型用
 */
public class LoadADActivity extends AppCompatActivity {

    /**
     * onCreate dispatches a single type per screen, so at most one of these five fields is set and
     * the others stay null for onDestroy to skip.
     */
    private BannerAD bannerAD;
    private NativeAD nativeAD;
    private InterstitialAD interstitialAD;
    private FullscreenVideoAD fullscreenAD;
    private RewardVideoAD rewardAD;

    /**
     * Frame that the banner and native ads draw into. It is assigned in onCreate before
     * showAdByType runs, and both of those loaders depend on that order.
     */
    private FrameLayout container;

    /**
     * Matches the type by exact string. An unknown value falls to default, loads nothing and
     * leaves the screen open and empty. onCreate has already rejected null, which matters because
     * a switch on a null String throws NullPointerException.
     */
    private void showAdByType(String adType) {
        switch (adType) {
            case "banner_ad":
                loadBannerAD();
                break;
            case "interstitial_ad":
                loadInterstitialAD();
                break;
            case "reward_ad":
                loadRewardAD();
                break;
            case "fullscreen_ad":
                loadFullscreenAD();
                break;
            case "native_ad":
                loadNativeAD();
                break;
            default:
                break;
        }
    }

    /**
     * Banner on code id 11349. Every listener callback is empty, so a failure or close is ignored
     * and the screen stays open.
     */
    private void loadBannerAD() {
        bannerAD = new BannerAD(this, "11349");
        bannerAD.setBannerADListener(new BannerADListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailed(ADError error) {

            }

            @Override
            public void onADClosed() {

            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADExposure() {

            }
        });
        // The banner takes the container at load time rather than at construction, unlike the
        // native ad.
        bannerAD.loadAD(container);
    }

    /**
     * Fullscreen video on code id 7. It is shown only when its listener reports onADLoaded, not
     * right after loadAD returns.
     */
    private void loadFullscreenAD() {
        fullscreenAD = new FullscreenVideoAD(this,"7");
        fullscreenAD.setFullscreenVideoADListener(new FullscreenVideoADListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailed(ADError error) {

            }

            @Override
            public void onADLoaded() {
                // Inside the listener, plain this is the listener, so the activity has to be
                // reached as LoadADActivity.this.
                fullscreenAD.showAD(LoadADActivity.this);
            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADShow() {

            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onADClosed() {

            }

            @Override
            public void onPreload() {

            }
        });
        fullscreenAD.loadAD();
    }

    /**
     * Interstitial on code id 11351, started with load() rather than loadAD(). InterstitialAD
     * first requests the ad info and retries once on a delegate failure before onFailed reaches
     * this listener.
     */
    private void loadInterstitialAD() {
        interstitialAD = new InterstitialAD(this, "11351");
        interstitialAD.setInterstitialADListener(new InterstitialADListener() {

            @Override
            public void onSuccess() {
                Log.e("LoadADActivity", "onSuccess: 4");
            }

            @Override
            public void onFailed(ADError error) {
                Log.e("=====", error.toString());
            }

            @Override
            public void onADLoaded() {
                // onADLoaded is relayed from the delegate, so by this point InterstitialAD.showAD
                // has a delegate to forward to instead of doing nothing.
                interstitialAD.showAD();
            }

            @Override
            public void onADExposure() {
                Log.e("LoadADActivity", "onADExposure: 1");
            }

            @Override
            public void onADClicked() {
                Log.e("LoadADActivity", "onADClicked: 2");
            }

            @Override
            public void onADClosed() {
                Log.e("LoadADActivity", "onADClosed: 3");
            }
        });
        interstitialAD.load();
    }


    /**
     * The native ad gets the container in its constructor, so its loadAD takes no view.
     */
    private void loadNativeAD() {
        nativeAD = new NativeAD(this, "16", container);
        nativeAD.setNativeADListener(new NativeADListener() {
            @Override
            public void onADLoaded() {
                nativeAD.show();
            }

            @Override
            public void onFailed(ADError error) {
                Log.e("LoadADActivity", error.toString());
            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADClosed() {

            }
        });
        nativeAD.loadAD();
    }

    /**
     * Reward video on code id 56639. The two-argument constructor sets autoShow to true, yet this
     * listener still calls showAD itself when the ad has loaded.
     */
    private void loadRewardAD() {
        rewardAD = new RewardVideoAD(LoadADActivity.this,"56639");
        rewardAD.setRewardVideoADListener(new RewardVideoADListener() {
            @Override
            public void onADLoaded() {
                rewardAD.showAD();
            }

            @Override
            public void onSuccess() {
                Log.e("LoadADActivity", "onSuccess: 8");
            }

            @Override
            public void onADShow() {
                Log.e("LoadADActivity", "onADShow: 2");
            }

            @Override
            public void onVideoCached() {
                Log.e("LoadADActivity", "onVideoCached: 1");
            }

            @Override
            public void onADExposure() {
                Log.e("LoadADActivity", "onADExposure: 3");
            }

            @Override
            public void onReward() {
                Log.e("LoadADActivity", "onReward: 4");
            }

            @Override
            public void onADClicked() {
                Log.e("LoadADActivity", "onADClicked: 5");
            }

            @Override
            public void onVideoComplete() {
                Log.e("LoadADActivity", "onVideoComplete: 6");
            }

            @Override
            public void onADClosed() {
                // Among the five types, only the reward ad ends the screen, and it does so on both
                // close and skip. A failed reward load leaves the screen open.
                finish();
                Log.e("LoadADActivity", "onADClosed: 7");
            }

            @Override
            public void onFailed(ADError error) {
                Log.e("LoadADActivity", "onFailed: 9" + error.toString());
            }

            @Override
            public void onSkippedVideo() {
                finish();
                Log.e("LoadADActivity", "onSkippedVideo: 10");
            }
        });
        rewardAD.loadAD();

    }

    /**
     * Entry point for MainActivity. adType has to match one of the case strings in showAdByType,
     * or the screen opens and loads nothing.
     */
    public static void launch(Activity activity, String adType) {
        Intent intent = new Intent(activity, LoadADActivity.class);
        intent.putExtra("ad_type", adType);
        activity.startActivity(intent);
    }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_ad);
        container = findViewById(R.id.fl_container);

        // TextUtils.isEmpty is true for both null and "", so a missing or empty extra finishes the
        // screen before any ad object is built.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("ad_type"))) {
            showAdByType(getIntent().getStringExtra("ad_type"));
        } else {
            finish();
        }
    }

    /**
     * Destroys each ad that was created and nulls its field. The null checks let this run whether
     * one type or none was loaded.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bannerAD != null) {
            bannerAD.destroy();
            bannerAD = null;
        }

        if (nativeAD != null) {
            nativeAD.destroy();
            nativeAD = null;
        }

        if (interstitialAD != null) {
            interstitialAD.destroy();
            interstitialAD = null;
        }

        if (fullscreenAD != null) {
            fullscreenAD.destroy();
            fullscreenAD = null;
        }

        if (rewardAD != null) {
            rewardAD.destroy();
            rewardAD = null;
        }
    }
}
