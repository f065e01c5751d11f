/*
 * Runs submitted tasks on a fixed pool sized to the CPU count, with at least two threads, built
 * once for the process.
 */
package ads;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Shared background threads for work that must stay off the main thread (network, files). Tasks
 * wait in a priority queue as PriorityRunnables.
 */
public class TaskExecutor {
    private static volatile TaskExecutor instance;
    private final ThreadPoolExecutor executor;

    private TaskExecutor() {
        // At least two threads even on a single-core device; for example, 8 cores give 8 threads.
        int threads = Math.max(2, Runtime.getRuntime().availableProcessors());
        // Core and maximum sizes are equal, so the pool never grows past threads. The zero
        // keep-alive only applies to threads above the core size, and there are none. The priority
        // queue has no bound, so tasks queue up rather than being rejected.
        executor = new ThreadPoolExecutor(threads, threads, 0L, TimeUnit.MILLISECONDS,
                new PriorityBlockingQueue<>(), runnable -> {
                    Thread thread = new Thread(runnable, "TaskExecutor");
                    // Daemon threads do not keep the JVM alive, so queued work can be lost when
                    // the process ends.
                    thread.setDaemon(true);
                    return thread;
                });
    }

    public static TaskExecutor getInstance() {
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                if (instance == null) {
                    instance = new TaskExecutor();
                }
            }
        }
        return instance;
    }

    /**
     * Runs the runnable later on one of the background threads.
     */
    public void execute(Runnable runnable) {
        // Every task is wrapped with priority 0, so the order among queued tasks depends on how
        // PriorityRunnable compares equal priorities.
        executor.execute(new PriorityRunnable(0, runnable));
    }
}
