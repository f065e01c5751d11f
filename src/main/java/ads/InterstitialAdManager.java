/*
 * A process-wide singleton that hands out one DefaultInterstitialAdFactory. getInstance builds it
 * lazily with double-checked locking on the class.
 */
package ads;

public class InterstitialAdManager {
    private static volatile InterstitialAdManager instance;

    /**
     * Hands out interstitial adapters from DefaultInterstitialAdFactory. Every caller shares this one
     * instance.
     */
    private final InterstitialAdFactory factory = new DefaultInterstitialAdFactory();

    private InterstitialAdManager() {
    }

    public static InterstitialAdManager getInstance() {
        // The unlocked first check skips the lock once the instance exists. The volatile field
        // makes the fully built object visible to other threads.
        if (instance == null) {
            synchronized (InterstitialAdManager.class) {
                if (instance == null) {
                    instance = new InterstitialAdManager();
                }
            }
        }
        return instance;
    }

    public InterstitialAdFactory getFactory() {
        return factory;
    }
}
