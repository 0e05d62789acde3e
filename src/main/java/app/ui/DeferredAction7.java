package app.ui;

import android.view.ViewGroup;

/**
 * Runnable that forwards its target and argument to one of two static handlers, selected by kind.
 */
public final class DeferredAction7 implements Runnable {
  public final int kind;
  public final Object target;
  public final Object argument;

  public DeferredAction7(Object target, Object argument, int kind) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        TransitionStarter2.runViewTransitions(
            (ActionDispatcher3) this.target, (ViewGroup) this.argument);
        break;
      default:
        FragmentTransitionStarter.start(
          (FragmentTransitionStarter) this.target, (FragmentTransition2) this.argument);
    }
  }
}
