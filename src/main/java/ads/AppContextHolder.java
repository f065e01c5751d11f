/*
 * Gives code without a Context the process's Application by reading it from the framework through
 * reflection. getContext and getInstance run the same lookup under other names, and every call
 * repeats it instead of keeping a cached value.
 */
package ads;

import android.app.Application;
import android.content.Context;

/**
 * The running application, for code that has no Context at hand. It is the process's
 * application as the framework holds it (ActivityThread.currentApplication()), so nothing needs
 * to set it.
 */
public class AppContextHolder {

    public static Application getApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }

    public static Context getContext() {
        return getApplication();
    }

    public static Context getInstance() {
        return getApplication();
    }
}
