/*
 * Static, deprecated helpers that forward margin and layout direction calls to
 * ViewGroup.MarginLayoutParams. Each method except getLayoutDirection is a one-line pass-through,
 * and that one clamps the direction it returns. A null params argument throws NullPointerException
 * at the forwarded call.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.annotation.ReplaceWith;

@Deprecated
public final class MarginLayoutCompat {
    @ReplaceWith(expression = "", imports = {})
    @Inlinable
    @Deprecated
    public static int getMarginStart(ViewGroup.MarginLayoutParams params) {
        return params.getMarginStart();
    }

    @ReplaceWith(expression = "", imports = {})
    @Inlinable
    @Deprecated
    public static boolean isMarginRelative(ViewGroup.MarginLayoutParams params) {
        return params.isMarginRelative();
    }

    @ReplaceWith(expression = "", imports = {})
    @Inlinable
    @Deprecated
    public static void setMarginStart(ViewGroup.MarginLayoutParams params, int marginStart) {
        params.setMarginStart(marginStart);
    }

    @ReplaceWith(expression = "", imports = {})
    @Inlinable
    @Deprecated
    public static int getMarginEnd(ViewGroup.MarginLayoutParams params) {
        return params.getMarginEnd();
    }

    @ReplaceWith(expression = "", imports = {})
    @Inlinable
    @Deprecated
    public static void setLayoutDirection(ViewGroup.MarginLayoutParams params, int layoutDirection) {
        params.setLayoutDirection(layoutDirection);
    }

    // Only 0 and 1 are passed through; any other value maps to 0.
    @Deprecated
    public static int getLayoutDirection(ViewGroup.MarginLayoutParams params) {
        int layoutDirection = params.getLayoutDirection();
        // 0 and 1 are View.LAYOUT_DIRECTION_LTR and LAYOUT_DIRECTION_RTL, so any other value, such
        // as 2, is reported as left-to-right.
        if (layoutDirection != 0 && layoutDirection != 1) {
            return 0;
        } else {
            return layoutDirection;
        }
    }

    @ReplaceWith(expression = "", imports = {})
    @Inlinable
    @Deprecated
    public static void setMarginEnd(ViewGroup.MarginLayoutParams params, int marginEnd) {
        params.setMarginEnd(marginEnd);
    }

    @ReplaceWith(expression = "", imports = {})
    @Inlinable
    @Deprecated
    public static void resolveLayoutDirection(ViewGroup.MarginLayoutParams params, int layoutDirection) {
        // MarginLayoutParams.resolveLayoutDirection uses the given direction to turn start and end
        // margins into left and right margins.
        params.resolveLayoutDirection(layoutDirection);
    }
}
