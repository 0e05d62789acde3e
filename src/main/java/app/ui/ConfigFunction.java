/*
 * Captures three longs, a flag, an int and a selector, and forwards them with the two call
 * arguments to one of two system-bar recompose routines. Both entry points share dispatch, which
 * reaches the selector only for a guard remainder of 1226 and otherwise returns null.
 */
package app.ui;

public final class ConfigFunction implements VarargsFunction2 {
   public final long firstArg;
   public final long secondArg;
   public final long thirdArg;
   public final boolean flagArg;
   public final int intArg;
   public final int selector;

   public ConfigFunction(long firstArg, long secondArg, long thirdArg, boolean flagArg, int intArg, int selector) {
      this.selector = selector;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      this.thirdArg = thirdArg;
      this.flagArg = flagArg;
      this.intArg = intArg;
   }

   private Object dispatch(int switchId, Object... args) {
      // The first call argument must be a ComposerHandle and the second an Integer, or the casts
      // throw.
      switch(switchId % (0x866613cd ^ PcgRandom.next())) {
      case 1226:
         Object first = args[0];
         Object second = args[1];
         CallResult top;
         // Selector 0 picks recomposeBars; any other value, including negatives, picks
         // recomposeBarsDefault.
         switch(this.selector) {
         case 0:
            top = SystemBarsKt.recomposeBars(this.firstArg, this.secondArg, this.thirdArg, this.flagArg, this.intArg, (ComposerHandle) first, (Integer) second);
            break;
         default:
            top = SystemBarsKt.recomposeBarsDefault(this.firstArg, this.secondArg, this.thirdArg, this.flagArg, this.intArg, (ComposerHandle) first, (Integer) second);
         }

         return top;
      default:
         return null;
      }
   }

   @Override
   public final Object invoke(Object first, Object second) {
      return this.dispatch(94228, first, second);
   }

   @Override
   public Object callVarargs(int switchId, Object... switchArgs) {
      return this.dispatch(switchId, switchArgs);
   }
}
