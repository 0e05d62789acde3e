/*
 * Starts a pending transition for a scene root on the next pre-draw pass and records it in the
 * shared running-transition map. onPreDraw proceeds only if the root is still in
 * TransitionRegistry.pending; it then adds the transition to the root's list, registers an end
 * listener, captures values, resumes earlier transitions and plays the new one. If the root is
 * detached first, the detach callback removes it from pending, resumes running transitions and
 * clears the transition's values.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

/**
 * A {@link ViewTreeObserver.OnPreDrawListener} that starts a transition on the next pre-draw pass
 * and then removes itself from the tree. When the view gets detached instead, pending work is
 * cleaned up.
 */
public class TransitionStarter implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public Anchor mAnchor;
    public ViewGroup mSceneRoot;

    public TransitionStarter(Anchor transition, ViewGroup sceneRoot) {
        mAnchor = transition;
        mSceneRoot = sceneRoot;
    }

    private void removeListeners() {
        mSceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        mSceneRoot.removeOnAttachStateChangeListener(this);
    }

    @Override
    public boolean onPreDraw() {
        // Done before anything else, so this listener stops receiving callbacks even when the root
        // turns out not to be pending.
        removeListeners();

        // remove returns false when the root is no longer pending, as after
        // onViewDetachedFromWindow; the frame then draws without starting this transition.
        if (!TransitionRegistry.pending.remove(mSceneRoot)) {
            return true;
        }
        // Add to running list, handle end to remove it
        final IndexedMap<ViewGroup, ArrayList<Anchor>> runningTransitions
                = TransitionRegistry.runningTransitions();
        ArrayList<Anchor> currentTransitions = runningTransitions.get(mSceneRoot);
        ArrayList<Anchor> previousRunningTransitions = null;
        if (currentTransitions == null) {
            currentTransitions = new ArrayList<Anchor>();
            runningTransitions.put(mSceneRoot, currentTransitions);
        } else if (currentTransitions.size() > 0) {
            // Copied before the new transition is added, so the copy holds only transitions that
            // were already running.
            previousRunningTransitions = new ArrayList<Anchor>(currentTransitions);
        }
        currentTransitions.add(mAnchor);
        mAnchor.addListener(new TransitionEndListener(this, runningTransitions));

        mAnchor.captureValues(mSceneRoot, false);
        if (previousRunningTransitions != null) {
            int size = previousRunningTransitions.size();
            for (int i = 0; i < size; i++) {
                previousRunningTransitions.get(i).resume(mSceneRoot);
            }
        }
        mAnchor.playTransition(mSceneRoot);

        // Returning true lets the current frame draw.
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View v) {

    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        removeListeners();
        TransitionRegistry.pending.remove(mSceneRoot);

        final ArrayList<Anchor> currentTransitions =
                TransitionRegistry.runningTransitions().get(mSceneRoot);
        if (currentTransitions != null && currentTransitions.size() > 0) {
            int size = currentTransitions.size();
            for (int i = 0; i < size; i++) {
                currentTransitions.get(i).resume(mSceneRoot);
            }
        }
        // Runs even when no transitions were running for the root.
        mAnchor.clearValues(true);
    }
}
