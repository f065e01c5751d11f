/*
 * Narrows callback.DialogCallback for the settings page. Implementers write only onCancel, which
 * the default onClose forwards to.
 */
package app.callback;

import android.widget.EditText;

/**
 * The callback the settings page passes through DialogFactory into ConfirmDialog: closing the
 * dialog is its cancel, and the random icon does nothing.
 */
public interface DialogCallback extends callback.DialogCallback {

    void onCancel();

    @Override
    default void onClose() {
        onCancel();
    }

    @Override
    default void onRandom(EditText input) {
    }
}
