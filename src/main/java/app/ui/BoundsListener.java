/*
 * Callback that receives a rectangle as four float edges: left, top, right, bottom.
 */
package app.ui;

public interface BoundsListener {

  void onBounds(float left, float top, float right, float bottom);
}
