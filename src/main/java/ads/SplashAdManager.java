/*
 * A process-wide singleton holding one DefaultSplashAdFactory, built on the first getInstance with
 * double-checked locking. getFactory always returns that same factory.
 */
package ads;

/**
 * 轻量级静态持有 Provider
 */
public class SplashAdManager {
    private final SplashAdFactory factory;

    private SplashAdManager() {
        factory = new DefaultSplashAdFactory();
    }

    private static volatile SplashAdManager instance;

    public static SplashAdManager getInstance() {
        // Skipping the lock once the instance exists keeps later calls cheap.
        if (instance == null) {
            synchronized (SplashAdManager.class) {
                if (instance == null) {
                    instance = new SplashAdManager();
                }
            }
        }
        return instance;
    }

    public SplashAdFactory getFactory() {
        return factory;
    }
}
