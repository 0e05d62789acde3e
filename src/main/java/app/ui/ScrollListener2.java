/*
 * Callbacks for snapping to an item, reaching a scroll limit, and scroll progress in pixels.
 */
package app.ui;

public interface ScrollListener2 {
  void onSnapToItem(int position, int itemWidth, int totalItems);

  void onScrollLimit(int total, int viewWidth, int proximity, boolean fromRight);

  void onScrollProgress(int position, int itemWidth, int totalItems, int progressPx);
}
