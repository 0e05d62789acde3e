/*
 * Binds two captured objects and a selector into a three-argument callable that forwards to one of
 * several recompose or throwable-handling routines. Both invoke and callVarargs go through
 * dispatch, which reaches the selector switch only when its guard case matches and otherwise
 * returns null; the captured pair and the three call arguments are cast to whatever the chosen
 * target expects.
 */
package app.ui;

import com.weltatro.bus.activities.preferences.history.HistoryActivity;

public final class BoundAction implements VarargsFunction3 {
   public final Object first;
   public final Object second;
   /**
    * Chooses the target inside dispatch: values 0 to 4 pick fixed routines, and any other value,
    * negatives included, falls to the throwable handler.
    */
   public final int selector;

   public BoundAction(Object first, Object second, int selector) {
      this.selector = selector;
      this.first = first;
      this.second = second;
   }

   private Object dispatch(int switchId, Object... args) {
      // switchId is reduced modulo a number mixed from PcgRandom.next(); only a remainder of 1227
      // runs the selector switch. Fewer than three args or mismatched types fail with the usual
      // array or cast exceptions.
      switch(switchId % (0x866613cd ^ PcgRandom.next())) {
      case 1227:
         Object firstArg = args[0];
         Object secondArg = args[1];
         Object thirdArg = args[2];
         CallResult top;
         switch(this.selector) {
         case 0:
            top = Dispatcher23.recomposeTextPair((String) this.first, (String) this.second, (ActionContext) firstArg, (ComposerHandle) secondArg, (Integer) thirdArg);
            break;
         case 1:
            top = Dispatcher23.recomposeHolderPair((MutableValueHolder) this.first, (MutableValueHolder) this.second, (Density2) firstArg, (ComposerHandle) secondArg, (Integer) thirdArg);
            break;
         case 2:
            top = Dispatcher23.recomposeTextProducer((String) this.first, (ValueProducer) this.second, (ActionContext) firstArg, (ComposerHandle) secondArg, (Integer) thirdArg);
            break;
         case 3:
            top = HistoryActivity.recomposeHistoryItem((ValueProvider3) this.first, (HistoryActivity) this.second, (Density2) firstArg, (ComposerHandle) secondArg, (Integer) thirdArg);
            break;
         case 4:
            top = LayoutHelper2.recomposeConfigLayout((AppConfig) this.first, (ClientInfo) this.second, (Density2) firstArg, (ComposerHandle) secondArg, (Integer) thirdArg);
            break;
         default:
            // In this branch the third argument, not the first, is cast to KeyedContext, and
            // secondArg is passed on uncast.
            SingleArgFunction function = (SingleArgFunction) this.first;
            Throwable error = (Throwable) firstArg;
            KeyedContext context = (KeyedContext) thirdArg;
            top = ViewEffects.handleThrowable(function, this.second, error, secondArg, context);
         }

         return top;
      default:
         return null;
      }
   }

   @Override
   public final Object invoke(Object firstArg, Object secondArg, Object thirdArg) {
      return this.dispatch(306805, firstArg, secondArg, thirdArg);
   }

   @Override
   public Object callVarargs(int switchId, Object... switchArgs) {
      return this.dispatch(switchId, switchArgs);
   }
}
