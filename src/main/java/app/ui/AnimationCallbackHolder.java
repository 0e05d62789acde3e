/*
 * Base for animation listeners whose two hooks do nothing by default. It lazily builds one
 * platform callback that forwards to this object.
 */
package app.ui;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public abstract class AnimationCallbackHolder {

    public Animatable2.AnimationCallback mPlatformCallback;

    public void onAnimationEnd(Drawable drawable) {
    }

    public void onAnimationStart(Drawable drawable) {
    }

    public Animatable2.AnimationCallback getPlatformCallback() {
        // The adapter is created once and cached. Later calls return the same instance, so
        // registering and unregistering the platform callback use one object.
        if (mPlatformCallback == null) {
            mPlatformCallback = new AnimationCallbackAdapter(this);
        }
        return mPlatformCallback;
    }

}
