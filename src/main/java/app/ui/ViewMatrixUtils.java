/*
 * Builds one matrix from a descendant up to a given ancestor by combining each view's position,
 * its parents' scroll offsets and each view's own transform. It then maps a rectangle through that
 * matrix and rounds the result to integers. Per-thread Matrix and RectF objects are reused across
 * calls instead of being allocated each time.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Maps rectangles from a descendant view's coordinates into an ancestor's coordinates.
 */
public class ViewMatrixUtils {
  public static final ThreadLocal<Matrix> matrixCache = new ThreadLocal<>();
  public static final ThreadLocal<RectF> rectFCache = new ThreadLocal<>();

  public static void getDescendantRect(ViewGroup parent, View descendant, Rect out) {
    // Starts from the descendant's own bounds; for example, a 100x40 view gives (0,0,100,40)
    // before mapping.
    out.set(0, 0, descendant.getWidth(), descendant.getHeight());
    mapRect(parent, descendant, out);
  }

  public static void mapRect(ViewGroup parent, View child, Rect rect) {
    Matrix matrix = matrixCache.get();
    if (matrix == null) {
      matrix = new Matrix();
      matrixCache.set(matrix);
    } else {
      matrix.reset();
    }

    accumulateMatrix(parent, child, matrix);
    RectF rectF = rectFCache.get();
    if (rectF == null) {
      rectF = new RectF();
      rectFCache.set(rectF);
    }
    rectF.set(rect);
    matrix.mapRect(rectF);
    // Adding 0.5 before truncating rounds non-negative coordinates to the nearest integer, so 2.6
    // becomes 3 and 2.4 becomes 2; negative values truncate toward zero instead.
    rect.set(
        (int) (rectF.left + 0.5f),
        (int) (rectF.top + 0.5f),
        (int) (rectF.right + 0.5f),
        (int) (rectF.bottom + 0.5f));
  }

  public static void accumulateMatrix(ViewParent parent, View child, Matrix matrix) {
    ViewParent p = child.getParent();
    // Recursing first applies the outermost ancestor's transform before the inner ones. The walk
    // stops at parent or at a parent that is not a View, such as the view root.
    if (p instanceof View && p != parent) {
      View vp = (View) p;
      accumulateMatrix(parent, vp, matrix);
      // A parent's scroll moves its children opposite to the scroll direction, so the scroll
      // offset is subtracted.
      matrix.preTranslate(-vp.getScrollX(), -vp.getScrollY());
    }

    matrix.preTranslate(child.getLeft(), child.getTop());
    if (!child.getMatrix().isIdentity()) {
      matrix.preConcat(child.getMatrix());
    }
  }
}
