/*
 * Wraps a drawable ConstantState so every new drawable is a VectorDrawableImpl holding a freshly
 * created VectorDrawable from the wrapped state; theming and configuration queries are forwarded
 * unchanged.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

public class VectorStateWrapper extends Drawable.ConstantState {
    public final Drawable.ConstantState state;

    @Override
    public boolean canApplyTheme() {
        return this.state.canApplyTheme();
    }

    @Override
    public int getChangingConfigurations() {
        return this.state.getChangingConfigurations();
    }

    public VectorStateWrapper(Drawable.ConstantState constantState) {
        this.state = constantState;
    }

    @Override
    public Drawable newDrawable() {
        VectorDrawableBase wrap = new VectorDrawableImpl();
        // The cast throws ClassCastException if the wrapped state produces anything but a
        // VectorDrawable.
        wrap.vector = (VectorDrawable) this.state.newDrawable();
        return wrap;
    }

    @Override
    public Drawable newDrawable(Resources resources) {
        VectorDrawableBase wrap = new VectorDrawableImpl();
        // Same wrapping as the no-argument form, passing the resources through; the theme variant
        // below does likewise.
        wrap.vector = (VectorDrawable) this.state.newDrawable(resources);
        return wrap;
    }

    @Override
    public Drawable newDrawable(Resources resources, Resources.Theme theme) {
        VectorDrawableBase wrap = new VectorDrawableImpl();
        wrap.vector = (VectorDrawable) this.state.newDrawable(resources, theme);
        return wrap;
    }
}
