/*
 * On each scroll event, passes the RecyclerView's current horizontal and vertical scroll offsets
 * to FastScroller, ignoring the dx and dy deltas.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollForwarder extends ScrollListenerBase {
  public final FastScroller fastScroller;

  public ScrollForwarder(FastScroller fastScroller) {
    this.fastScroller = fastScroller;
  }

  @Override
  public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
    fastScroller.onScrollOffset(recyclerView.computeHorizontalScrollOffset(), recyclerView.computeVerticalScrollOffset());

  }
}
