/*
 * Wraps a Task as a Runnable so that running it calls the task's execute method.
 */
package app.ui;

public class RunnableTask implements Runnable {

   public final Task task;


   public RunnableTask(Task task) {
      this.task = task;
   }

   @Override
   public void run() {
      this.task.execute();
   }
}
