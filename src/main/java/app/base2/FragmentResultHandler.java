/*
 * Host-side receiver for a destroyed fragment's result when no parent listens.
 */
package app.base2;

import android.os.Bundle;

public interface FragmentResultHandler extends FragmentStack.FragmentStackCallbacks {

    void onRequestResult(int fromId, int resultCode, Bundle resultParams);
}
