/*
 * Forwards an activity result to one of two static handlers on the NFC activity, chosen by the
 * kind fixed at construction. Both onResult and invoke go through dispatch, which acts only when
 * the reduced opcode lands on the result case. Any other remainder does nothing.
 */
package app.ui;

import androidx.activity.result.ActivityResult;

import com.weltatro.bus.activities.emrtd.MrtdNfcActivity;

public final class ActivityResultHandler implements Callback11 {
   public final int kind;
   public final MrtdNfcActivity activity;

   public ActivityResultHandler(MrtdNfcActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   // The opcode is reduced modulo a runtime key before selecting the operation.
   private Object dispatch(int opcode, Object... params) {
      // Java's remainder takes the sign of the dividend, so a positive opcode never gives a
      // negative case. A zero divisor would throw ArithmeticException.
      int weaveOp = opcode % (0x866613cd ^ SlotStore.key());
      switch (weaveOp) {
         case 5959:
            Object result = (Object) params[0];
            // Kind 0 selects handleResult, and every other value, negatives included, falls to
            // handleResultAlt.
            switch (this.kind) {
               case 0:
                  MrtdNfcActivity.handleResult(this.activity, (ActivityResult) result);
                  break;
               default:
                  MrtdNfcActivity.handleResultAlt(this.activity, (ActivityResult) result);
            }
            break;
         default:
            break;
      }
      // Every path returns null, so callers of invoke never get a value back.
      return null;
   }

   public Object invoke(int weaveOp, Object... params) {
      return this.dispatch(weaveOp, params);
   }

   @Override
   public final void onResult(Object param1) {
      this.dispatch(152105, param1);
   }
}
