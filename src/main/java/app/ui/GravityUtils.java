/*
 * Thin static wrappers that forward each call unchanged to android.view.Gravity, plus constants
 * copied from its flags.
 */
package app.ui;

import android.graphics.Rect;
import android.view.Gravity;

/**
 * Utility methods to place visual objects in space based on gravity.
 */
public final class GravityUtils {
  public static final int GRAVITY_START = Gravity.START;
  public static final int GRAVITY_END = Gravity.END;
  public static final int GRAVITY_RELATIVE = Gravity.RELATIVE_LAYOUT_DIRECTION;
  public static final int GRAVITY_RELATIVE_HORIZONTAL_MASK =
      Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK;

  /**
   * Turns relative START/END gravity into absolute LEFT/RIGHT for the given layout direction.
   */
  public static int absoluteGravity(int gravity, int layoutDirection) {
    return Gravity.getAbsoluteGravity(gravity, layoutDirection);
  }

  /**
   * Writes into outRect the position of a w by h object inside container according to gravity.
   */
  public static void apply(
      int gravity,
      int w,
      int h,
      Rect container,
      Rect outRect,
      int layoutDirection) {
    Gravity.apply(gravity, w, h, container, outRect, layoutDirection);
  }

  /**
   * Same placement, with xAdj and yAdj as extra offsets from the chosen edges.
   */
  public static void apply(
      int gravity,
      int w,
      int h,
      Rect container,
      int xAdj,
      int yAdj,
      Rect outRect,
      int layoutDirection) {
    Gravity.apply(gravity, w, h, container, xAdj, yAdj, outRect, layoutDirection);
  }

  /**
   * Adjusts inoutRect in place against the display bounds according to gravity.
   */
  public static void applyDisplay(int gravity, Rect display, Rect inoutRect, int layoutDirection) {
    Gravity.applyDisplay(gravity, display, inoutRect, layoutDirection);
  }
}
