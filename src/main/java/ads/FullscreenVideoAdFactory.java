package ads;

import android.app.Activity;

public interface FullscreenVideoAdFactory {
    /**
     * Builds a full-screen video ad for a platform key and source id.
     */
    FullscreenVideoAd createAd(String platform, int id, Activity activity);
}
