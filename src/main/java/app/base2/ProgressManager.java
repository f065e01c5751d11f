/*
 * Wraps a ProgressHelper and drops lock and release calls once its activity is finishing;
 * showDialog is forwarded without that check.
 */
package app.base2;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

public class ProgressManager {

    private Context context;
    private ProgressHelper helper;

    public ProgressManager(Context context) {
        this.context = context;
        helper = new ProgressHelper(context);
    }

    private boolean isActive() {
        // The context must be an Activity, because it is cast here.
        return context != null && !((Activity) context).isFinishing();
    }

    public void lockDialog() {
        if (isActive()) helper.lockDialog();
    }

    public void releaseDialog() {
        if (isActive()) helper.release();
    }

    /**
     * 显示进度条
     *
     * @param text         要显示的文本
     * @param tag          处理点击取消按钮的路由标签
     * @param listeners    在此等待取消的监听
     */
    public void showDialog(String text, String tag, DialogInterface.OnCancelListener... listeners) {
        helper.showDialog(text, tag, listeners);
    }
}
