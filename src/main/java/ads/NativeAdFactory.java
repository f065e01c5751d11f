package ads;

import android.app.Activity;
import android.view.ViewGroup;

public interface NativeAdFactory {
    /**
     * Creates a native ad for a platform key and source id, shown in container.
     */
    NativeAd createNativeAd(String platform, int id, Activity activity, ViewGroup container);
}
