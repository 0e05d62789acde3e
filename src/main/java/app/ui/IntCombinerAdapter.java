/*
 * Adapts one of two static int combiners to Combiner, with kind choosing which one receives the
 * stored target.
 */
package app.ui;

public final class IntCombinerAdapter implements Combiner {
   public final int kind;
   public final Object target;

   public IntCombinerAdapter(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final int combine(int index, int value) {
      Object target = this.target;
      switch (this.kind) {
         case 0:
            return ProviderUtils.combineValues((AnimatedState)target, index, value);
         // Any kind other than 0 casts the target to StateHolder11, so a target of another type
         // throws ClassCastException.
         default:
            return StateHolder11.combineStates((StateHolder11)target, index, value);
      }
   }
}
