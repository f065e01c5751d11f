package callback;

import android.widget.EditText;

/**
 * What ConfirmDialog and SensorInfoDialog report: the close button, the confirm button with the
 * entered text, and the random icon with the input field it fills.
 */
public interface DialogCallback {

    void onClose();

    void onConfirm(String input);

    void onRandom(EditText input);
}
