package ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 全局单例，追踪 App 前后台状态，维护当前 Activity 引用
 * <p>
 * 使用方式：
 * 1. 调用 registerLifecycle 注册生命周期回调
 * 2. 通过 getTopActivity 获取顶部 Activity
 * 3. 通过 addListener 监听前后台切换
 */
public class AppForegroundTracker {

    // ==================== 单例 ====================
    private static AppForegroundTracker instance;

    private AppForegroundTracker() {
    }

    /**
     * Creates the single instance on first call. The second check inside the lock stops two
     * threads from each creating one.
     */
    public static AppForegroundTracker getInstance() {
        if (instance == null) {
            synchronized (AppForegroundTracker.class) {
                if (instance == null) {
                    instance = new AppForegroundTracker();
                }
            }
        }
        return instance;
    }

    // ==================== 成员变量 ====================
    private final List<WeakReference<Activity>> activityRefs = new ArrayList<>();
    private final List<ForegroundListener> listeners = new ArrayList<>();
    /**
     * Counts activities between onStart and onStop. Dropping to 0 or below marks the app as
     * background.
     */
    private int startedCount = 0;
    /**
     * Starts true so the first activity start after launch does not report a foreground change.
     */
    private boolean foreground = true;

    /**
     * 前后台切换回调接口
     */
    public interface ForegroundListener {
        void onForegroundChanged(boolean isForeground);
    }

    /**
     * 获取顶部可用的 Activity
     *
     * @param checkValidity 是否检查 Activity 是否有效（未结束、未销毁）
     * @return 顶部 Activity，可能为 null
     */
    public Activity getTopActivity(boolean checkValidity) {
        if (activityRefs.isEmpty()) {
            return null;
        }

        // The most recently created activity is last in the list. With checkValidity, a collected,
        // finishing or destroyed entry is dropped and the search repeats on the next one down.
        WeakReference<Activity> topRef = activityRefs.get(activityRefs.size() - 1);
        Activity activity = topRef.get();

        if (checkValidity && (activity == null || activity.isFinishing() || activity.isDestroyed())) {
            activityRefs.remove(topRef);
            return getTopActivity(true);
        }

        return activity;
    }

    /**
     * 添加前后台切换监听器
     */
    public void addListener(ForegroundListener listener) {
        // Adding the same listener again is ignored, so it is notified once per change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * 注册 Activity 生命周期回调
     */
    public void registerLifecycle(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                // Appended in creation order, which makes the last entry the top activity.
                activityRefs.add(new WeakReference<>(activity));
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                startedCount++;
                // Notifies only on the switch from background to foreground. Further starts while
                // already in the foreground stay silent.
                if (!foreground && startedCount > 0) {
                    foreground = true;
                    notifyListeners(true);
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                startedCount--;
                // Notifies once, when the last started activity stops. The foreground flag blocks
                // repeat notifications.
                if (startedCount <= 0 && foreground) {
                    foreground = false;
                    notifyListeners(false);
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // Removes the first reference to this activity. Breaking right after the removal
                // ends the loop before the iterator touches the modified list.
                for (WeakReference<Activity> ref : activityRefs) {
                    if (ref != null && ref.get() == activity) {
                        activityRefs.remove(ref);
                        break;
                    }
                }
            }
        });
    }

    // ==================== 私有方法 ====================

    private void notifyListeners(boolean isForeground) {
        for (ForegroundListener listener : listeners) {
            listener.onForegroundChanged(isForeground);
        }
    }
}
