/*
 * Receives a task's cancellation, completion and readiness, with an integer status.
 */
package app.ui;

public interface TaskCallback2 {
    void onCancelled(TaskHandle task);
    void onFinished(TaskHandle task);
    void onReady(TaskHandle task, int status);
}
