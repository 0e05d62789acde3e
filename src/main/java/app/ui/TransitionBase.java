/*
 * Abstract transition contract: capture values into TransitionValues, name the properties
 * involved, and start a transition from start and end values, returning a long.
 */
package app.ui;

import android.view.ViewGroup;

public abstract class TransitionBase {
    public abstract void captureValues(TransitionValues transitionValues);

    public abstract String[] getTransitionProperties();

    public abstract long startTransition(ViewGroup viewGroup, Anchor anchor, TransitionValues transitionValues, TransitionValues transitionValues2);
}
