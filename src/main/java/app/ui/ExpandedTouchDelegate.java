/*
 * Touch delegate that forwards gestures starting in a strict rectangle to a view and rewrites
 * their coordinates into that view's space. setArea derives a hit area, a tracking area enlarged
 * by the touch slop, and an inner area used for the offset. onTouchEvent starts forwarding on a
 * down inside the hit area and keeps forwarding moves and ups while touchInside is set.
 */
package app.ui;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

public class ExpandedTouchDelegate extends TouchDelegate {
   public final Rect innerArea;
   public final Rect hitArea;
   public final Rect expandedArea;
   public final int slop;
   public final View view;
   public boolean touchInside;

   public ExpandedTouchDelegate(Rect strict, Rect expand, View delegated) {
      super(strict, delegated);
      this.slop = ViewConfiguration.get(delegated.getContext()).getScaledTouchSlop();
      this.hitArea = new Rect();
      this.expandedArea = new Rect();
      this.innerArea = new Rect();
      this.setArea(strict, expand);
      this.view = delegated;
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      boolean inArea = false;
      boolean fromInner = true;
      int x = (int)event.getX();
      int y = (int)event.getY();
      switch(event.getAction()) {
      // Action codes are MotionEvent's DOWN (0), UP (1), MOVE (2) and CANCEL (3).
      case 0:
         if (this.hitArea.contains(x, y)) {
            this.touchInside = true;
            inArea = true;
         }
         break;
      case 1:
      case 2:
         inArea = this.touchInside;
         // Once a tracked touch leaves the slop-enlarged area, centring is turned off and the
         // offset position is forwarded instead.
         if (this.touchInside && !this.expandedArea.contains(x, y)) {
            fromInner = false;
         }
         break;
      case 3:
         inArea = this.touchInside;
         this.touchInside = false;
      }

      if (inArea) {
         // Inside innerArea the coordinates are shifted by its top-left corner; otherwise a touch
         // that still centres is pinned to the view's middle. The caller's event is changed in
         // place.
         if (fromInner && !this.innerArea.contains(x, y)) {
            event.setLocation((float)(this.view.getWidth() / 2), (float)(this.view.getHeight() / 2));
         } else {
            event.setLocation((float)(x - this.innerArea.left), (float)(y - this.innerArea.top));
         }

         return this.view.dispatchTouchEvent(event);
      } else {
         return false;
      }
   }

   public void setArea(Rect strict, Rect expand) {
      this.hitArea.set(strict);
      this.expandedArea.set(strict);
      this.expandedArea.inset(-this.slop, -this.slop);
      this.innerArea.set(expand);
   }
}
