/*
 * Static wrappers over Activity's shared-element transition calls: setting the enter and exit
 * callbacks, postponing the enter transition and starting it later, and finishing after the return
 * transition. Once postponeEnter is called, the enter transition does not run until
 * startPostponedEnter is called.
 */
package app.ui;

import android.app.Activity;
import android.app.SharedElementCallback;

public class SharedElementTransitions {
   public static void setEnterCallback(Activity target, SharedElementCallback callback) {
      target.setEnterSharedElementCallback(callback);
   }

   public static void startPostponedEnter(Activity target) {
      target.startPostponedEnterTransition();
   }

   public static void finish(Activity target) {
      target.finishAfterTransition();
   }

   public static void setExitCallback(Activity target, SharedElementCallback callback) {
      target.setExitSharedElementCallback(callback);
   }

   public static void postponeEnter(Activity target) {
      target.postponeEnterTransition();
   }
}
