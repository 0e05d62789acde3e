/*
 * Applies background, size, margin, translation, alpha and visibility changes to one child view.
 * All size and margin changes mutate a single shared FrameLayout.LayoutParams object and reassign
 * it to the view.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.insets.ProtectionLayout;

/**
 * Applies layout properties to a view inside a protection layout.
 */
public class ProtectedViewAdapter implements ViewPropertiesListener {
    public final ProtectionLayout layout;
    public final FrameLayout.LayoutParams params;
    public final View view;

    public ProtectedViewAdapter(ProtectionLayout layout, FrameLayout.LayoutParams params, View view) {
        this.layout = layout;
        this.params = params;
        this.view = view;
    }

    @Override
    public void setBackground(Drawable bar) {
        this.view.setBackground(bar);
    }

    @Override
    public void setWidth(int width) {
        this.params.width = width;
        // Reassigning the mutated params makes the view request a new layout. Changing the fields
        // alone would not trigger one.
        this.view.setLayoutParams(this.params);
    }

    @Override
    public void setTranslationY(float offset) {
        this.view.setTranslationY(offset);
    }

    @Override
    public void setVisible(boolean scrollThumb) {
        // Hidden means INVISIBLE rather than GONE, so the view keeps its space in the layout.
        this.view.setVisibility(scrollThumb ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
    }

    @Override
    public void setAlpha(float inOverscroll) {
        this.view.setAlpha(inOverscroll);
    }

    @Override
    public void setMargins(DrawMode insets) {
        // All four margins are copied from the DrawMode together and then applied in one
        // setLayoutParams call.
        this.params.leftMargin = insets.left;
        this.params.topMargin = insets.top;
        this.params.rightMargin = insets.right;
        this.params.bottomMargin = insets.bottom;
        this.view.setLayoutParams(this.params);
    }

    @Override
    public void setHeight(int height) {
        this.params.height = height;
        this.view.setLayoutParams(this.params);
    }

    @Override
    public void setTranslationX(float offset) {
        this.view.setTranslationX(offset);
    }
}
