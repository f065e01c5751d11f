package permission;

/**
 * Hands on the permission results that BaseActivity receives; nothing in the app waits for one.
 */
public class PermissionDispatcher {

    private static final PermissionDispatcher INSTANCE = new PermissionDispatcher();

    public static PermissionDispatcher get() {
        return INSTANCE;
    }

    public void dispatch(String[] permissions, int[] grantResults) {
    }
}
