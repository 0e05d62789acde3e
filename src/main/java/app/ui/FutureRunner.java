/*
 * Runnable that, when run, applies one of two Futures helpers to a stored ScheduledFuture, chosen
 * by mode.
 */
package app.ui;

import java.util.concurrent.ScheduledFuture;

public final class FutureRunner implements Runnable {
   public final ScheduledFuture future;
   // Selects which action is applied to the future.
   public final int mode;

   public FutureRunner(ScheduledFuture future, int mode) {
      super();
      this.mode = mode;
      this.future = future;
   }

   @Override
   public final void run() {
      // Mode 0 uses cancelAndIgnore; every other value uses cancelFuture.
      switch(this.mode) {
      case 0:
         Futures.cancelAndIgnore(this.future);
         return;
      default:
         Futures.cancelFuture(this.future);
      }
   }
}
