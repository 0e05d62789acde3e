/*
 * Transformer that wraps each listener it is given in a new wrapper built from this transformer
 * and the original listener. One method handles position listeners and the other plain listeners,
 * and each call returns a new wrapper.
 */
package app.ui;

public class WrappingTransformer<T> implements Transformer<T> {
   @Override
   public PositionListener<T> wrapPositionListener(PositionListener<T> listener) {
      return new WrappedPositionListener(this, listener);
   }

   @Override
   public Listener<T> wrapListener(Listener<T> listener) {
      return new WrappedListener(this, listener);
   }
}
