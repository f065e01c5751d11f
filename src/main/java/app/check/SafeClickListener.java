/*
 * Click listener that forwards a click to onDebouncedClick only if more than three seconds have
 * passed since the last forwarded click; otherwise it shows a cached toast.
 */
package app.check;

import android.view.View;

import java.util.Calendar;

public abstract class SafeClickListener implements View.OnClickListener {

    private long lastClickTime = 0;

    protected abstract void onDebouncedClick(View v);

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastClickTime > 3 * 1000) {
            lastClickTime = currentTime;
            onDebouncedClick(v);
        } else {
            ToastUtil.showCached("您点太快了");
        }
    }
}
