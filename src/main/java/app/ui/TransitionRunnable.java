/*
 * A Runnable that passes the owner's scene and the start and end views, captured at construction,
 * to TransitionHost.runTransition, which delays that call until run is invoked.
 */
package app.ui;

import android.view.View;

public class TransitionRunnable implements Runnable {
    public final View endView;
    public final TransitionHost owner;
    public final View startView;

    public TransitionRunnable(TransitionHost owner, View startView, View endView) {
        this.owner = owner;
        this.startView = startView;
        this.endView = endView;
    }

    @Override
    public void run() {
        // The scene is read from owner when run executes, not when the Runnable is built.
        TransitionHost.runTransition(owner.scene, startView, endView);
    }
}
