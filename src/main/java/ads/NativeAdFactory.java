package ads;

import android.app.Activity;
import android.view.ViewGroup;

public interface NativeAdFactory {
    /**
     * Creates a native ad for a placement id and source, shown in container.
     */
    NativeAd createNativeAd(String placementId, int source, Activity activity, ViewGroup container);
}
