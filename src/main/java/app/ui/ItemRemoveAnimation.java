/*
 * Finishes an item animation. It then either reports the holder's removal to the owner's
 * dispatcher at once, or queues the holder's view and schedules a later pass, depending on
 * remaining.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

public class ItemRemoveAnimation extends ItemAnimationBase {
   public final ActionHost owner;
   public final int remaining;
   public final ViewHolder3 holder;

   public ItemRemoveAnimation(ActionHost owner, ViewHolder3 animatedHolder, int kind, int state, float startX, float startY, float targetX, float targetY, int remaining, ViewHolder3 holder) {
      super(animatedHolder, kind, state, startX, startY, targetX, targetY);
      this.owner = owner;
      this.remaining = remaining;
      this.holder = holder;
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      super.onAnimationEnd(animator);
      // A cancelled animation skips everything, including the view reset below.
      if (!this.cancelled) {
         if (this.remaining <= 0) {
            ActionHost host = this.owner;
            host.dispatcher.dispatchRemoved(host.adapterState, this.holder);
         } else {
            // Otherwise the view joins the owner's pending list, cleanup is flagged, and the owner
            // reschedules this animation using remaining as the delay.
            this.owner.pending.add(this.holder.itemView);
            this.needsCleanup = true;
            int delay = this.remaining;
            if (delay > 0) {
               this.owner.scheduleRemoval(this, delay);
            }
         }

         ActionHost host = this.owner;
         View currentView = host.currentView;
         View itemView = this.holder.itemView;
         if (currentView == itemView) {
            host.resetView(itemView);
         }
      }
   }
}
