/*
 * Listens to a screen-flash animation and, once it ends, logs a warning and then runs an optional
 * callback.
 */
package app.ui;

import android.animation.Animator;

import androidx.camera.view.ScreenFlashView;

public class ScreenFlashAnimatorListener implements Animator.AnimatorListener {

    public final Runnable runnable;
    public final ScreenFlashView view;

    public ScreenFlashAnimatorListener(ScreenFlashView view2, Runnable runnable2) {
        this.view = view2;
        this.runnable = runnable2;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The warning is logged before the callback, so it appears even if the callback throws.
        TaggedLogger.warn(RuntimeChecks.decodeText("", (short) (SlotStore.nextShort() ^ 0x64ce)), DigestHelper.decodeHash("", (short) (SlotStore.nextShort() ^ 0xa5d), (short) (SlotStore.nextShort() ^ 0x2cf8)));
        // The callback is optional. A null runnable means only the log entry is made.
        if (this.runnable != null) {
            this.runnable.run();
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
