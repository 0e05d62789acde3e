/*
 * A layer that overrides drawing and rect mapping by passing a fixed index to the private
 * dispatcher. The dispatcher reduces the index modulo a value derived from SlotStore.size(). One
 * case does nothing when drawing. Another runs the superclass mapping and then zeroes the rect.
 * Any other slot is handed to the superclass dispatcher.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * Layer that draws nothing and reports empty bounds.
 */
public class CanvasRenderer extends Animation2 {

  public CanvasRenderer(CameraConfig ast, Item2 compilationUnit) {
    super(ast, compilationUnit);
  }

  @Override
  public void drawLayer(Canvas canvas, Matrix matrix, int alpha, ShadowStyle option) {
    invokeInstance(551371, canvas, matrix, alpha, option);
  }

  @Override
  public void mapRect(RectF preMatrixQueryRect, Matrix postMatrixResultRect, boolean applyAnimation) {
    invokeInstance(70946, preMatrixQueryRect, postMatrixResultRect, applyAnimation);
  }

  @Override
  public Object dispatch(int methodIndex, Object... args) {
    return invokeInstance(methodIndex, args);
  }

  private Object invokeInstance(int methodIndex, Object... args) {
        // The modulus depends on SlotStore.size(), so the case reached by a given index is decided
        // at run time.
        int slot = methodIndex % (0x866613cd ^ SlotStore.size());
        switch (slot) {
            case 4516: {
                RectF preMatrixQueryRect = (RectF) args[0];
                Matrix postMatrixResultRect = (Matrix) args[1];
                boolean applyAnimation = (Boolean) args[2];
                // The superclass mapping runs first, and the rect is cleared after it, so callers
                // always receive an empty rect whatever the superclass wrote.
                super.mapRect(preMatrixQueryRect, postMatrixResultRect, applyAnimation);
                preMatrixQueryRect.set(0f, 0f, 0f, 0f);
                return null;
            }
            case 2: {
                // draws nothing
                Canvas canvas = (Canvas) args[0];
                Matrix matrix = (Matrix) args[1];
                ((Integer) args[2]).intValue();
                ShadowStyle option = (ShadowStyle) args[3];
                return null;
            }
        }
        // The reduced slot is passed on, not the original methodIndex.
        return super.dispatch(slot, args);
    }
}
