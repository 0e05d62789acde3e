/*
 * Wraps a SecurityCodeUiFragment and a kind selector as a single-argument function. invoke routes
 * its argument through a keyed dispatch that calls onStepChanged when kind is 0 and
 * updateFocusResult for any other kind.
 */
package app.ui;

import com.weltatro.bus.fragments.activation.SecurityCodeUiFragment;

public final class SecurityCodeCallback implements SingleArgFunction {
   public final int kind;
   public final SecurityCodeUiFragment fragment;

   public SecurityCodeCallback(SecurityCodeUiFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object arg) {
      return this.dispatch(645596, arg);
   }

   private Object dispatch(int key, Object... args) {
      // Keys that match no case return null.
      switch (key % (0x866613cd ^ SlotStore.key())) {
         case 1225:
            Object arg = args[0];
            CallbackResult result;
            // The argument is cast to BorderFlags for kind 0 and to Boolean otherwise, so an
            // argument of the wrong type throws ClassCastException.
            switch (this.kind) {
               case 0:
                  result = SecurityCodeUiFragment.onStepChanged(this.fragment, (BorderFlags) arg);
                  break;
               default:
                  result = SecurityCodeUiFragment.updateFocusResult(this.fragment, (Boolean) arg);
                  break;
            }

            return result;
         default:
            return null;
      }
   }

   @Override
   public Object invokeById(int key, Object... args) {
      return this.dispatch(key, args);
   }
}
