package com.weltatro.bus.activities.numpad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

import app.ui.SlotStore;

public class NumpadGridView extends GridView {
   public NumpadGridView(Context context) {
      super(context);
   }

   public NumpadGridView(Context context, AttributeSet attributeSet) {
      super(context, attributeSet);
   }

   public NumpadGridView(Context context, AttributeSet attributeSet, int n) {
      super(context, attributeSet, n);
   }

    // The call code is reduced modulo a runtime mask to pick the branch.
    private Object dispatch(int n, Object... args) {
        switch (n % (0x866613cd ^ SlotStore.dispatchSeed())) {
         case 4:
            {
                MotionEvent motionEvent = (MotionEvent) args[0];
                // Move events are never intercepted.
                if (motionEvent.getActionMasked() == 2) {
                   return false;
                }
                // Other actions use GridView's own rule; declining moves stops the grid from
                // taking a drag away from the touched child.
                return super.onInterceptTouchEvent(motionEvent);
            }
         default:
            return null;
        }
    }

   @Override
   public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
      // The result is unboxed, so this code must land on the Boolean branch; the default branch's
      // null would throw here.
      return (Boolean) dispatch(372012, motionEvent);
   }
    public Object invoke(int n, Object... args) {
        return dispatch(n, args);
    }
}
