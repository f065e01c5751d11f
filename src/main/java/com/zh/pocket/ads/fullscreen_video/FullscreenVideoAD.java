package com.zh.pocket.ads.fullscreen_video;

import ads.AbstractFullscreenAd;
import ads.ApiClient;
import ads.FullscreenAdManager;
import ads.FullscreenVideoAd;

import android.app.Activity;
import android.util.Log;

import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.api.bean.AdInfoRequestBean;
import com.zh.pocket.api.bean.AdInfoResponseBean;
import com.zh.pocket.error.ADError;

/**
 * 全屏视频广告
 */
public class FullscreenVideoAD extends AbstractFullscreenAd {

    /**
     * Channel sent with every ad/info request: -1 until a response arrives, then the channel of
     * the last delegate built.
     */
    private int source = -1;

    /* 真正加载、展示广告的实例 */
    private FullscreenVideoAd delegate;

    /* 是否已经重试过加载 --- 重试过的话不再重试，直接返回失败的错误信息 */
    private boolean retried = false;

    public FullscreenVideoAD(Activity activity, String codeId) {
        super(activity, codeId);
    }

    /**
     * Shorthand for loadAD(false), also the path the single retry takes.
     */
    public void loadAD() {
        loadAD(false);
    }

    /**
     * Asks ad/info which channel serves codeId, builds that channel's ad and passes on all of its
     * events. A failed request, an empty response or a missing activity end in LOAD_FAILED; a
     * channel without an ad for codeId ends in NO_ADAPTER.
     */
    @Override
    public void loadAD(Boolean follow) {
        AdInfoRequestBean bean = new AdInfoRequestBean();
        bean.setAdsense_id(codeId);
        bean.setSource(source);
        ApiClient.getInstance().request("ad/info", bean, new RequestCallback<AdInfoResponseBean>() {
            @Override
            public void onFailure(Throwable throwable) {
                if (listener != null) {
                    listener.onFailed(ADError.LOAD_FAILED);
                }
            }

            @Override
            public void onSuccess(AdInfoResponseBean responseBean) {
                if (responseBean == null || activityRef.get() == null) {
                    if (listener != null) {
                        listener.onFailed(ADError.LOAD_FAILED);
                    }
                    return;
                }
                source = responseBean.getSource();
                delegate = FullscreenAdManager.getInstance().getFactory().createAd(codeId, source, activityRef.get());
                if (delegate == null) {
                    if (listener != null) {
                        listener.onFailed(ADError.NO_ADAPTER);
                    }
                    return;
                }
                delegate.setFullscreenVideoADListener(new FullscreenVideoADListener() {
                    @Override
                    public void onSuccess() {
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }

                    @Override
                    public void onFailed(ADError error) {
                        // Only the first delegate failure starts a new ad/info request.
                        if (!retried) {
                            Log.d("PocketSdk", "全屏视频广告加载失败，加载第二家广告（正常展示广告可忽略）。具体加载失败原因：" + error.toString());
                            retried = true;
                            FullscreenVideoAD.this.loadAD();
                        } else if (listener != null) {
                            listener.onFailed(error);
                        }
                    }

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
                    public void onADClicked() {
                        if (listener != null) {
                            listener.onADClicked();
                        }
                    }

                    @Override
                    public void onADShow() {
                        if (listener != null) {
                            listener.onADShow();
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

                    @Override
                    public void onADClosed() {
                        if (listener != null) {
                            listener.onADClosed();
                        }
                    }

                    @Override
                    public void onPreload() {
                        if (listener != null) {
                            listener.onPreload();
                        }
                    }
                });
                delegate.loadAD(follow);
            }
        });
    }

    @Override
    public void showAD(Activity activity) {
        // Before a successful ad/info response there is no delegate, and nothing is shown.
        if (delegate != null) {
            delegate.showAD(activity);
        }
    }

    /**
     * Drops the delegate and the listener, so events of an ad still loading reach no one.
     */
    public void destroy() {
        delegate = null;
        listener = null;
    }
}
