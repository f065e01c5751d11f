package ads;

/**
 * 轻量级静态持有 Provider
 */
public class SplashAdProviderHolder {
    private final SplashAdFactory2 factory;

    private SplashAdProviderHolder() {
        factory = new DefaultSplashAdFactory();
    }

    private static volatile SplashAdProviderHolder instance;

    public static SplashAdProviderHolder getInstance() {
        if (instance == null) {
            synchronized (SplashAdProviderHolder.class) {
                if (instance == null) {
                    instance = new SplashAdProviderHolder();
                }
            }
        }
        return instance;
    }

    public SplashAdFactory2 getFactory() {
        return factory;
    }
}
