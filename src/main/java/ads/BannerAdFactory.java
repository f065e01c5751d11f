package ads;

import android.app.Activity;

/**
 * Maps a placement id and source to a banner adapter. Callers should expect null.
 */
public interface BannerAdFactory {
    BannerAdAdapter create(String placementId, int source, Activity activity);
}
