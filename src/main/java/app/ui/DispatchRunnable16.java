/*
 * Runnable that hands a stored ValueProducer to one of two runners, chosen by an integer tag fixed
 * at construction.
 */
package app.ui;

public final class DispatchRunnable16 implements Runnable {
   public final ValueProducer task;
   public final int tag;

   @Override
   public final void run() {
      // Only tag 0 goes to MainHandler.runNow; every other value, negatives included, falls
      // through to TaskRunner4.runTask.
      switch (this.tag) {
         case 0:
            MainHandler.runNow(this.task);
            break;
         default:
            TaskRunner4.runTask(this.task);
      }

   }

   public DispatchRunnable16(ValueProducer task, int tag) {
      this.tag = tag;
      this.task = task;
   }
}
