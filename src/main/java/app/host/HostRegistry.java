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

    public synchronized void register(MessageCallback callback) {
        for (WeakReference<MessageCallback> ref : callbacks) {
            if (ref.get() == callback) return;
        }
        callbacks.add(new WeakReference<>(callback));
    }

    /**
     * Keeps what the host hands over and attaches every registered page to it.
     */
    public void bind(FragmentStack stack, ToolbarConsumer toolbar, Context context, ProgressManager progress) {
        synchronized (this) {
            this.stack = stack;
            this.toolbar = toolbar;
            this.context = context;
            this.progress = progress;
        }
        refresh();
    }

    /**
     * Attaches every registered page again to what the host last bound; nothing before a bind.
     */
    public void refresh() {
        List<MessageCallback> live = new ArrayList<>();
        synchronized (this) {
            if (stack == null && toolbar == null && context == null && progress == null) return;
            Iterator<WeakReference<MessageCallback>> it = callbacks.iterator();
            while (it.hasNext()) {
                MessageCallback callback = it.next().get();
                if (callback == null) {
                    it.remove();
                } else {
                    live.add(callback);
                }
            }
        }
        for (MessageCallback callback : live) {
            callback.attach(stack, toolbar, context, progress);
        }
    }
}
