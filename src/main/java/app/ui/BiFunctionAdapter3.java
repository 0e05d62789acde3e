/*
 * Adapts a BinaryFunction2 to java.util.function.BiFunction, passing each (value, error) pair to
 * one of two AwaitUtils handlers chosen by the int given at construction.
 */
package app.ui;

import java.util.function.BiFunction;

public final class BiFunctionAdapter3 implements BiFunction {
   public final int apply;
   public final BinaryFunction2 charset;

   public BiFunctionAdapter3(BinaryFunction2 charset, int apply) {
      this.apply = apply;
      this.charset = charset;
   }

   @Override
   public final Object apply(Object value, Object error) {
      Object result;
      // Selector 0 casts the target to Completion and calls handleCompletion, and any other
      // selector calls handleFailure; both branches cast error to Throwable.
      switch(this.apply) {
      case 0:
         result = AwaitUtils.handleCompletion((Completion)this.charset, value, (Throwable)error);
         break;
      default:
         result = AwaitUtils.handleFailure(this.charset, value, (Throwable)error);
      }

      return result;
   }
}
