/*
 * Applies an interpolated value to a view during an animation frame: a MotionLayout takes it
 * through its own method, and any other view is driven through a reflectively found float setter.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ProgressReflector extends CustomInterpolator {
    public boolean progressMethodMissing = false;

    @Override // app.ui.CustomInterpolator
    public boolean apply(View view, float f, long time, FrameInfo frameInfo) {
        if (view instanceof MotionLayout) {
            ((MotionLayout) view).ࡥࡨ(computeValue(f, time, view, frameInfo));
        } else {
            // Once the lookup has failed, later frames return false immediately instead of
            // searching again; a successful lookup is repeated on every frame.
            if (this.progressMethodMissing) {
                return false;
            }
            // Other views are driven through a reflectively looked-up float setter
            Method method = null;
            try {
                method = view.getClass().getMethod(StringCipher.decode("", (short) (CipherSeed.value() ^ 0xffffa78e)), Float.TYPE);
            } catch (NoSuchMethodException unused) {
                this.progressMethodMissing = true;
            }
            if (method != null) {
                try {
                    method.invoke(view, Float.valueOf(computeValue(f, time, view, frameInfo)));
                } catch (IllegalAccessException | InvocationTargetException ignored) {
                }
            }
        }
        return this.consumed;
    }
}
