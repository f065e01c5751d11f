package permission;

import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the results of permission requests that BaseActivity receives to the listeners waiting
 * for them.
 */
public class PermissionDispatcher {

    private static final PermissionDispatcher INSTANCE = new PermissionDispatcher();

    private final List<Listener> listeners = new ArrayList<>();

    public interface Listener {
        void onPermissionResult(String permission, boolean granted);
    }

    public static PermissionDispatcher get() {
        return INSTANCE;
    }

    public synchronized void add(Listener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public synchronized void remove(Listener listener) {
        listeners.remove(listener);
    }

    public void dispatch(String[] permissions, int[] grantResults) {
        List<Listener> current;
        synchronized (this) {
            current = new ArrayList<>(listeners);
        }
        int n = Math.min(permissions.length, grantResults.length);
        for (int i = 0; i < n; i++) {
            boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            for (Listener listener : current) {
                listener.onPermissionResult(permissions[i], granted);
            }
        }
    }
}
