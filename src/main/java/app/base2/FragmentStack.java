/*
 * Mirrors the pages pushed into one container in its own stack, while FragmentUtils performs the
 * transactions. Each push hides the current top page and adds the new one to the back stack. Each
 * pop removes the top entry, notifies the callbacks, then pops the fragment manager's back stack.
 * setBackEnabled receives false after a push and true once the stack is empty.
 */
package app.base2;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.Stack;

public final class FragmentStack {
    private Stack<Fragment> fragments = new Stack<>();
    private FragmentHost host;
    private int containerId;
    private FragmentStackCallbacks callbacks;

    public FragmentStack(FragmentHost host, int containerId, FragmentStackCallbacks callbacks) {
        this.host = host;
        this.containerId = containerId;
        this.callbacks = callbacks;
    }

    private void addToStack(Fragment fragment) {
        callbacks.onBeforePush();
        fragments.add(fragment);
        callbacks.setBackEnabled(false);
    }

    @Nullable
    public Fragment peek() {
        if (fragments.isEmpty()) return null;
        return fragments.peek();
    }

    /**
     * True while a pushed page remains.
     */
    public boolean canPop() {
        return !fragments.isEmpty();
    }

    /**
     * The callbacks run even when the stack was already empty. Returns whether the fragment
     * manager popped an entry.
     */
    public boolean pop() {
        if (!fragments.isEmpty()) {
            fragments.pop();
        }
        callbacks.onPopped();
        callbacks.setBackEnabled(fragments.isEmpty());
        return FragmentUtils.popBackStack(host.getActivity());
    }

    public void push(ToolbarConfig toolbarConfig, Fragment fragment) {
        // peek runs before the new page is added, so the old top is the page that gets hidden.
        FragmentUtils.showFragment(host.getActivity(), toolbarConfig, peek(), fragment, containerId, true);
        addToStack(fragment);
    }

    public interface FragmentStackCallbacks {

        void onPopped();

        void setBackEnabled(boolean enabled);

        void onBeforePush();

    }

}
