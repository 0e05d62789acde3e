/*
 * Click handler that selects the clicked tab, then marks only the clicked child of the container's
 * tab layout as selected and clears the rest.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.widget.ScrollingTabContainerView;

public class TabClickListener implements View.OnClickListener {
    public final ScrollingTabContainerView tabContainer;

    public TabClickListener(ScrollingTabContainerView owner) {
        this.tabContainer = owner;
    }

    @Override
    public void onClick(View view) {
        ((TabView) view).getTab().select();
        // Identity comparison keeps exactly the clicked view selected; a view that is not a child
        // leaves every child cleared.
        int tabCount = tabContainer.mTabLayout.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            View child = this.tabContainer.mTabLayout.getChildAt(i);
            child.setSelected(child == view);
        }
    }
}
