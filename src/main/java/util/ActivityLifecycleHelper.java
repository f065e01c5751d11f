package util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities that are alive, in creation order: BaseActivity registers in onCreate and
 * unregisters in onDestroy.
 */
public class ActivityLifecycleHelper {

    private static final List<Activity> activities = new ArrayList<>();

    public static synchronized void register(Activity activity) {
        activities.add(activity);
    }

    public static synchronized void unregister(Activity activity) {
        activities.remove(activity);
    }
}
