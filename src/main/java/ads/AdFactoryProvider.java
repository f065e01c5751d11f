package ads;

/**
 * 轻量级静态持有 Provider
 */
public class AdFactoryProvider {
    private final RewardAdProvider factory;
    private AdFactoryProvider() {
        factory = new DefaultAdFactory();
    }

    private static volatile AdFactoryProvider instance;

    /**
     * Double-checked locking; volatile instance keeps other threads from seeing a half-built
     * provider.
     */
    public static AdFactoryProvider getInstance() {
        if (instance == null) {
            synchronized (AdFactoryProvider.class) {
                if (instance == null) {
                    instance = new AdFactoryProvider();
                }
            }
        }
        return instance;
    }

    public RewardAdProvider getFactory() {
        return factory;
    }
}
