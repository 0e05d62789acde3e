/*
 * Captures two Defaults, three MutableValueHolders and a List, and when invoked with a Composer
 * and an int change mask passes all of them to CallDispatcher2.createLinked. Both invoke and
 * dispatch go through one private switch keyed by an integer code.
 */
package app.ui;

import java.util.List;

public final class DelegatingInvoker3 implements BinaryFunction2 {
   public final Defaults mode;
   public final Defaults charset;
   public final MutableValueHolder resource;
   public final MutableValueHolder existingList;
   public final List aClass;
   public final MutableValueHolder applied;

   public DelegatingInvoker3(Defaults mode, Defaults charset, MutableValueHolder resource, MutableValueHolder existingList, List aClass, MutableValueHolder applied) {
      this.mode = mode;
      this.charset = charset;
      this.resource = resource;
      this.existingList = existingList;
      this.aClass = aClass;
      this.applied = applied;
   }

   private Object dispatchCase(int code, Object... args) {
      Object result;
      // The code is reduced modulo a divisor derived from SlotStore.key(), so the case taken
      // depends on that key; only a remainder of 1226 builds a result, and any other remainder
      // gives null.
      switch(code % (0x866613cd ^ SlotStore.key())) {
      case 1226:
         Object first = args[0];
         Object second = args[1];
         Composer composer = (Composer)first;
         // Unboxing throws NullPointerException if second is null, and the casts throw
         // ClassCastException for other types.
         int changed = (Integer)second;
         result = CallDispatcher2.createLinked(this.mode, this.charset, this.resource, this.existingList, this.aClass, this.applied, composer, changed);
         break;
      default:
         result = null;
      }

      return result;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // invoke relies on the fixed code 227088 reducing to the createLinked case; if it reduces
      // elsewhere, invoke returns null.
      return this.dispatchCase(227088, first, second);
   }

   @Override
   public Object dispatch(int code, Object... args) {
      return this.dispatchCase(code, args);
   }
}
