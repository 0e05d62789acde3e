package app.ui;

import android.os.SystemClock;

import java.util.ArrayList;

/**
 * Per-thread scheduler that runs registered tasks on each frame, holding back any task until its
 * due time has passed.
 */
public class TaskScheduler2 {
    public static final ThreadLocal<TaskScheduler2> threadInstance = new ThreadLocal<TaskScheduler2>();

    public static final long DEFAULT_DELAY = 10;

    public boolean dirty = false;

    public final ArrayMap2<TimestampFilter, Long> dueTimes = new ArrayMap2<TimestampFilter, Long>();
    public final ArrayList<TimestampFilter> tasks = new ArrayList<TimestampFilter>();
    public final AnimationTicker ticker = new AnimationTicker(this);
    public TaskCallback3 callback;

    public long now = 0;

    /**
     * Notifies the scheduler of an available task
     *
     * @param worker The task
     * @param delay  The delay in millseconds before the task becomes due
     */
    public void add(TimestampFilter worker, long delay) {
        // Frame callbacks are posted only when the list is empty, so adding to an active scheduler
        // posts nothing new.
        if (tasks.size() == 0) {
            // start frame callbacks when the first task is added
            ensureCallback().postFrameCallback();
        }
        if (!tasks.contains(worker)) {
            tasks.add(worker);
        }
        // A delay of zero or less keeps any earlier due time; a task without one runs every frame.
        if (delay > 0) {
            dueTimes.put(worker, SystemClock.uptimeMillis() + delay);
        }
    }

    public void setCallback(TaskCallback3 callback) {
        this.callback = callback;
    }

    /**
     * Removes a task
     *
     * @param worker The task
     */
    public void remove(TimestampFilter worker) {
        dueTimes.remove(worker);
        int i = tasks.indexOf(worker);
        if (i >= 0) {
            // set the task to null instead of removing it, as that is unsafe
            // while iterating in run()
            tasks.set(i, null);
            dirty = true;
        }
    }

    public static TaskScheduler2 getInstance() {
        // One scheduler per thread, created on first request.
        if (threadInstance.get() == null) {
            threadInstance.set(new TaskScheduler2());
        }
        return threadInstance.get();
    }

    public static long getCurrentTime() {
        if (threadInstance.get() == null) {
            // Threads that never created a scheduler get 0.
            return 0;
        }
        return threadInstance.get().now;
    }


    public void run(long eventTime) {
        long now = SystemClock.uptimeMillis();
        // Nulled slots from remove() are skipped; compact() drops them after the loop.
        for (int i = 0; i < tasks.size(); i++) {
            TimestampFilter worker = tasks.get(i);
            if (worker != null && isDue(worker, now)) {
                worker.onFrame(eventTime);
            }
        }
        compact();
    }

    private boolean isDue(TimestampFilter worker, long now) {
        Long dueTime = dueTimes.get(worker);
        if (dueTime == null) {
            return true;
        } else if (dueTime < now) {
            dueTimes.remove(worker);
            return true;
        }
        return false;
    }

    private void compact() {
        // Tasks removed during run() were only nulled out; drop those slots now.
        if (dirty) {
            // Walking backwards keeps the indices of unchecked entries stable as slots are
            // removed.
            for (int i = tasks.size() - 1; i >= 0; i--) {
                if (tasks.get(i) == null) {
                    tasks.remove(i);
                }
            }
            dirty = false;
        }
    }

    /**
     * Internally creates a new Callback if one has not already been set.
     * @return the callback associated with this instance.
     */
    public TaskCallback3 ensureCallback() {
        if (callback == null) {
            callback = new TickerCallback(ticker);
        }
        return callback;
    }
}
