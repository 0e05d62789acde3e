/*
 * Removes the holder's global-layout listener once the view leaves its window, then unregisters
 * itself so this runs only on the first detach.
 */
package app.ui;

import android.view.View;

public class DetachLayoutListener implements View.OnAttachStateChangeListener {
    public final LayoutListenerHolder holder;

    public DetachLayoutListener(LayoutListenerHolder holder) {
        this.holder = holder;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public void onViewAttachedToWindow(View v) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public void onViewDetachedFromWindow(View v) {
        if (this.holder.observer != null) {
            // A ViewTreeObserver that is no longer alive throws when used, so a fresh one is taken
            // from the view and stored back in the holder.
            if (!this.holder.observer.isAlive()) {
                this.holder.observer = v.getViewTreeObserver();
            }
            this.holder.observer.removeGlobalOnLayoutListener(this.holder.listener);
        }
        v.removeOnAttachStateChangeListener(this);
    }
}
