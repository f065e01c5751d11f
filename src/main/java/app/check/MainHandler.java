package app.check;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The main thread's handler, and messages delivered on it to a MsgHandler.
 */
public class MainHandler {

    private static Handler handler;

    public interface MsgHandler {
        void handleMsg(Message msg);
    }

    public static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public static void postMessage(int what, Object obj, MsgHandler target) {
        postMessageDelayed(what, obj, target, 0);
    }

    public static void postMessageDelayed(int what, Object obj, MsgHandler target, long delayMillis) {
        Message msg = new Message();
        msg.what = what;
        msg.obj = obj;
        getHandler().postDelayed(() -> target.handleMsg(msg), delayMillis);
    }
}
