/*
 * Wraps a target object and a mode so that a single-argument call is routed to one of several
 * mapping helpers. Both invoke and execute go through dispatch, which reduces the call code by a
 * runtime key. Only the remainder 1225 does any work, and every other code returns null.
 */
package app.ui;

import java.util.Collection;
import java.util.List;

public final class DispatchFunction7 implements SingleArgFunction {
   /**
    * Modes 0 to 6 each select a helper and cast the target to that helper's type, and any other
    * value treats the target as a List.
    */
   public final int mode;
   public final Object target;

   public DispatchFunction7(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   // The call code is reduced by a runtime key; the remainder 1225 selects the single-argument call,
   // whose handler is chosen by the mode given at construction.
   private Object dispatch(int code, Object... args) {
      int divisor = 0x866613cd ^ Key5.getKey();
      code %= divisor;
      Object result;
      switch(code) {
      case 1225:
         // Only the first argument is read, so calling execute with an empty array throws here
         // when the code matches.
         Object arg = args[0];
         switch(this.mode) {
         case 0:
            result = ValueProducers.produce((ValueProducer)this.target, arg);
            break;
         case 1:
            result = ClassMapper.mapWithClass((Class)this.target, arg);
            break;
         case 2:
            result = ValueMapper.mapSource((IterableSource)this.target, arg);
            break;
         case 3:
            // Mode 3 also casts the argument to IndexedValue5, so an argument of any other type
            // fails with ClassCastException.
            result = ValueMapper.mapIndexed((BinaryFunction2)this.target, (IndexedValue5)arg);
            break;
         case 4:
            result = ValueMapper.mapWithFunction((SingleArgFunction)this.target, arg);
            break;
         case 5:
            result = ArrayIterable2.mapArray((Object[])this.target, arg);
            break;
         case 6:
            result = ConcatenatedIterable.mapCollection((Collection)this.target, arg);
            break;
         default:
            result = FilteredIterable.mapList((List)this.target, arg);
         }
         break;
      default:
         result = null;
      }

      return result;
   }

   @Override
   public final Object invoke(Object value) {
      // invoke uses a fixed code, which dispatch reduces by the key before choosing the
      // single-argument path.
      return this.dispatch(167300, value);
   }

   @Override
   public Object execute(int code, Object... args) {
      return this.dispatch(code, args);
   }
}
