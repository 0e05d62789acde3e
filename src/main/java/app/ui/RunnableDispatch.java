/*
 * Defers one of two ActionHost3 operations on a CompletionHandle, so the operation runs wherever
 * this Runnable is posted.
 */
package app.ui;

public final class RunnableDispatch implements Runnable {
   public final int kind;
   public final ActionHost3 owner;
   public final CompletionHandle completer;

   public RunnableDispatch(ActionHost3 owner, CompletionHandle completer, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.completer = completer;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      switch (kind) {
         // Kind 0 closes the channel; every other kind, not only 1, aborts it.
         case 0 -> {
            ActionHost3 owner = this.owner;
            CompletionHandle completer = this.completer;
            ActionHost3.closeChannel(owner, completer);
         }
         default -> {
            ActionHost3 owner = this.owner;
            CompletionHandle completer = this.completer;
            ActionHost3.abortChannel(owner, completer);
         }
      }
   }
}
