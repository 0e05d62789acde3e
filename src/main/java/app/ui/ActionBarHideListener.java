/*
 * Finishes a hide animation on the shared ViewHolder. If the overlay is shown and a content view
 * exists, it first zeroes the content and container translations. It then hides the container,
 * ends its transitioning state, drops the finished animator and runs the holder's completeHide.
 * Finally, if the holder has an overlay layout, ActionModeUtils.release is applied to it.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public class ActionBarHideListener extends EmptyViewCallback {
    public final ViewHolder holder;

    public ActionBarHideListener(ViewHolder holder) {
        this.holder = holder;
    }

    @Override 
    public void onAnimationEnd(View view) {
        ViewHolder viewHolder = this.holder;
        if (viewHolder.overlayShown) {
            View contentView = viewHolder.contentView;
            if (contentView != null) {
                contentView.setTranslationY(0.0f);
                this.holder.container.setTranslationY(0.0f);
            }
        }
        // 8 is View.GONE, so the hidden container stops taking layout space.
        this.holder.container.setVisibility(8);
        this.holder.container.setTransitioning(false);
        ViewHolder hiddenHolder = this.holder;
        hiddenHolder.animator = null;
        hiddenHolder.completeHide();
        ActionBarOverlayLayout actionBarOverlayLayout = this.holder.overlayLayout;
        if (actionBarOverlayLayout != null) {
            ActionModeUtils.release(actionBarOverlayLayout);
        }
    }
}
