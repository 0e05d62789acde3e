/*
 * Ties a transition's lifecycle to a target's visibility and cleans the view up when the
 * transition finishes.
 */
package app.ui;

import android.view.View;

public class VisibilityListener extends TransitionAdapter {
    public VisibilityTarget target;
    public View view;

    public VisibilityListener(View view, VisibilityTarget target) {
        this.view = view;
        this.target = target;
    }

    @Override
    public void onTransitionPause(Anchor transition) {
        // 4 and 0 are the values android.view.View uses for INVISIBLE and VISIBLE.
        this.target.setVisibility(4);
    }

    @Override
    public void onTransitionResume(Anchor transition) {
        this.target.setVisibility(0);
    }

    @Override
    public void onTransitionEnd(Anchor transition) {
        // Detaching first stops this listener from receiving any later callbacks from the
        // transition.
        transition.removeListener(this);
        GhostViewSupport.remove(this.view);
        // Clearing both tags after removing the ghost drops the view's references to this
        // transition state.
        this.view.setTag(ViewTags.TAG_FIRST, null);
        this.view.setTag(ViewTags.TAG_SECOND, null);
    }
}
