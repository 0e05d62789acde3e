/*
 * Runnable that computes one diff per batch: run() builds a DiffCallback around this task, so the
 * callback can reach its list, results, index and callback, and calculates on the current thread.
 * It then posts a DiffRunnable with the result to the differ's backgroundExecutor.
 */
package app.ui;

import java.util.List;

public class BatchTask implements Runnable {
   public final ListDiffer differ;
   public final List oldList;
   public final List results;
   public final int index;
   public final Runnable callback;

   public BatchTask(ListDiffer differ, List oldList, List results, int index, Runnable callback) {
      this.differ = differ;
      this.oldList = oldList;
      this.results = results;
      this.index = index;
      this.callback = callback;
   }

   // Computes the diff, then hands the result to the differ's executor.
   @Override
   public void run() {
      DiffResult diffResult = DiffCalculator.calculate(new DiffCallback(this));
      this.differ.backgroundExecutor.execute(new DiffRunnable(this, diffResult));
   }
}
