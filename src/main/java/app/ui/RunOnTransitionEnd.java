/*
 * Transition listener that runs its Runnable only when a transition ends; start, pause, resume and
 * cancel do nothing. A cancelled transition therefore never triggers the action. The clip source
 * is held but not read here.
 */
package app.ui;

public class RunOnTransitionEnd implements TransitionListener2 {
    public final ClipSource clipSource;
    public final Runnable action;

    public RunOnTransitionEnd(ClipSource clipSource, Runnable action) {
        this.clipSource = clipSource;
        this.action = action;
    }

    @Override
    public void onTransitionStart(Anchor transition) {

    }

    @Override
    public void onTransitionPause(Anchor transition) {

    }

    @Override
    public void onTransitionResume(Anchor transition) {

    }

    @Override
    public void onTransitionCancel(Anchor transition) {

    }

    @Override
    public void onTransitionEnd(Anchor transition) {
        action.run();
    }
}
