/*
 * Builds and shows the app's dialogs in one call each, and returns the shown dialog so callers can
 * dismiss it. Both warnings share the warning builder, which sets the title, the optional message
 * and the confirm button. The cancel variant adds a negative button that calls cancel, so that
 * button and Back end in the same OnCancelListener. The two ConfirmDialog helpers differ only in
 * which constructor they use, and both route a cancel to the callback's onClose before showing.
 */
package app.check;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import callback.DialogCallback;

/**
 * The app's dialogs: warnings asking to confirm (optionally with a cancel), and ConfirmDialog as a
 * form with an input field or as a tip.
 */
public class DialogFactory {

    /**
     * A warning that is left only by its confirm button.
     *
     * @param message     shown under the title unless empty
     * @param confirmText the confirm button's text, "确定" when empty
     */
    public static AlertDialog showWarningDialog(Context context, String title, String message, String confirmText,
                                                DialogInterface.OnClickListener onConfirm) {
        return warning(context, title, message, confirmText, onConfirm)
                .setCancelable(false)
                .show();
    }

    /**
     * A warning with a "取消" button; cancelling it in any way (button or back) reaches onCancel.
     */
    public static AlertDialog showWarningDialogWithCancel(Context context, String title, String message, String confirmText,
                                                          DialogInterface.OnClickListener onConfirm,
                                                          DialogInterface.OnCancelListener onCancel) {
        return warning(context, title, message, confirmText, onConfirm)
                .setNegativeButton("取消", (dialog, which) -> dialog.cancel())
                .setOnCancelListener(onCancel)
                .show();
    }

    private static AlertDialog.Builder warning(Context context, String title, String message, String confirmText,
                                               DialogInterface.OnClickListener onConfirm) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title);
        // A null or empty message is left unset, so the dialog shows only the title and buttons.
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        // TextUtils.isEmpty treats null the same as an empty string, so both get the default
        // label.
        return builder.setPositiveButton(TextUtils.isEmpty(confirmText) ? "确定" : confirmText, onConfirm);
    }

    /**
     * A ConfirmDialog with an input field holding inputText. Cancelling it (Back) reaches
     * listener.onClose, as its cancel button does.
     */
    public static ConfirmDialog showFormDialog(Context context, boolean cancelable, boolean showRandom, String titleText,
                                               String subtitleText, String inputText, String confirmText,
                                               String cancelText, DialogCallback listener) {
        ConfirmDialog dialog = new ConfirmDialog(context, cancelable, showRandom, titleText, subtitleText, inputText,
                confirmText, cancelText, listener);
        // The listener is used both inside ConfirmDialog and in this cancel lambda, so it must be
        // non-null or a cancel throws.
        dialog.setOnCancelListener(d -> listener.onClose());
        // The cancel listener is attached before show, so no cancel after showing is missed.
        dialog.show();
        return dialog;
    }

    /**
     * A ConfirmDialog with the default confirm text; not cancelable, it shows inputText as a
     * read-only message. Cancelling it (Back) reaches listener.onClose.
     */
    public static ConfirmDialog showCustomDialog(Context context, String titleText, String subtitleText, String inputText,
                                                 String cancelText, boolean cancelable, boolean showRandom,
                                                 DialogCallback listener) {
        ConfirmDialog dialog = new ConfirmDialog(context, titleText, subtitleText, inputText, cancelText, cancelable,
                showRandom, listener);
        // The same cancel routing as showFormDialog, also attached before show.
        dialog.setOnCancelListener(d -> listener.onClose());
        dialog.show();
        return dialog;
    }
}
