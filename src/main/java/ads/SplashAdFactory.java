package ads;

import android.app.Activity;

/**
 * Builds a splash adapter for an app id and source. Implementations may return null.
 */
public interface SplashAdFactory {
    SplashAdAdapter create(String appId, int from, Activity activity);
}
