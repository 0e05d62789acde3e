/*
 * Callback that receives a NestedScrollView together with its new and old scroll offsets.
 */
package app.ui;

import androidx.core.widget.NestedScrollView;

public interface NestedScrollListener {
  void onNestedScroll(NestedScrollView nestedScrollView, int dx, int dy, int oldX, int oldY);
}
