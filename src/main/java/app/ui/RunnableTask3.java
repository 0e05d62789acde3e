/*
 * Adapts a TaskTarget to Runnable: each run() calls execute() on the target fixed at construction.
 */
package app.ui;

public class RunnableTask3 implements Runnable {
    public final TaskTarget namedTask;

    public RunnableTask3(TaskTarget taskTarget) {
        this.namedTask = taskTarget;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.namedTask.execute();
    }
}
