package ads;

import android.app.Activity;

/**
 * Maps an app id and source to a banner adapter. Callers should expect null.
 */
public interface BannerAdFactory {
    BannerAdAdapter create(String appId, int from, Activity activity);
}
