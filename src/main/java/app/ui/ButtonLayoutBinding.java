/*
 * Wraps a root view that is itself a ButtonLayout, with no child lookups, and exposes it through
 * bind and inflate factories and root accessors. Each public entry point forwards a fixed selector
 * and its arguments to dispatch or fetchPrivate. Those methods reduce the selector modulo a key
 * from Seeds.nextSeed(), and the remainder picks the branch. The inflating branch inflates the
 * layout, optionally attaches it, and returns bind on the new view.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltatro.bus.activities.numpad.ButtonLayout;

public final class ButtonLayoutBinding implements ViewBinding {
   /**
    * Root of the binding, returned by fetchPrivate when the reduced selector is 1.
    */
   public final ButtonLayout buttonLayout;

   public ButtonLayoutBinding(ButtonLayout buttonLayout) {
      super();
      this.buttonLayout = buttonLayout;
   }

   // The selector is reduced by a runtime key to pick the branch.
   public static Object dispatch(int selector, Object... args) {
      // Remainders 3, 4 and 5 bind a view, inflate without a parent, and inflate into a parent.
      // Any other remainder yields null, and the typed callers' casts pass that null through
      // unchanged.
      switch (selector % (0x866613cd ^ Seeds.nextSeed())) {
         case 3:
            View rootView = (View)args[0];
            if (rootView != null) {
               // The cast throws ClassCastException if the view is not a ButtonLayout; a null view
               // takes the else branch instead.
               return new ButtonLayoutBinding((ButtonLayout)rootView);
            } else {
               int seed = KeySeed.nextSeed();
               throw new NullPointerException(StringDecoder.decode("", (short)((seed | 0xffffb64f) & (~seed | ~-18865))));
            }
         case 4:
            // Delegates to the three-argument inflate with no parent and attachToParent false, so
            // the new view is not added to any view.
            return inflate((LayoutInflater)args[0], null, false);
         case 5:
            LayoutInflater inflater = (LayoutInflater)args[0];
            ViewGroup parent = (ViewGroup)args[1];
            boolean attachToParent = (Boolean)args[2];
            int layoutId = LayoutIds9.buttonLayoutId;
            // Inflating with attach false returns the new view itself rather than the parent, so
            // bind receives the layout root; attaching is then done by hand.
            View inflated = inflater.inflate(layoutId, parent, false);
            if (attachToParent) {
               // With attachToParent true and a null parent this throws NullPointerException.
               parent.addView(inflated);
            }

            return bind(inflated);
         default:
            return null;
      }
   }

   public static ButtonLayoutBinding bind(View view) {
      return (ButtonLayoutBinding)dispatch(484942, view);
   }

   public static ButtonLayoutBinding inflate(LayoutInflater inflater) {
      return (ButtonLayoutBinding)dispatch(631089, inflater);
   }

   // The selector is reduced by a runtime key to pick the branch.
   private Object fetchPrivate(int selector, Object... args) {
      Object result;
      // Remainder 1 returns the field, 5160 defers to getLayout, and any other remainder gives
      // null.
      switch (selector % (0x866613cd ^ Seeds.nextSeed())) {
         case 1:
            result = this.buttonLayout;
            break;
         case 5160:
            result = this.getLayout();
            break;
         default:
            result = null;
      }

      return result;
   }

   public static ButtonLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return (ButtonLayoutBinding)dispatch(484944, inflater, parent, attachToParent);
   }

   public ButtonLayout getLayout() {
      return (ButtonLayout)this.fetchPrivate(531441);
   }

   @Override
   public View getRootView() {
      return (View)this.fetchPrivate(217736);
   }

   public Object invoke(int selector, Object... args) {
      return this.fetchPrivate(selector, args);
   }
}
