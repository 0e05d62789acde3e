/*
 * Sets the owner's view to finalVisibility in unbindView unless bindView has run first.
 * releaseView makes the view visible, since 0 is View.VISIBLE.
 */
package app.ui;

import android.view.View;

public class VisibilityAnimatorListener extends EmptyViewCallback {
    /**
     * This flag is never reset, so once bindView runs, finalVisibility is not applied by this
     * listener.
     */
    public boolean canceled = false;
    public final int finalVisibility;
    public final ViewOwner owner;

    public VisibilityAnimatorListener(ViewOwner viewOwner, int i) {
        this.owner = viewOwner;
        this.finalVisibility = i;
    }

    @Override
    public void bindView(View view) {
        this.canceled = true;
    }

    @Override
    public void unbindView(View view) {
        if (!this.canceled) {
            this.owner.view.setVisibility(this.finalVisibility);
        }
    }

    @Override
    public void releaseView(View view) {
        this.owner.view.setVisibility(0);
    }
}
