/*
 * Transition callback base whose methods all do nothing, so subclasses override only the events
 * they need.
 */
package app.ui;

public abstract class TransitionCallback {
    public void onTransitionStart() {
    }

    public void onTransitionProgress(int threshold) {
    }

    public void onTransitionEvent(TransitionInfo state) {
    }

    public void onTransitionCancel() {
    }
}
