/*
 * Runnable that assigns transition names in pairs to source and target views, taken from four
 * parallel lists up to the count given at construction.
 */
package app.ui;

import android.view.View;

import java.util.ArrayList;

public class TransitionNameSetter implements Runnable {
   public final TransitionOwner owner;
   public final int count;
   public final ArrayList sourceViews;
   public final ArrayList sourceNames;
   public final ArrayList targetViews;
   public final ArrayList targetNames;

   public TransitionNameSetter(TransitionOwner owner, int count, ArrayList sourceViews, ArrayList sourceNames, ArrayList targetViews, ArrayList targetNames) {
      this.owner = owner;
      this.count = count;
      this.sourceViews = sourceViews;
      this.sourceNames = sourceNames;
      this.targetViews = targetViews;
      this.targetNames = targetNames;
   }

   @Override
   public void run() {
      // Each list must hold at least count entries, or get throws IndexOutOfBoundsException; a
      // count of zero or less sets nothing. Index i pairs view i with name i in each view/name
      // list.
      for(int i = 0; i < this.count; ++i) {
         // The lists are raw, so elements are cast on read; an element of the wrong type throws
         // ClassCastException.
         ActionModeUtils.setTransitionName((View)this.sourceViews.get(i), (String)this.sourceNames.get(i));
         ActionModeUtils.setTransitionName((View)this.targetViews.get(i), (String)this.targetNames.get(i));
      }

   }
}
