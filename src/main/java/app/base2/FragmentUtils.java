/*
 * Static helpers for page navigation. showFragment stores toolbar settings in the target's
 * arguments and links result listeners. It then hides the current page and adds the target in one
 * transaction. popBackStack undoes the latest back-stack entry at once.
 */
package app.base2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentUtils {

    /**
     * Creates and attaches a bundle only when the fragment has none, so existing arguments such as
     * a request code are kept.
     */
    private static Bundle ensureArguments(Fragment fragment) {
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            fragment.setArguments(arguments);
        }
        return arguments;
    }

    public static boolean popBackStack(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        // Runs pending transactions synchronously and returns whether anything was popped.
        return manager.popBackStackImmediate();
    }

    /**
     * 显示Fragment 的一站式服务
     *
     * @param activity       主activity
     * @param toolbarConfig  工具栏信息
     * @param last           当前显示的Fragment，会被隐藏
     * @param target         目标Fragment
     * @param containerId    container  id
     * @param addToBackStack 是否加入回退栈
     */
    public static void showFragment(FragmentActivity activity,
                                    ToolbarConfig toolbarConfig,
                                    Fragment last, Fragment target, int containerId,
                                    boolean addToBackStack) {
        if (activity == null || target == null) return;

        putToolbarInfo(target, toolbarConfig);

        // The new page reports its result to the page it covers, through the parent listener that
        // BaseFragment uses when destroyed.
        if (last instanceof ResultListener && target instanceof ResultListener) {

            ((ResultListener) target).setParentListener(((ResultListener) last));
        }

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (last != null) transaction.hide(last);
        // The tag is the class's simple name, so two pages of the same class share a tag.
        transaction.add(containerId, target, target.getClass().getSimpleName());

        if (addToBackStack) {
            // Popping this unnamed entry reverses the transaction, showing last again and removing
            // target.
            transaction.addToBackStack(null);
        }
        // commit is asynchronous; the transaction runs later on the main thread.
        transaction.commit();
    }

    /**
     * 将工具栏信息存入Fragment参数
     */
    public static void putToolbarInfo(Fragment target, ToolbarConfig toolbarConfig) {
        if (target != null && toolbarConfig != null) {
            Bundle arguments = ensureArguments(target);
            // keyToolbarInfo is the key under which the toolbar config is stored for the page.
            arguments.putSerializable("keyToolbarInfo", toolbarConfig);
        }
    }

}
