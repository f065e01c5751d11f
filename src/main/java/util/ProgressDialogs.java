package util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Set;

/**
 * Creates, updates and dismisses the progress dialog that ProgressHelper counts.
 */
public class ProgressDialogs {

    /**
     * Shows a new dialog with the caption; cancelling it calls every listener the set holds at
     * that moment (the caller keeps adding to the set).
     */
    public static ProgressDialog create(Context context, ProgressDialog old, String caption,
                                        Set<DialogInterface.OnCancelListener> listeners) {
        dismiss(old);
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(caption);
        dialog.setOnCancelListener(d -> {
            for (DialogInterface.OnCancelListener listener : new ArrayList<>(listeners)) {
                listener.onCancel(d);
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Changes the caption of the shown dialog, showing it again if it was closed.
     */
    public static ProgressDialog update(Context context, ProgressDialog dialog, String caption) {
        dialog.setMessage(caption);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return dialog;
    }

    public static void dismiss(ProgressDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
