/*
 * Pairs each launch with a callback that runs once. startForResult hands out a fresh request code,
 * stores the callback under that code and launches through a ResultLauncher. The launcher's result
 * lambda then runs the callback through dispatchResult. The owner is an activity or a fragment,
 * depending on which constructor is used. dispatchResult is public, so an owner can also feed it
 * codes from the older onActivityResult path.
 */
package app.base2;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;

public class ActivityResultDispatcher {
    private Activity activity;

    private Fragment fragment;
    private SparseArray<ActivityResultCallback> callbacks = new SparseArray<>();
    /**
     * Pre-incremented before use, so the first launch gets 10001 and the next gets 10002.
     */
    private int requestCodeCounter = 10000;

    public ActivityResultDispatcher(Activity activity) {
        this.activity = activity;
    }

    public ActivityResultDispatcher(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Looks the callback up under the counter's current value, which is the code of the latest
     * launch. After launches 10001 and 10002, a result arriving here is dispatched as 10002.
     */
    private void handleActivityResult(ActivityResult result) {
        Intent data = result.getData();
        dispatchResult(requestCodeCounter, result.getResultCode(), data);
    }

    private void handleFragmentResult(ActivityResult result) {
        Intent data = result.getData();
        dispatchResult(requestCodeCounter, result.getResultCode(), data);
    }

    /**
     * The callback is removed after it runs, so it fires at most once. Returns false when no
     * callback is stored under the code.
     */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        ActivityResultCallback callback = callbacks.get(requestCode);
        if (callback != null) {
            callback.onResult(resultCode, data);
            callbacks.remove(requestCode);
            return true;
        }
        return false;
    }

    public void startForResult(Intent intent,
                               ActivityResultCallback callback,
                               ResultLauncher<Intent, ActivityResult> launcher) {

        int requestCode = ++requestCodeCounter;
        callbacks.put(requestCode, callback);
        boolean isActivity = activity != null;
        boolean isFragment = fragment != null;
        if (!isActivity && !isFragment) return;

        launcher.launch(intent,
                isActivity
                        ? result -> handleActivityResult(result)
                        : result -> handleFragmentResult(result));
    }

    public interface ActivityResultCallback {
        void onResult(int resultCode, Intent data);
    }
}
