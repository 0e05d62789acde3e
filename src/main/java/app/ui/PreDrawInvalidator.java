/*
 * Invalidates a ghost view on each pre-draw pass and, the first time both a container and a view
 * are set, ends that view's transition in the container and invalidates it. It clears both
 * references afterwards so the transition is ended once.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class PreDrawInvalidator implements ViewTreeObserver.OnPreDrawListener {
   public final GhostPortView owner;

   public PreDrawInvalidator(GhostPortView owner) {
      this.owner = owner;
   }

   @Override
   public boolean onPreDraw() {
      // Schedules the owner's redraw on every pre-draw, even when there is nothing to end.
      this.owner.postInvalidateOnAnimation();
      GhostPortView ghost = this.owner;
      ViewGroup container = ghost.container;
      if (container != null) {
         View view = ghost.view;
         if (view != null) {
            container.endViewTransition(view);
            // Invalidates the container before its reference is cleared below; reversing the order
            // would dereference null.
            this.owner.container.postInvalidateOnAnimation();
            GhostPortView target = this.owner;
            target.container = null;
            target.view = null;
         }
      }

      // Returning true lets the current frame draw instead of cancelling it.
      return true;
   }
}
