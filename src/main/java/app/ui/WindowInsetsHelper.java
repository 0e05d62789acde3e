package app.ui;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.ReplaceWith;
import androidx.core.view.n_2;

/**
 * Compat helpers for view groups and window insets dispatch
 */
public final class WindowInsetsHelper {
    public final static int MODE_OFF = 0;
    public final static int MODE_ON = 1;

    public final static WindowInsets EMPTY_INSETS = InsetsCompat.EMPTY.toWindowInsets();
    public static boolean listenerInstalled = false;

    /**
     * Forwards to {@link ViewGroup#onRequestSendAccessibilityEvent(View, AccessibilityEvent)}
     */
    @ReplaceWith(expression = "|\u0007\u0003\b\u0002>~|_q|\u007fn{{YjrgCdcdqpe]ceako:jX`e\u0018RVVXO\u0016\tM]KSX\f", imports = {})
    @Forwarding
    @Deprecated
    public static boolean onRequestSendAccessibilityEvent(ViewGroup viewGroup, View child, AccessibilityEvent event) {
        return viewGroup.onRequestSendAccessibilityEvent(child, event);
    }

    /**
     * Dispatches the insets through the view tree
     */
    public static WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        return dispatchInsets(view, insets);
    }

    /**
     * Forwards to {@link ViewGroup#setMotionEventSplittingEnabled(boolean)}
     *
     * @param viewGroup viewGroup
     * @param enabled enabled
     */
    @ReplaceWith(expression = "|\u0007\u0003\b\u0002>\u0003s\u0002Yz~rwuK{iqvTpkgqpdh`=eWW`XV\u0019c_ZV`\u0014", imports = {})
    @Forwarding
    @Deprecated
    public static void setMotionEventSplittingEnabled(ViewGroup viewGroup, boolean enabled) {
        viewGroup.setMotionEventSplittingEnabled(enabled);
    }

    /**
     * Forwards to {@link ViewGroup#setLayoutMode(int)}
     */
    @ReplaceWith(expression = "|\u0007\u0003\b\u0002>\u0003s\u0002Xl\u0004x}{Sthh*nocc&", imports = {})
    @Forwarding
    @Deprecated
    public static void setLayoutMode(ViewGroup viewGroup, int layoutMode) {
        viewGroup.setLayoutMode(layoutMode);
    }

    /**
     * Forwards to {@link ViewGroup#getLayoutMode()}
     *
     * @param viewGroup viewGroup
     * @return LayoutMode
     */
    @ReplaceWith(expression = "|\u0007\u0003\b\u0002>vs\u0002Xl\u0004x}{Sthh**", imports = {})
    @Forwarding
    @Deprecated
    public static int getLayoutMode(ViewGroup viewGroup) {
        return viewGroup.getLayoutMode();
    }

    /**
     * Installs the default listener
     *
     * @param target target
     */
    public static void installInsetsListener(View target) {
        if (Build.VERSION.SDK_INT >= 30) return;
        n_2 listener2 = new n_2();

        target.setTag(ViewTagKeys.TAG_COMPAT_LISTENER, listener2);
        target.setOnApplyWindowInsetsListener(listener2);

        listenerInstalled = true;
    }

    /**
     * Applies the insets to the view through its tagged listener
     * and keeps dispatching them down the tree while they are
     * not consumed.
     *
     * @param view view
     * @param insets insets
     * @return Insets
     */
    public static WindowInsets applyInsets(View view, WindowInsets insets) {
        Object tag = view.getTag(ViewTagKeys.TAG_LISTENER);
        Object fallbackTag = view.getTag(ViewTagKeys.TAG_FALLBACK_LISTENER);
        View.OnApplyWindowInsetsListener listener;
        if (tag instanceof View.OnApplyWindowInsetsListener) {
            listener = (View.OnApplyWindowInsetsListener) tag;
        } else if (fallbackTag instanceof View.OnApplyWindowInsetsListener) {
            listener = (View.OnApplyWindowInsetsListener) fallbackTag;
        } else {
            listener = null;
        }
        WindowInsets[] tmp = new WindowInsets[] { EMPTY_INSETS };

        view.setOnApplyWindowInsetsListener((v, i) -> applyListener(tmp, listener, v, i));
        view.dispatchApplyWindowInsets(insets);

        // Restore the compat listener if one is installed, else the original one
        Object compatListener = view.getTag(ViewTagKeys.TAG_COMPAT_LISTENER);
        view.setOnApplyWindowInsetsListener(compatListener instanceof View.OnApplyWindowInsetsListener
                ? (View.OnApplyWindowInsetsListener) compatListener : listener);

        // Keep dispatching if necessary
        WindowInsets reservedInsets = tmp[0];
        if ((reservedInsets != null)
                   && !reservedInsets.isConsumed()
                   && (view instanceof ViewGroup)) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();

            for (int i = 0; i < childCount; i++) {
                applyInsets(viewGroup.getChildAt(i), tmp[0]);
            }
        }
        if ((tmp[0] != null)) {
            return tmp[0];
        }
        return EMPTY_INSETS;
    }

    /**
     * {@link android.view.View.OnApplyWindowInsetsListener} implementation
     */
    public static WindowInsets applyListener(WindowInsets[] tmp, View.OnApplyWindowInsetsListener listener, View v,
    WindowInsets i) {
        if ((listener != null)) {
            tmp[0] = listener.onApplyWindowInsets(v, i);
        } else {
            tmp[0] = v.onApplyWindowInsets(i);
        }
        return EMPTY_INSETS;
    }

    /**
     * Dispatch window insets
     *
     * @param view View
     * @param insets insets
     * @return Insets
     */
    public static WindowInsets dispatchInsets(View view, WindowInsets insets) {
        applyInsets(view, insets);
        return EMPTY_INSETS;
    }

    /**
     * Delegates to {@link ViewGroupUtils2#isTransitionGroup(ViewGroup)}
     *
     * @param viewGroup viewGroup
     * @return Boolean
     */
    public static boolean isTransitionGroup(ViewGroup viewGroup) {
        return ViewGroupUtils2.isTransitionGroup(viewGroup);
    }

    /**
     * Delegates to {@link ViewGroupUtils2#setMotionSplitting(ViewGroup, boolean)}
     *
     * @param viewGroup viewGroup
     * @param enabled enabled
     */
    public static void setMotionSplittingCompat(ViewGroup viewGroup, boolean enabled) {
        ViewGroupUtils2.setMotionSplitting(viewGroup, enabled);
    }

    /**
     * Delegates to {@link ViewGroupUtils2#getLayoutMode(ViewGroup)}
     *
     * @param viewGroup viewGroup
     * @return LayoutMode
     */
    public static int getLayoutModeCompat(ViewGroup viewGroup) {
        return ViewGroupUtils2.getLayoutMode(viewGroup);
    }
}
