/*
 * Constant state that delegates theme and configuration queries to a wrapped state. On each
 * newDrawable variant, it takes a fresh drawable from the wrapped state and wraps it in a new
 * Lifecycle3.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class WrappedConstantState extends Drawable.ConstantState {
    /**
     * Must be non-null, since every method dereferences it.
     */
    public final Drawable.ConstantState wrapped;

    public WrappedConstantState(Drawable.ConstantState constantState) {
        wrapped = constantState;
    }

    @Override
    public boolean canApplyTheme() {
        return wrapped.canApplyTheme();
    }

    @Override
    public int getChangingConfigurations() {
        return wrapped.getChangingConfigurations();
    }

    @Override
    public Drawable newDrawable() {
        Lifecycle3 lifecycle = new Lifecycle3();
        lifecycle.drawable = wrapped.newDrawable();
        // Registers the Lifecycle3's callback field as the inner drawable's Drawable.Callback, so
        // the inner drawable's invalidate and schedule requests are delivered to it.
        lifecycle.drawable.setCallback(lifecycle.callback);
        return lifecycle;
    }

    @Override
    public Drawable newDrawable(Resources res) {
        Lifecycle3 lifecycle = new Lifecycle3();
        lifecycle.drawable = wrapped.newDrawable(res);
        lifecycle.drawable.setCallback(lifecycle.callback);
        return lifecycle;
    }

    @Override
    public Drawable newDrawable(Resources res, Resources.Theme theme) {
        Lifecycle3 lifecycle = new Lifecycle3();
        lifecycle.drawable = wrapped.newDrawable(res, theme);
        lifecycle.drawable.setCallback(lifecycle.callback);
        return lifecycle;
    }

}
