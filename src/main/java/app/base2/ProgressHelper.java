/*
 * Reference-counts one shared progress dialog. Each showDialog call increments a counter and
 * either creates the dialog on the first call or updates its caption on later ones. Each release
 * decrements the counter and dismisses the dialog at zero. Cancel listeners accumulate in a set
 * that reset clears on dismissal.
 */
package app.base2;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import util.DialogRouter;
import util.ProgressDialogs;

public class ProgressHelper {
    private ProgressDialog dialog;
    private Context context;
    private int count;
    private Set<DialogInterface.OnCancelListener> cancelListeners = new HashSet<>();

    private String pendingTag;

    public ProgressHelper(Context context) {
        this.context = context;
    }

    private void reset() {
        count = 0;
        cancelListeners.clear();
    }

    public void showDialog(String caption, String tag, DialogInterface.OnCancelListener... listeners) {
        if (count == 0) {
            // Added only on the first show. When the dialog is cancelled, this routes the tag of
            // the latest showDialog call through DialogRouter.
            cancelListeners.add(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    if (pendingTag != null) DialogRouter.route(context, null, pendingTag);
                }
            });
            dialog = ProgressDialogs.create(context, dialog, caption, cancelListeners);
        } else {
            dialog = ProgressDialogs.update(context, dialog, caption);
        }
        // Later calls overwrite the tag, so a cancel routes the most recent one.
        pendingTag = tag;
        Collections.addAll(cancelListeners, listeners);
        count++;
    }

    public void lockDialog() {
        dialog.setCancelable(false);
    }

    public void dismissDialog() {
        if (dialog != null && dialog.getContext() instanceof ContextThemeWrapper) {
            final ContextThemeWrapper themeWrapper = (ContextThemeWrapper) dialog.getContext();
            final Context baseContext = themeWrapper.getBaseContext();
            if (baseContext instanceof Activity) {
                final Activity activity = (Activity) baseContext;
                // Returns without dismissing when the dialog's activity is destroyed, which leaves
                // the count and listeners unchanged.
                if (activity.isDestroyed())
                    return;
            }
        }
        ProgressDialogs.dismiss(dialog);
        reset();
    }

    public void release() {
        // Example: two shows and one release leave count at 1 with the dialog still up; the second
        // release brings it to 0 and dismisses it.
        if (--count <= 0) {
            dismissDialog();
        }
    }

}
