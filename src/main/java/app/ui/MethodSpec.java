/*
 * Holds twelve captured values and, when invoked with a Composer and an int, hands them together
 * with those two arguments to ContentLayout.createSpec. invoke and dispatch share one private
 * switch keyed by an integer code.
 */
package app.ui;

import java.util.List;

public final class MethodSpec implements BinaryFunction2 {
   public final boolean label;
   public final List start;
   public final SingleArgFunction end;
   public final String text;
   public final List items;
   public final List extraItems;
   public final SingleArgFunction action;
   public final boolean flag;
   public final Modifier modifier;
   public final Color2 color;
   public final int changed;
   public final int defaults;

   public MethodSpec(boolean label, List start, SingleArgFunction end, String text, List items, List extraItems, SingleArgFunction action, boolean flag, Modifier modifier, Color2 color, int changed, int defaults) {
      this.label = label;
      this.start = start;
      this.end = end;
      this.text = text;
      this.items = items;
      this.extraItems = extraItems;
      this.action = action;
      this.flag = flag;
      this.modifier = modifier;
      this.color = color;
      this.changed = changed;
      this.defaults = defaults;
   }

   private Object dispatchCase(int code, Object... args) {
      Object result;
      // The code is reduced modulo a divisor derived from SlotStore.key(); a remainder of 1226
      // calls createSpec, and every other remainder returns null instead of throwing.
      switch(code % (0x866613cd ^ SlotStore.key())) {
      case 1226:
         Object first = args[0];
         Object second = args[1];
         Composer composer = (Composer)first;
         // composerChanged is unboxed from the second argument and passed separately from the
         // captured changed field, so createSpec receives both values.
         int composerChanged = (Integer)second;
         result = ContentLayout.createSpec(this.label, this.start, this.end, this.text, this.items, this.extraItems, this.action, this.flag, this.modifier, this.color, this.changed, this.defaults, composer, composerChanged);
         break;
      default:
         result = null;
      }

      return result;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // invoke uses the fixed code 552595; if that code does not reduce to 1226 under the current
      // key, invoke returns null.
      return this.dispatchCase(552595, first, second);
   }

   @Override
   public Object dispatch(int code, Object... args) {
      // dispatch passes the caller's code straight through, so any code reducing to 1226 selects
      // createSpec; args must then hold at least two elements or args[1] throws
      // ArrayIndexOutOfBoundsException.
      return this.dispatchCase(code, args);
   }
}
