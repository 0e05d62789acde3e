/*
 * Clears two fields on the given ActionBarOverlayLayout when the animation it listens to ends or
 * is cancelled, so both ways out leave the layout in the same state.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public class ActionBarAnimatorListener extends AnimatorListenerAdapter {

    public final ActionBarOverlayLayout layout;

    public ActionBarAnimatorListener(ActionBarOverlayLayout actionBarOverlayLayout) {
        this.layout = actionBarOverlayLayout;
    }

    /**
     * Cancel and end reset the same two fields, so a cancelled animation needs no separate cleanup
     * path.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
        this.layout._᫊ = null;
        this.layout.___43 = false;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.layout._᫊ = null;
        this.layout.___43 = false;
    }
}
