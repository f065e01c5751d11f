package app.host;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.base2.FragmentStack;
import app.base2.ProgressManager;
import app.base2.ToolbarConsumer;
import app.callback.MessageCallback;

/**
 * The one registry of MessageCallbacks: pages register themselves, the host binds its page stack,
 * toolbar, context and progress dialog, and every registered page is attached to them.
 */
public class HostRegistry {

    private static final HostRegistry DEFAULT = new HostRegistry();

    // Weak, so a page that is gone is not kept alive by the registry.
    private final List<WeakReference<MessageCallback>> callbacks = new ArrayList<>();
    private FragmentStack stack;
    private ToolbarConsumer toolbar;
    private Context context;
    private ProgressManager progress;

    public static HostRegistry getDefault() {
        return DEFAULT;
    }

    public void register(MessageCallback callback) {
        callbacks.add(new WeakReference<>(callback));
    }

    public void bind(FragmentStack stack, ToolbarConsumer toolbar, Context context, ProgressManager progress) {
        this.stack = stack;
        this.toolbar = toolbar;
        this.context = context;
        this.progress = progress;
        refresh();
    }

    /**
     * Attaches every registered page again to what the host last bound.
     */
    public void refresh() {
        Iterator<WeakReference<MessageCallback>> it = callbacks.iterator();
        while (it.hasNext()) {
            MessageCallback callback = it.next().get();
            if (callback == null) {
                it.remove();
            } else {
                callback.attach(stack, toolbar, context, progress);
            }
        }
    }
}
