// Stand-in for the Tencent GDT (优量汇) ad SDK's NativeExpressADView, which is not served here: a
// blank placeholder box that reports its render and, once on screen, its exposure.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import placeholder.Placeholders;

public class NativeExpressADView extends View {
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        setBackgroundColor(Color.LTGRAY);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (180 * context.getResources().getDisplayMetrics().density)));
        setOnClickListener(v -> listener.onADClicked(this));
        Placeholders.onFirstAttach(this, () -> listener.onADExposure(this));
    }

    public void render() {
        // Rendering always succeeds in this stub, while the SDK's render can report onRenderFail.
        Placeholders.later(() -> listener.onRenderSuccess(this));
    }

    /** The placeholder holds nothing to release. */
    public void destroy() {
    }
}
