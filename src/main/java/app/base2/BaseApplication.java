/*
 * Publishes the application as a static context. Unless a subclass overrides isCrashHandlerEnabled
 * to return false, it installs the handler from CrashHandler.create as the default for uncaught
 * exceptions.
 */
package app.base2;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {
    public static Context instance;

    protected boolean isCrashHandlerEnabled() {
        return true;
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();

        if (isCrashHandlerEnabled()) {
            // 程序异常捕获
            Thread.UncaughtExceptionHandler handler = CrashHandler.create();
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }
}
