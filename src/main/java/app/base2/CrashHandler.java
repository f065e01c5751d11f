/*
 * create() captures the handler that is the default at the moment it is called. uncaughtException
 * then logs the throwable to logcat, appends it to the file, and passes it on to the captured
 * handler. The file write sits in its own try block, so a logging failure does not stop the chain.
 */
package app.base2;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 程序异常捕获: writes an uncaught exception to crash.log in the app's files dir, then lets the
 * handler that was installed before it end the process as usual.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private final Context context;
    private final Thread.UncaughtExceptionHandler previous;

    private CrashHandler(Context context, Thread.UncaughtExceptionHandler previous) {
        this.context = context;
        this.previous = previous;
    }

    public static Thread.UncaughtExceptionHandler create() {
        // BaseApplication.instance must already be set when this runs, because uncaughtException
        // later calls getFilesDir on it outside any try block.
        return new CrashHandler(BaseApplication.instance, Thread.getDefaultUncaughtExceptionHandler());
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("CrashHandler", "uncaught exception in " + thread.getName(), throwable);
        File log = new File(context.getFilesDir(), "crash.log");
        // Opened in append mode, so each crash adds a timestamped entry after the earlier ones
        // instead of replacing the file.
        try (PrintWriter writer = new PrintWriter(new FileWriter(log, true))) {
            writer.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date())
                    + " " + thread.getName());
            throwable.printStackTrace(writer);
        } catch (Exception e) {
            Log.e("CrashHandler", "crash.log: " + e.getMessage());
        }
        // With no earlier handler, nothing more happens after logging.
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
