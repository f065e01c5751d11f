// Stand-in for the ByteDance (Pangle) ad SDK's TTNativeExpressAd, which is not served here:
// render() answers later with a blank placeholder view; it reports its show once on screen.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import placeholder.Placeholders;

public class TTNativeExpressAd {
    private final Context context;
    private final int heightDp;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, int heightDp) {
        this.context = context;
        this.heightDp = heightDp;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float widthDp, float heightDp);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /** The stand-in offers no dislike choice, so the callback is never called. */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void render() {
        Placeholders.later(() -> {
            View view = Placeholders.view(context, heightDp);
            view.setOnClickListener(v -> listener.onAdClicked(v, 1));
            Placeholders.onFirstAttach(view, () -> listener.onAdShow(view, 1));
            listener.onRenderSuccess(view, -1, heightDp);
        });
    }
}
