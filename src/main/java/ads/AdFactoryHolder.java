package ads;

/**
 * Singleton that always returns the same DefaultAdProviderFactory, created on first access with
 * double-checked locking.
 */
public class AdFactoryHolder {
    private static volatile AdFactoryHolder instance;
    private final NativeAdFactory factory;

    private AdFactoryHolder(){
        factory = new DefaultAdProviderFactory();
    }

    public static AdFactoryHolder getInstance(){
        if (null == instance){
            synchronized (AdFactoryHolder.class){
                if (null == instance){
                    instance = new AdFactoryHolder();
                }
            }
        }
        return instance;
    }

    public NativeAdFactory getFactory(){
        return factory;
    }
}
