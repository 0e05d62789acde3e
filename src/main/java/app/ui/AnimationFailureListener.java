/*
 * Handles a failed animation load for a LottieAnimationView that it holds only weakly. If the view
 * is still alive, it sets a fallback image resource when one is set and passes the error on to a
 * failure listener. All public calls go through one switch, and the case that runs comes from the
 * action id's remainder by a divisor built from SlotStore.value().
 */
package app.ui;

import com.airbnb.lottie.LottieAnimationView;

import java.lang.ref.WeakReference;

public class AnimationFailureListener implements ErrorHandler3 {
    /**
     * The reference is weak so a pending load does not keep the view alive; once the view is
     * collected, case 1 does nothing.
     */
    public final WeakReference<LottieAnimationView> viewRef;

    public AnimationFailureListener(LottieAnimationView view) {
      this.viewRef = new WeakReference<>(view);
   }

    private Object dispatch(int actionId, Object... args) {
      switch (actionId % (0x866613CD ^ SlotStore.value())) {
         case 1:
            {
               Throwable error = (Throwable) args[0];
               LottieAnimationView view = this.viewRef.get();
               if (view == null) {
                  break;
               }
               // A zero resource skips the image change and keeps the current drawable.
               if (LottieAnimationView._᫊(view) != 0) {
                  view.setImageResource(LottieAnimationView._᫊(view));
               }
               // Use the view's own failure listener, or the default one when none is set
               (LottieAnimationView._᫁(view) == null ? LottieAnimationView.ࡩ() : LottieAnimationView._᫁(view))
                       .onResult(error);
               break;
            }
         case 6408:
            this.onError((Throwable)args[0]);
            break;
         default:
            return null;
      }

      return null;
   }

    @Override
    public Object invoke(int actionId, Object... args) {
      return this.dispatch(actionId, args);
   }

    public void onError(Throwable error) {
      this.dispatch(166076, error);
   }

    @Override
    public void onResult(Object result) {
      this.dispatch(484704, result);
   }
}
