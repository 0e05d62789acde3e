/*
 * Static wrappers that pass the window given as receiver straight through to the matching
 * AccessibilityWindowInfo call, so callers can use helper functions instead of instance methods.
 */
package app.ui;

import android.graphics.Rect;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityWindowInfo;

public class WindowInfoCompat {
    public static boolean isWindowFocused(AccessibilityWindowInfo receiver) {
        return receiver.isFocused();
    }

    public static int getWindowType(AccessibilityWindowInfo receiver) {
        return receiver.getType();
    }

    /**
     * Writes the on-screen bounds into the caller's Rect instead of returning a new one, so
     * outBounds must be non-null and is overwritten.
     */
    public static void getWindowBounds(AccessibilityWindowInfo receiver, Rect outBounds) {
        receiver.getBoundsInScreen(outBounds);
    }

    public static int getWindowLayer(AccessibilityWindowInfo receiver) {
        return receiver.getLayer();
    }

    public static boolean isWindowActive(AccessibilityWindowInfo receiver) {
        return receiver.isActive();
    }

    /**
     * index must lie from 0 to getChildCount(receiver) - 1.
     */
    public static AccessibilityWindowInfo getChild(AccessibilityWindowInfo receiver, int index) {
        return receiver.getChild(index);
    }

    public static AccessibilityWindowInfo getParent(AccessibilityWindowInfo receiver) {
        return receiver.getParent();
    }

    public static int getChildCount(AccessibilityWindowInfo receiver) {
        return receiver.getChildCount();
    }

    public static AccessibilityNodeInfo getRoot(AccessibilityWindowInfo receiver) {
        return receiver.getRoot();
    }

    public static boolean isAccessibilityFocused(AccessibilityWindowInfo receiver) {
        return receiver.isAccessibilityFocused();
    }

    /**
     * Returns an instance from the platform's obtain pool, like copyWindow below, which fills a
     * pooled instance with the receiver's state.
     */
    public static AccessibilityWindowInfo obtain() {
        return AccessibilityWindowInfo.obtain();
    }

    public static int getId(AccessibilityWindowInfo receiver) {
        return receiver.getId();
    }

    public static AccessibilityWindowInfo copyWindow(AccessibilityWindowInfo receiver) {
        return AccessibilityWindowInfo.obtain(receiver);
    }
}
