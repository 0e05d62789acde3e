/*
 * Scroll listener that, on every onScroll callback, passes the scrolled list and the two stored
 * views to TransitionHost.syncScroll; scroll-state changes are ignored.
 */
package app.ui;

import android.view.View;
import android.widget.AbsListView;

public class ScrollSyncListener implements AbsListView.OnScrollListener {
    public final View firstView;
    public final View secondView;
    public final TransitionHost owner;

    public ScrollSyncListener(final TransitionHost owner, final View copyLocationView, final View copyContentView) {
        this.owner = owner;
        this.firstView = copyLocationView;
        this.secondView = copyContentView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The item counts from the callback are not passed on; only the list and the two views
        // are.
        TransitionHost.syncScroll(view, firstView, secondView);
    }
}
