package ads;

import android.app.Activity;

public interface FullscreenVideoAdFactory {
    /**
     * Builds a full-screen video ad for a placement id and source.
     */
    FullscreenVideoAd createAd(String placementId, int source, Activity activity);
}
