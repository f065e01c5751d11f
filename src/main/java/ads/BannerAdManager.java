package ads;

public class BannerAdManager {
    private static volatile BannerAdManager instance;

    /**
     * Hands out interstitial adapters from ExpressAdFactory. Every caller shares this one
     * instance.
     */
    private final InterstitialAdFactory factory = new ExpressAdFactory();

    private BannerAdManager() {
    }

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

    public InterstitialAdFactory getFactory() {
        return factory;
    }
}
