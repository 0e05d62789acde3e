/*
 * Forwards each start and end notification from the platform Animatable2 callback to the held
 * AnimationCallbackHolder, passing the same drawable unchanged.
 */
package app.ui;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public class AnimationCallbackAdapter extends Animatable2.AnimationCallback {
    /**
     * Receives every forwarded call; the adapter has no other state.
     */
    public final AnimationCallbackHolder delegate;

    public AnimationCallbackAdapter(AnimationCallbackHolder delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAnimationEnd(Drawable drawable) {
        delegate.onAnimationEnd(drawable);
    }

    @Override
    public void onAnimationStart(Drawable drawable) {
        delegate.onAnimationStart(drawable);
    }
}
