/*
 * When an animation ends, clears the holder's animator reference and requests a new layout pass on
 * the container.
 */
package app.ui;

import android.view.View;

public class AnimEndListener extends EmptyViewCallback {
    public final ViewHolder holder;

    public AnimEndListener(ViewHolder holder) {
        this.holder = holder;
    }

    @Override 
    public void onAnimationEnd(View view) {
        ViewHolder viewHolder = this.holder;
        viewHolder.animator = null;
        viewHolder.container.requestLayout();
    }
}
