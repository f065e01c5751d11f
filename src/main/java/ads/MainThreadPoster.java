/*
 * Process-wide helper that queues Runnables on the main thread's Looper. A single Handler bound to
 * Looper.getMainLooper is created lazily, on first use.
 */
package ads;

import android.os.Handler;
import android.os.Looper;

public class MainThreadPoster {
    private final Handler handler;
    private static volatile MainThreadPoster instance;

    private MainThreadPoster(){
        handler = new Handler(Looper.getMainLooper());
    }

    public static MainThreadPoster getInstance(){
        // Double-checked locking; the volatile field makes sure other threads see the fully built
        // instance.
        if (null == instance){
            synchronized (MainThreadPoster.class){
                if (null == instance){
                    instance = new MainThreadPoster();
                }
            }
        }
        return instance;
    }

    /**
     * Always queues the runnable, even when called on the main thread, so it runs later and never
     * inside the caller's stack.
     */
    public static void post(Runnable runnable){
        getInstance().handler.post(runnable);
    }
}
