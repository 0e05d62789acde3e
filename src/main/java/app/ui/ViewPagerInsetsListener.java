/*
 * Lets a ViewPager apply window insets to itself, then passes the remaining insets to each child.
 * For each side it keeps the smallest value any child returns, holding these in one reused Rect,
 * and passes those minima to newInsets.inset.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerInsetsListener implements InsetsListener {

    public final ViewPager mViewPager;
    /**
     * One Rect reused on every call instead of a new one each time.
     */
    public final Rect mTempRect;

    public ViewPagerInsetsListener(ViewPager viewPager) {
        mViewPager = viewPager;
        mTempRect = new Rect();
    }

    @Override
    public InsetsCompat onApplyWindowInsets(View view, InsetsCompat oldInsets) {

        // If applying insets to the pager consumes them, the children are never visited.
        InsetsCompat newInsets = ActionModeUtils.applyInsets(view, oldInsets);
        if (newInsets.isConsumed()) {
            return newInsets;
        }

        // Starting from the pager's own values caps each side. For example, a top of 24 with
        // children returning 24 and 0 gives 0; with no children, the pager's values go to inset
        // unchanged.
        Rect result = mTempRect;
        result.left = newInsets.getLeft();
        result.top = newInsets.getTop();
        result.right = newInsets.getRight();
        result.bottom = newInsets.getBottom();

        for (int i = 0, count = mViewPager.getChildCount(); i < count; i++) {
            View child = mViewPager.getChildAt(i);
            InsetsCompat childInsets = ActionModeUtils.getChildInsets(child, newInsets);
            result.left = Math.min(childInsets.getLeft(), result.left);
            result.top = Math.min(childInsets.getTop(), result.top);
            result.right = Math.min(childInsets.getRight(), result.right);
            result.bottom = Math.min(childInsets.getBottom(), result.bottom);
        }

        return newInsets.inset(result.left, result.top, result.right, result.bottom);
    }

}
