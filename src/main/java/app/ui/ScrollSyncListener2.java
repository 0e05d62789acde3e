package app.ui;

import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * Scroll offsets are ignored; every scroll change re-runs sync with the scrolled view and both
 * stored views.
 */
public class ScrollSyncListener2 implements NestedScrollListener {
    public final TransitionHost owner;
    public final View viewA;
    public final View viewB;

    public ScrollSyncListener2(final TransitionHost owner, final View viewA, final View viewB) {
        this.owner = owner;
        this.viewA = viewA;
        this.viewB = viewB;
    }

    @Override
    public void onScrollChange(final NestedScrollView view, final int scrollX, final int scrollY, final int oldScrollX, final int oldScrollY) {
        TransitionHost.sync(view, this.viewA, this.viewB);
    }
}
