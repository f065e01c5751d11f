/*
 * Interstitial ad wrapper. It first sends an "ad/info" request through ApiClient to learn which
 * source serves codeId. It then has InterstitialAdManager's factory build an InterstitialAdAdapter
 * for that source and relays every delegate callback to the caller's listener. load must come
 * before showAD: showAD, destroy and close only forward to the delegate and do nothing while it is
 * null. The first delegate failure triggers one reload, which sends the source from the last
 * response; any later failure goes to the listener.
 */
package com.zh.pocket.ads.interstitial;

import ads.ApiClient;
import ads.InterstitialAdManager;
import ads.BaseInterstitialAdapter;
import ads.InterstitialAdAdapter;

import android.app.Activity;
import android.util.Log;

import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.api.bean.AdInfoRequestBean;
import com.zh.pocket.api.bean.AdInfoResponseBean;
import com.zh.pocket.error.ADError;

/**
 * 插屏广告
 *
 */
public class InterstitialAD extends BaseInterstitialAdapter {

    /**
     * Source returned by the last successful response. It is -1 on the first request and is sent
     * with every later one, including the retry.
     */
    private int source = -1;

    /* 定义真正加载、展示广告的实例 */
    private InterstitialAdAdapter delegate;

    /* 是否已经重试过加载 --- 重试过的话加载二条不再重试，直接返回失败的错误信息 */
    private boolean retried = false;

    /**
     *
     * @param activity 调用插屏广告的Activity
     * @param codeId 插屏广告代码位ID
     */
    public InterstitialAD(Activity activity, String codeId) {
        super(activity, codeId);
    }

    public void load() {
        load(false);
    }

    @Override
    public void load(Boolean forceDownload) {
        AdInfoRequestBean bean = new AdInfoRequestBean();
        bean.setAdsense_id(codeId);
        bean.setSource(source);
        // A failure of the info request itself maps straight to LOAD_FAILED and is never retried;
        // only delegate failures are retried.
        ApiClient.getInstance().request("ad/info", bean, new RequestCallback<AdInfoResponseBean>() {
            @Override
            public void onFailure(Throwable throwable) {
                if (listener != null) {
                    listener.onFailed(ADError.LOAD_FAILED);
                }
            }

            @Override
            public void onSuccess(AdInfoResponseBean responseBean) {
                // A null response or a null activity from activityRef both end in LOAD_FAILED, and
                // no delegate is built.
                if (responseBean != null && activityRef.get() != null) {
                    // 拿到code_id后，进行渠道实例化
                    source = responseBean.getSource();
                    // 赋值实例
                    delegate = InterstitialAdManager.getInstance().getFactory().create(codeId, source, activityRef.get());
                    // A null delegate means the factory had no adapter for the returned source.
                    // This is reported as NO_ADAPTER, without a retry.
                    if (delegate != null) {
                        delegate.setInterstitialADListener(new InterstitialADListener() {

                            @Override
                            public void onADLoaded() {
                                if (listener != null) {
                                    listener.onADLoaded();
                                }
                            }

                            @Override
                            public void onADExposure() {
                                if (listener != null) {
                                    listener.onADExposure();
                                }
                            }

                            @Override
                            public void onADClosed() {
                                if (listener != null) {
                                    listener.onADClosed();
                                }
                            }

                            @Override
                            public void onADClicked() {
                                if (listener != null) {
                                    listener.onADClicked();
                                }
                            }

                            @Override
                            public void onFailed(ADError error) {
                                // retried is never reset, so only the first delegate failure on
                                // this instance reloads, and the listener never hears about it.
                                // For example, a fail, then a reload, then a second fail delivers
                                // just the second error.
                                if (!retried) {
                                    Log.d("PocketSdk", "插屏广告加载失败，加载第二家广告（正常展示广告可忽略）。具体加载失败原因：" + error.toString());
                                    retried = true;
                                    // The retry goes through the no-argument load, so it always
                                    // uses forceDownload false. It also replaces delegate with a
                                    // newly built adapter.
                                    InterstitialAD.this.load();
                                } else {
                                    if (listener != null) {
                                        listener.onFailed(error);
                                    }
                                }
                            }

                            @Override
                            public void onSuccess() {
                                if (listener != null) {
                                    listener.onSuccess();
                                }
                            }
                        });
                        // The delegate's load gets the caller's forceDownload value, which is
                        // false for any load started through load().
                        delegate.load(forceDownload);
                    } else {
                        if (listener != null) {
                            // 获取渠道代码未命中枚举值 --- 代码位配置错误：应选择对应渠道
                            listener.onFailed(ADError.NO_ADAPTER);
                        }
                    }
                } else {
                    if (listener != null) {
                        // 响应为空或activity为空
                        listener.onFailed(ADError.LOAD_FAILED);
                    }
                }
            }
        });
    }

    /**
     * Calling this before the info request has produced a delegate does nothing and reports
     * nothing.
     */
    @Override
    public void showAD() {
        if (delegate != null) {
            delegate.showAD();
        }
    }

    @Override
    public void destroy() {
        if (delegate != null) {
            delegate.destroy();
        }
    }

    @Override
    public void close() {
        if (delegate != null) {
            delegate.close();
        }
    }
}
