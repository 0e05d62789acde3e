/*
 * Receives one callback per ViewProperties field change. Every method has an empty default body,
 * so an implementation overrides only the changes it needs.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.Px;

public interface ViewPropertiesListener {
    default void onColorChanged(@ColorInt int color) {}
    default void onSizeValueChanged(@Px int sizePx) {}
    default void onModeChanged(DrawMode mode) {}
    default void onEnabledChanged(boolean enabled) {}
    default void onBackgroundChanged(@Nullable Drawable background) {}
    default void onTranslationChanged(float translationX) {}
    default void onElevationChanged(float translationZ) {}
    default void onScaleChanged(float scale) {}
}
