/*
 * Reacts to adapter data changes by marking the ViewPager2's current item dirty and telling its
 * scroll event adapter that the data set changed.
 */
package app.ui;

import androidx.viewpager2.widget.ViewPager2;

public class PagerAdapterObserver extends ItemChangeObserver {
    public final ViewPager2 pager;

    public PagerAdapterObserver(ViewPager2 pager) {
        super(null);
        this.pager = pager;
    }

    @Override
    public void onChanged() {
        this.pager.mCurrentItemDirty = true;
        this.pager.mScrollEventAdapter.notifyDataSetChangeHappened();
    }
}
