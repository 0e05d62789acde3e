/*
 * Captures a string, modifier, paint source, two ints and a selector, and as a two-argument
 * callable forwards them with a ComposerHandle and an Integer to one of five preview recompose
 * variants. invoke and callVarargs share dispatch, which reaches the variant switch only when the
 * guard remainder is 1226 and returns null otherwise.
 */
package app.ui;

public final class SwitchFunction2 implements VarargsFunction2 {
   public final String text;
   public final Modifier3 modifier;
   public final PaintSource paintSource;
   public final int firstIntArg;
   public final int secondIntArg;
   public final int selector;

   public SwitchFunction2(String text, Modifier3 modifier, PaintSource paintSource, int firstIntArg, int secondIntArg, int selector) {
      this.selector = selector;
      this.text = text;
      this.modifier = modifier;
      this.paintSource = paintSource;
      this.firstIntArg = firstIntArg;
      this.secondIntArg = secondIntArg;
   }

   private Object dispatch(int switchId, Object... args) {
      // The guard reduces switchId modulo a value mixed from PcgRandom.next(); invoke supplies the
      // fixed id 134086, while callVarargs lets the caller pass its own.
      switch(switchId % (0x866613cd ^ PcgRandom.next())) {
      case 1226:
         Object first = args[0];
         Object second = args[1];
         CallResult top;
         // Selectors 0 to 3 pick the first to fourth variants; every other value, negatives
         // included, uses the default variant.
         switch(this.selector) {
         case 0:
            top = PreviewSupport.recomposeFirstVariant(this.text, this.modifier, this.paintSource, this.firstIntArg, this.secondIntArg, (ComposerHandle) first, (Integer) second);
            break;
         case 1:
            top = PreviewSupport.recomposeSecondVariant(this.text, this.modifier, this.paintSource, this.firstIntArg, this.secondIntArg, (ComposerHandle) first, (Integer) second);
            break;
         case 2:
            top = PreviewSupport.recomposeThirdVariant(this.text, this.modifier, this.paintSource, this.firstIntArg, this.secondIntArg, (ComposerHandle) first, (Integer) second);
            break;
         case 3:
            top = PreviewSupport.recomposeFourthVariant(this.text, this.modifier, this.paintSource, this.firstIntArg, this.secondIntArg, (ComposerHandle) first, (Integer) second);
            break;
         default:
            top = PreviewSupport.recomposeDefaultVariant(this.text, this.modifier, this.paintSource, this.firstIntArg, this.secondIntArg, (ComposerHandle) first, (Integer) second);
         }

         return top;
      default:
         return null;
      }
   }

   @Override
   public final Object invoke(Object first, Object second) {
      return this.dispatch(134086, first, second);
   }

   @Override
   public Object callVarargs(int switchId, Object... switchArgs) {
      return this.dispatch(switchId, switchArgs);
   }
}
