/*
 * Static helpers over View. Most forward directly to the matching platform method for nested
 * scrolling, elevation, Z, background tint, transition name or accessibility importance and return
 * its result unchanged. The insets methods do more: computeInsets falls back when no platform
 * WindowInsets is wrapped. The listener methods use view tags, so that a wrapper holder, a stored
 * plain listener and a skip tag together decide which insets listener the view actually gets.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

public class ViewUtils2 {

    public static boolean dispatchNestedFling(
            View view, float velocityX, float velocityY, boolean consumed) {
        // Returns the platform's report of whether the fling was consumed.
        return view.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    public static void stopNestedScroll(View view) {
        view.stopNestedScroll();
    }

    public static boolean hasNestedScrollingParent(View view) {
        return view.hasNestedScrollingParent();
    }

    public static boolean dispatchNestedPreFling(View view, float velocityX, float velocityY) {
        return view.dispatchNestedPreFling(velocityX, velocityY);
    }

    public static boolean isNestedScrollingEnabled(View view) {
        return view.isNestedScrollingEnabled();
    }

    public static void setNestedScrollingEnabled(View view, boolean enabled) {
        view.setNestedScrollingEnabled(enabled);
    }

    public static boolean startNestedScroll(View view, int axes) {
        // axes is a bit mask of scroll axes; true means a cooperating nested scrolling parent was
        // found.
        return view.startNestedScroll(axes);
    }

    /**
     * When non-null, consumed and offsetInWindow are output arrays that the platform call fills
     * in.
     */
    public static boolean dispatchNestedPreScroll(View view, int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return view.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    public static boolean dispatchNestedScroll(View view, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                                               int[] offsetInWindow) {
        return view.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    public static void setElevation(View view, float elevation) {
        view.setElevation(elevation);
    }

    public static void setBackgroundTint(View view, ColorStateList tint) {
        view.setBackgroundTintList(tint);
    }

    public static void setBackgroundTintMode(View view, PorterDuff.Mode tintMode) {
        view.setBackgroundTintMode(tintMode);
    }

    public static ColorStateList getBackgroundTint(View view) {
        return view.getBackgroundTintList();
    }

    public static float getElevation(View view) {
        return view.getElevation();
    }

    public static PorterDuff.Mode getBackgroundTintMode(View view) {
        return view.getBackgroundTintMode();
    }

    public static float getZ(View view) {
        return view.getZ();
    }

    public static void setZ(View view, float z) {
        view.setZ(z);
    }

    public static float getTranslationZ(View view) {
        return view.getTranslationZ();
    }

    public static void setTranslationZ(View view, float translationZ) {
        view.setTranslationZ(translationZ);
    }

    public static String getTransitionName(View view) {
        return view.getTransitionName();
    }

    public static void setTransitionName(View view, String transitionName) {
        view.setTransitionName(transitionName);
    }

    public static boolean isImportantForAccessibility(View view) {
        return view.isImportantForAccessibility();
    }

    public static InsetsCompat getRootInsets(View view) {
        // Delegates entirely to ViewRectReflector.
        return ViewRectReflector.get(view);
    }

    /**
     * If old wraps platform insets, the platform computes the view's share into receiver and the
     * result is rewrapped for vg. Otherwise receiver is cleared and old is returned unchanged.
     */
    public static InsetsCompat computeInsets(View vg, InsetsCompat old, Rect receiver) {
        WindowInsets i = old.platformInsets();
        if (i != null) {
            return InsetsCompat.wrap(vg.computeSystemWindowInsets(i, receiver), vg);
        }
        receiver.setEmpty();
        return old;
    }

    public static void dispatchApplyInsets(WindowInsets host, View view) {
        // Only a listener stored under insetsListenerTag is invoked; with none stored, the call
        // does nothing.
        View.OnApplyWindowInsetsListener listener = (View.OnApplyWindowInsetsListener)
                view.getTag(ViewTagKeys.insetsListenerTag);
        if (listener != null) {
            listener.onApplyWindowInsets(view, host);
        }
    }

    public static void setInsetsListener(View view, InsetsListener listener) {
        // A null listener yields a null holder; otherwise the view and listener are wrapped
        // together.
        InsetsListenerHolder holder = listener == null ? null
                : new InsetsListenerHolder(view, listener);
        // Below Android R the holder is also kept in a tag on the view; from R onward no tag is
        // written.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            view.setTag(ViewTagKeys.insetsHolderTag, holder);
        }

        // a view carrying the skip tag keeps its current listener
        if (view.getTag(ViewTagKeys.insetsSkipTag) != null) {
            return;
        }

        if (holder != null) {
            view.setOnApplyWindowInsetsListener(holder);
        } else {
            // Without a new listener, the view gets whatever plain listener is stored under
            // insetsListenerTag; if that tag is empty, null clears the view's listener.
            view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) view.getTag(ViewTagKeys.insetsListenerTag));
        }
    }
}
