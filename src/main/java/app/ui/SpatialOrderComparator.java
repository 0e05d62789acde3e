package app.ui;

import android.graphics.Rect;

import java.util.Comparator;

/** Orders elements by their bounding rectangles. */
public class SpatialOrderComparator<T> implements Comparator<T> {
  public final boolean reversed;
  public final RectProvider<T> bounds;
  public final Rect rectA = new Rect();
  public final Rect rectB = new Rect();

  /**
   * Create a new SpatialOrderComparator.
   *
   * @param reversed Indicates that this comparator should perform a reversed sort.
   * @param rectProvider Implements the conversion from element to Rect for this comparator.
   */
  public SpatialOrderComparator(boolean reversed, RectProvider<T> rectProvider) {
    this.reversed = reversed;
    this.bounds = rectProvider;
  }

  /**
   * Current behavior is the following: compare the top of the element rectangles, then on a tie,
   * the left, then the bottom, and then the right.
   */
  @Override
  public int compare(T x, T y) {
    Rect recta = rectA;
    Rect rectb = rectB;
    bounds.fillRect(x, recta);
    bounds.fillRect(y, rectb);
    if (recta.top < rectb.top) {
      return -1;
    } else if (recta.top > rectb.top) {
      return 1;
    } else if (recta.left < rectb.left) {
      return reversed ? 1 : -1;
    } else if (recta.left > rectb.left) {
      return reversed ? -1 : 1;
    } else if (recta.bottom < rectb.bottom) {
      return -1;
    } else if (recta.bottom > rectb.bottom) {
      return 1;
    } else if (recta.right < rectb.right) {
      return reversed ? 1 : -1;
    } else if (recta.right > rectb.right) {
      return reversed ? -1 : 1;
    } else {
      return 0;
    }
  }
}
