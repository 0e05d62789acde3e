/*
 * Runs a callable that produces a TaskResult2 and, when the future completes, passes the outcome
 * to its owning ResultTask through notifyResult. done() goes through dispatch, whose case comes
 * from a SlotStore-derived divisor.
 */
package app.ui;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class LottieFutureTask<T> extends FutureTask<TaskResult2<T>> {
   public ResultTask<T> task;

    public LottieFutureTask(ResultTask<T> task, Callable<TaskResult2<T>> callable) {
      super(callable);
      this.task = task;
   }

    private Object dispatch(int actionId, Object... args) {
      switch (actionId % (0x866613CD ^ SlotStore.value())) {
         case 2:
            try {
               // A cancelled task reports nothing, but the finally block still clears the task
               // reference.
               if (this.isCancelled()) {
                  return null;
               }

               try {
                  ResultTask.notifyResult(this.task, (TaskResult2)this.get());
               } catch (InterruptedException | ExecutionException e) {
                  // A failure thrown by get() is wrapped as an error result so the owner is still
                  // notified.
                  ResultTask.notifyResult(this.task, new TaskResult2<>(e));
               }
            } finally {
               this.task = null;
            }
            return null;
         default:
            return null;
      }
   }

   @Override
    public void done() {
      this.dispatch(272365);
   }

    public Object invoke(int actionId, Object... args) {
      return this.dispatch(actionId, args);
   }
}
