/*
 * Native ad that does nothing: loadAD, show and destroy are empty, so a listener set on it never
 * receives a callback and the container is left untouched.
 */
package ads;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * 空实现的原生广告。
 * 继承 AbstractNativeAd，不显示任何内容
 */
public class StubNativeAd extends AbstractNativeAd {

    public StubNativeAd(Activity activity, String placementId, ViewGroup container) {
        super(activity, placementId, container);
    }

    @Override
    public void loadAD() {
        // no-op
    }

    @Override
    public void show() {
        // no-op，不显示任何内容
    }

    @Override
    public void destroy() {
        // no-op
    }
}
