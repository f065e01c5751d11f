package ads;

/**
 * 轻量级静态持有 Provider
 */
public class BannerAdManager {
    private final BannerAdFactory factory;

    private BannerAdManager() {
        factory = new DefaultBannerAdFactory();
    }

    private static volatile BannerAdManager instance;

    /**
     * Double-checked locking; volatile on instance keeps another thread from seeing a partly built
     * holder.
     */
    public static BannerAdManager getInstance() {
        if (instance == null) {
            synchronized (BannerAdManager.class) {
                if (instance == null) {
                    instance = new BannerAdManager();
                }
            }
        }
        return instance;
    }

    public BannerAdFactory getFactory() {
        return factory;
    }
}
