package ads;

/**
 * 全屏视频广告管理器
 */
public class FullscreenAdManager {
    private static volatile FullscreenAdManager instance;

    /**
     * Every caller shares this one factory.
     */
    private final FullscreenVideoAdFactory factory = new FullscreenAdFactory();

    private FullscreenAdManager() {
    }

    /**
     * Lazy singleton. Because instance is volatile, other threads see the fully constructed
     * manager.
     */
    public static FullscreenAdManager getInstance() {
        if (instance == null) {
            synchronized (FullscreenAdManager.class) {
                if (instance == null) {
                    instance = new FullscreenAdManager();
                }
            }
        }
        return instance;
    }

    public FullscreenVideoAdFactory getFactory() {
        return factory;
    }
}
