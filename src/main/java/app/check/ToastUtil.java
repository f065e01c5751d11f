package app.check;

import android.widget.Toast;

import app.base2.BaseApplication;

public class ToastUtil {

    private static Toast toast;

    /**
     * Shows the text in the one cached toast, replacing what it showed before, so quick repeats do
     * not queue up.
     */
    public static void showCached(String text) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(BaseApplication.instance, text, Toast.LENGTH_SHORT);
        toast.show();
    }
}
