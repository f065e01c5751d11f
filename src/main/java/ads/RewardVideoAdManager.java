/*
 * Holds one DefaultRewardAdFactory for the whole process behind a lazily created singleton.
 * Callers reach the provider through getInstance().getFactory().
 */
package ads;

/**
 * 轻量级静态持有 Provider
 */
public class RewardVideoAdManager {
    /**
     * Set once in the private constructor and never replaced, so every caller shares the same
     * provider.
     */
    private final RewardAdProvider factory;
    private RewardVideoAdManager() {
        factory = new DefaultRewardAdFactory();
    }

    private static volatile RewardVideoAdManager instance;

    /**
     * Double-checked locking; volatile instance keeps other threads from seeing a half-built
     * provider.
     */
    public static RewardVideoAdManager getInstance() {
        if (instance == null) {
            synchronized (RewardVideoAdManager.class) {
                if (instance == null) {
                    instance = new RewardVideoAdManager();
                }
            }
        }
        return instance;
    }

    public RewardAdProvider getFactory() {
        return factory;
    }
}
