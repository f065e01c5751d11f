package ads;

/**
 * 轻量级静态持有 Provider
 */
public class AdProviderHolder {
    private final BannerAdFactory factory;

    private AdProviderHolder() {
        factory = new SplashAdFactory();
    }

    private static volatile AdProviderHolder instance;

    /**
     * Double-checked locking; volatile on instance keeps another thread from seeing a partly built
     * holder.
     */
    public static AdProviderHolder getInstance() {
        if (instance == null) {
            synchronized (AdProviderHolder.class) {
                if (instance == null) {
                    instance = new AdProviderHolder();
                }
            }
        }
        return instance;
    }

    public BannerAdFactory getFactory() {
        return factory;
    }
}
