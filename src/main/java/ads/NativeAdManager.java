/*
 * Gives callers the native ad factory through one lazily built, process-wide manager.
 */
package ads;

/**
 * Singleton that always returns the same DefaultNativeAdFactory, created on first access with
 * double-checked locking.
 */
public class NativeAdManager {
    private static volatile NativeAdManager instance;
    private final NativeAdFactory factory;

    private NativeAdManager(){
        factory = new DefaultNativeAdFactory();
    }

    public static NativeAdManager getInstance(){
        // The second null check inside the lock stops two threads that both passed the first check
        // from building two managers.
        if (null == instance){
            synchronized (NativeAdManager.class){
                if (null == instance){
                    instance = new NativeAdManager();
                }
            }
        }
        return instance;
    }

    public NativeAdFactory getFactory(){
        return factory;
    }
}
