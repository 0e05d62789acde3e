/*
 * Attaches an observer to a LiveDataHolder on construction; close detaches it and then drops the
 * observer reference.
 */
package app.ui;

public class Subscription {
   public CompositionObserver observer;
   public final LiveDataHolder holder;

   public Subscription(LiveDataHolder holder, CompositionObserver observer) {
      this.holder = holder;
      this.observer = observer;
      holder.attach(observer);
   }

   public void close() {
      this.holder.detach(this.observer);
      this.observer = null;
   }
}
