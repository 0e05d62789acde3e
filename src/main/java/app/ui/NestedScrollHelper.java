/*
 * Static pass-throughs that invoke the matching nested-scrolling callbacks on a given ViewParent
 * and return their results unchanged.
 */
package app.ui;

import android.view.View;
import android.view.ViewParent;

public class NestedScrollHelper {
    public static void notifyNestedScroll(ViewParent viewParent, View view, int i, int i2, int i3, int i4) {
        viewParent.onNestedScroll(view, i, i2, i3, i4);
    }

    /**
     * The parent writes the distances it consumes into iArr, x at index 0 and y at index 1, so the
     * caller should pass a two-element array.
     */
    public static void notifyNestedPreScroll(ViewParent viewParent, View view, int i, int i2, int[] iArr) {
        viewParent.onNestedPreScroll(view, i, i2, iArr);
    }

    public static void notifyScrollAccepted(ViewParent viewParent, View view, View view2, int i) {
        viewParent.onNestedScrollAccepted(view, view2, i);
    }

    /**
     * Returns whether the parent consumed the fling.
     */
    public static boolean notifyNestedFling(ViewParent viewParent, View view, float f, float f2, boolean z) {
        return viewParent.onNestedFling(view, f, f2, z);
    }

    public static boolean notifyNestedPreFling(ViewParent viewParent, View view, float f, float f2) {
        return viewParent.onNestedPreFling(view, f, f2);
    }

    /**
     * True means the parent accepts this nested scroll.
     */
    public static boolean notifyStartNestedScroll(ViewParent viewParent, View view, View view2, int i) {
        return viewParent.onStartNestedScroll(view, view2, i);
    }

    public static void notifyStopNestedScroll(ViewParent viewParent, View view) {
        viewParent.onStopNestedScroll(view);
    }
}
