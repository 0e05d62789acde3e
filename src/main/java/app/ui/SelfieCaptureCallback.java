/*
 * Callback tied to a SelfieCaptureActivity that passes its argument to one of two static activity
 * handlers. invoke and dispatch both go through runSwitch, which selects a case from the index
 * remainder. In its one non-default case it picks the handler by kind, and any other remainder
 * returns null.
 */
package app.ui;

import com.weltatro.bus.activities.selfie.SelfieCaptureActivity;

public final class SelfieCaptureCallback implements OneArgCallable {
   /**
    * Kind 0 routes to handleEvent with a CaptureEvent, and every other kind to handleTransition
    * with a TransitionBase2, so the argument type must match the kind.
    */
   public final int kind;
   public final SelfieCaptureActivity activity;

   public SelfieCaptureCallback(SelfieCaptureActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   // Dispatches by index modulo a runtime key.
   private Object runSwitch(int index, Object... argsArr) {
      switch(index % (0x866613cd ^ SlotStore.slotValue())) {
      case 1225:
         switch (this.kind) {
         case 0:
            return SelfieCaptureActivity.handleEvent(this.activity, (CaptureEvent)argsArr[0]);
         default:
            return SelfieCaptureActivity.handleTransition(this.activity, (TransitionBase2)argsArr[0]);
         }
      default:
         return null;
      }
   }

   @Override
   public final Object invoke(Object obj) {
      // Uses a fixed index and wraps obj as argsArr[0]. Whether it reaches case 1225 depends on
      // SlotStore.slotValue() at run time.
      return this.runSwitch(406448, obj);
   }

   @Override
   public Object dispatch(int arg0, Object... arg1) {
      return this.runSwitch(arg0, arg1);
   }
}
