package app.ui;

import androidx.fragment.app.Fragment;

public class DeferredFragmentTask implements Runnable {
    public final Fragment fragment;
    public final TaskHandle task;

    public DeferredFragmentTask(Fragment fragment, TaskHandle task) {
        this.fragment = fragment;
        this.task = task;
    }

    @Override
    public void run() {
        // Execute the task if it is ready
        if (task.isReady()) {
            task.execute();
        }
    }
}
