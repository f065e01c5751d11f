/*
 * A Runnable that can be ordered by an int priority, for use in priority queues. Higher priorities
 * compare as smaller, so they sort first.
 */
package ads;

import android.os.Build;

import androidx.annotation.RequiresApi;

public class PriorityRunnable implements Runnable, Comparable<PriorityRunnable> {
    private int priority;
    private Runnable task;

    /**
     * Leaves priority at 0 and task null, so run does nothing.
     */
    public PriorityRunnable(){

    }

    public PriorityRunnable(int priority, Runnable runnable){
        this.priority = priority;
        this.task = runnable;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public int compareTo(PriorityRunnable o) {
        // Operands are reversed for descending order: for priorities 5 and 1, comparing 5 against
        // 1 gives Integer.compare(1, 5) = -1, so 5 comes first.
        return Integer.compare(o.priority, priority);
    }

    @Override
    public void run() {
        if (null != task){
            task.run();
        }
    }
}
