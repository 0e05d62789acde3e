/*
 * One-shot listener that, when the view leaves its window, removes the host's global layout
 * listener and then unregisters itself; attach events are ignored.
 */
package app.ui;

import android.view.View;

public class ViewTreeObserverDetacher implements View.OnAttachStateChangeListener {
    public final TabLayoutHost host;

    public ViewTreeObserverDetacher(TabLayoutHost host) {
        this.host = host;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (host.treeObserver != null) {
            // A dead observer cannot be used, so a fresh one is taken from the view and stored
            // back on the host before the removal.
            if (!host.treeObserver.isAlive()) {
                host.treeObserver = v.getViewTreeObserver();
            }
            host.treeObserver.removeGlobalOnLayoutListener(host.layoutListener);
        }
        // Unregistering here, whether or not an observer was set, means later detaches do not call
        // this again.
        v.removeOnAttachStateChangeListener(this);
    }
}
