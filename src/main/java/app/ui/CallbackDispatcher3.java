/*
 * Forwards loading events to whatever ImageRequest the shared SessionStore currently holds. The
 * two event overrides do no work on the calling thread: each wraps this dispatcher in a runnable
 * and hands it to the shared executor. The public static helpers let those runnables reach the
 * private notify methods.
 */
package app.ui;

public class CallbackDispatcher3 extends EventCallbacks {

   public final SessionStore store;


   public CallbackDispatcher3(SessionStore store) {
      this.store = store;
   }

   private void notifyLoaded() {
      // The request is read once into a local, so the null check and the call below use the same
      // object even if the store's field changes in between.
      ImageRequest request = this.store.request;
      if(request != null) {
         request.finish();
      }

   }

   private void notifyProgress(int progress) {
      ImageRequest request = this.store.request;
      if(request != null) {
         request.updateProgress(progress);
      }

   }

   public static void callNotifyLoaded(CallbackDispatcher3 dispatcher) {
      dispatcher.notifyLoaded();
   }

   public static void callNotifyProgress(CallbackDispatcher3 dispatcher, int progress) {
      dispatcher.notifyProgress(progress);
   }

   /**
    * Posts a Runner built with code 2 and ignores the state value itself.
    */
   @Override
   public void onStateChanged(int state) {
      Runner runner = new Runner(this, 2);
      ExecutorKeys.executor().execute(runner);
   }

   /**
    * The state argument is dropped; only the progress value is carried into the runnable.
    */
   @Override
   public void onProgressChanged(int state, int progress) {
      IndexRunnable runnable = new IndexRunnable(this, progress, 0);
      ExecutorKeys.executor().execute(runnable);
   }
}
