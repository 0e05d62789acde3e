/*
 * Adapts the two-argument invoke call onto a selector-based dispatch whose single live branch
 * calls InvocationHelper.apply.
 */
package app.ui;

public final class InvocationAdapter implements BinaryFunction2 {

   private Object dispatchSwitch(int selector, Object... args) {
      // The divisor mixes a constant with SlotStore.next(), so the branch taken depends on that
      // value at call time. Any remainder other than 1226 yields null.
      switch(selector % (-2040130611 ^ SlotStore.next())) {
      case 1226:
         // This branch needs at least two arguments; a shorter args array throws
         // ArrayIndexOutOfBoundsException.
         return InvocationHelper.apply(args[0], args[1]);
      default:
         return null;
      }
   }

   @Override
   public final Object invoke(Object first, Object second) {
      return dispatchSwitch(592453, first, second);
   }

   @Override
   public Object dispatch(int selector, Object... args) {
      return this.dispatchSwitch(selector, args);
   }
}
