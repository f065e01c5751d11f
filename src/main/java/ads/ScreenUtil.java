/*
 * Converts pixels to density-independent pixels and reads the default display size. The dp methods
 * use the context from AppContextHolder.getInstance(). The px methods take the caller's Context
 * and return 0 if no WindowManager is available.
 */
package ads;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public class ScreenUtil {
    public ScreenUtil() {
    }

    /**
     * Adds 0.5 before the int cast to round half up: at density 2.0, 300 px gives 150 and 301 px
     * gives 151.
     */
    public static int pxToDp(float pxValue) {
        float scale = AppContextHolder.getInstance().getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5F);
    }

    /**
     * Truncates rather than rounds, unlike pxToDp: 1080 px at density 2.75 gives 392.7, which is
     * returned as 392.
     */
    public static int getScreenWidthDp() {
        WindowManager wm = (WindowManager) AppContextHolder.getInstance().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displaymetrics);
        return (int) (displaymetrics.widthPixels / displaymetrics.density);
    }

    /**
     * Same truncation as getScreenWidthDp, applied to the height.
     */
    public static int getScreenHeightDp() {
        WindowManager wm = (WindowManager) AppContextHolder.getInstance().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displaymetrics);
        return (int) (displaymetrics.heightPixels / displaymetrics.density);
    }

    /**
     * 获得屏幕宽度
     */
    public static int getScreenWidthPx(@NonNull Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            Point outSize = new Point();
            display.getSize(outSize);
            return outSize.x;
        }
        return 0;
    }

    /**
     * 获得屏幕高度
     */
    public static int getScreenHeightPx(@NonNull Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            Point outSize = new Point();
            display.getSize(outSize);
            return outSize.y;
        }
        return 0;
    }
}
