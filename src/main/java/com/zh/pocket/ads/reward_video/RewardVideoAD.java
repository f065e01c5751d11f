/*
 * Reward video wrapper that follows the same path as the interstitial one. An "ad/info" request
 * picks the source for codeId. RewardVideoAdManager's factory then builds the RewardVideoAd
 * delegate with the autoShow flag, and every delegate callback is forwarded to the caller's
 * listener. A request failure becomes ADError 40005 with the throwable's message. A missing
 * delegate gives NO_ADAPTER, and a null response or null activity gives LOAD_FAILED. The first
 * delegate failure reloads once and later ones reach the listener. showAD and destroy act only
 * once a delegate exists.
 */
package com.zh.pocket.ads.reward_video;

import ads.ApiClient;
import ads.RewardVideoAdManager;
import ads.BaseRewardVideoAdapter;
import ads.RewardVideoAd;

import android.app.Activity;
import android.util.Log;

import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.api.bean.AdInfoRequestBean;
import com.zh.pocket.api.bean.AdInfoResponseBean;
import com.zh.pocket.error.ADError;

/**
 * 激励视频广告
 *
 */
public class RewardVideoAD extends BaseRewardVideoAdapter {

    /**
     * Source from the last successful response. It starts at -1 and is sent with the next request,
     * so the retry asks with the source just tried.
     */
    private int source = -1;

    /* 定义真正加载、展示广告的实例 */
    private RewardVideoAd delegate;

    /* 是否已经重试过加载 --- 重试过的话加载二条不再重试，直接返回失败的错误信息 */
    private boolean retried = false;

    /**
     * autoShow defaults to true here. The base keeps it, and loadAD hands it on to the factory.
     */
    public RewardVideoAD(Activity activity, String codeId) {
        super(activity, codeId, true);
    }

    public RewardVideoAD(Activity activity, String codeId, boolean autoShow) {
        super(activity, codeId, autoShow);
    }

    /**
     * This no-argument form is also the retry path, so a retry always passes forceDownload false.
     */
    public void loadAD() {
        loadAD(false);
    }

    @Override
    public void loadAD(Boolean forceDownload) {
        AdInfoRequestBean bean = new AdInfoRequestBean();
        bean.setAdsense_id(codeId);
        bean.setSource(source);
        ApiClient.getInstance().request("ad/info", bean, new RequestCallback<AdInfoResponseBean>() {
            @Override
            public void onFailure(Throwable throwable) {
                if (listener != null) {
                    // Unlike the interstitial wrapper, which sends LOAD_FAILED, a request failure
                    // here carries code 40005 and the throwable's own message.
                    listener.onFailed(new ADError(40005, throwable.getMessage()));
                }
            }

            @Override
            public void onSuccess(AdInfoResponseBean responseBean) {
                // A null response or a null activity from activityRef leads to LOAD_FAILED, and no
                // delegate is built.
                if (responseBean != null && activityRef.get() != null) {
                    // 拿到code_id后，进行渠道实例化
                    source = responseBean.getSource();
                    // 赋值实例
                    delegate = RewardVideoAdManager.getInstance().getFactory().createAd(codeId, source, activityRef.get(), autoShow);
                    // A null delegate means no adapter exists for the returned source. It is
                    // reported as NO_ADAPTER with no retry.
                    if (delegate != null) {
                        delegate.setRewardVideoADListener(new RewardVideoADListener() {
                            @Override
                            public void onADLoaded() {
                                if (listener != null) {
                                    listener.onADLoaded();
                                }
                            }

                            @Override
                            public void onSuccess() {
                                if (listener != null) {
                                    listener.onSuccess();
                                }
                            }

                            @Override
                            public void onADShow() {
                                if (listener != null) {
                                    listener.onADShow();
                                }
                            }

                            @Override
                            public void onADExposure() {
                                if (listener != null) {
                                    listener.onADExposure();
                                }
                            }

                            @Override
                            public void onADClicked() {
                                if (listener != null) {
                                    listener.onADClicked();
                                }
                            }

                            @Override
                            public void onADClosed() {
                                if (listener != null) {
                                    listener.onADClosed();
                                }
                            }

                            @Override
                            public void onFailed(ADError error) {
                                // retried is never reset, so across all loads on this instance
                                // only the first delegate failure reloads. That first error is
                                // only logged, and a second failure reaches the listener.
                                if (!retried) {
                                    Log.d("PocketSdk", "激励视频广告加载失败，加载第二家广告（正常展示广告可忽略）。具体加载失败原因：" + error.toString());
                                    retried = true;
                                    // The reload replaces delegate with a newly built one, and the
                                    // listener from the new loadAD call takes over the relaying.
                                    RewardVideoAD.this.loadAD();
                                } else {
                                    if (listener != null) {
                                        listener.onFailed(error);
                                    }
                                }
                            }

                            // The reward callback reaches the caller only through this relay;
                            // nothing else in this class produces it.
                            @Override
                            public void onReward() {
                                if (listener != null) {
                                    listener.onReward();
                                }
                            }

                            @Override
                            public void onVideoCached() {
                                if (listener != null) {
                                    listener.onVideoCached();
                                }
                            }

                            @Override
                            public void onVideoComplete() {
                                if (listener != null) {
                                    listener.onVideoComplete();
                                }
                            }

                            @Override
                            public void onSkippedVideo() {
                                if (listener != null) {
                                    listener.onSkippedVideo();
                                }
                            }
                        });
                        // The delegate loads with the caller's forceDownload value, which is false
                        // whenever the load came through loadAD().
                        delegate.loadAD(forceDownload);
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
     * Before a delegate exists this does nothing, so a caller that shows the ad too early gets no
     * callback.
     */
    @Override
    public void showAD() {
        if (delegate != null) {
            delegate.showAD();
        }
    }

    /**
     * Only the delegate is destroyed; source and retried keep their values on this instance.
     */
    @Override
    public void destroy() {
        if(delegate != null) {
            delegate.destroy();
        }
    }
}
