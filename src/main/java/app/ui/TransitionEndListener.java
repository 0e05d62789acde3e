/*
 * Transition listener that, when a transition ends, runs the stored anchor's animators and then
 * unregisters itself from the finished transition.
 */
package app.ui;

public class TransitionEndListener extends TransitionListenerBase {
    public final TransitionGroup first;
    public final Anchor anchor;

    public TransitionEndListener(TransitionGroup group, Anchor transition) {
        super();
        first = group;
        anchor = transition;
    }

    @Override
    public void onTransitionEnd(Anchor transition) {
        anchor.runAnimators();
        transition.removeListener(this);
    }
}
