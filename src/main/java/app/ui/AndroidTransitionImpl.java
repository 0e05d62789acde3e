/*
 * Adapts the framework android.transition API to the TransitionOps contract, where every
 * transition travels as a plain Object and is cast to Transition or TransitionSet inside each
 * method. The merge methods combine up to three transitions into TransitionSet trees. The target
 * methods walk those trees recursively and change only leaf transitions that select nothing by id,
 * name or type. Epicenter, completion and overlap handling is handed to callback and listener
 * objects built with this instance. Callers must pass objects for which isTransition holds, since
 * the casts throw ClassCastException otherwise.
 */
package app.ui;

import android.graphics.Rect;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AndroidTransitionImpl extends TransitionOps {
    @Override
    public boolean isSupported() {
        FragmentHost.isLoggable(4);
        // The log-level check at level 4 does not affect the answer, which is false in every case.
        return false;
    }

    @Override
    public boolean isTransitionSupported(Object transition) {
        // The transition is only turned into a string when level 2 is loggable; the result is
        // false either way.
        if (FragmentHost.isLoggable(2)) {
            Objects.toString(transition);
        }
        return false;
    }

    @Override
    public boolean isTransition(Object transition) {
        return transition instanceof Transition;
    }

    @Override
    public Object cloneTransition(Object transition) {
        // A null transition gives null, and anything else gives the copy made by Transition.clone.
        Transition copy = null;
        if (transition != null) {
            copy = ((Transition) transition).clone();
        }
        return copy;
    }

    @Override
    public Object mergeTransitionsTogether(Object transition1, Object transition2, Object transition3) {
        // When t1 and t2 are both present they run one after the other, and t3 is then joined with
        // that result. For example, with all three present the result is Set{Set-sequential{t1,
        // t2}, t3}. With only t2 present, t2 itself is returned unwrapped, and with all null the
        // result is null.
        Transition transitionSet = null;
        Transition t1 = (Transition) transition1;
        Transition t2 = (Transition) transition2;
        Transition t3 = (Transition) transition3;
        if (t1 != null && t2 != null) {
            transitionSet = new TransitionSet()
                    .addTransition(t1)
                    .addTransition(t2)
                    .setOrdering(TransitionSet.ORDERING_SEQUENTIAL);
        } else if (t1 != null) {
            transitionSet = t1;
        } else if (t2 != null) {
            transitionSet = t2;
        }
        if (t3 != null) {
            // A new TransitionSet uses the default together ordering, so t3 runs alongside
            // whatever was merged from t1 and t2.
            TransitionSet tSet = new TransitionSet();
            if (transitionSet != null) {
                tSet.addTransition(transitionSet);
            }
            tSet.addTransition(t3);
            transitionSet = tSet;
        }
        return transitionSet;
    }

    @Override
    public Object mergeTransitions(Object inFragmentTransition, Object sharedFragmentTransition, Object overallTransition) {
        // A set is returned even when all three inputs are null, in which case it is empty; the
        // children present run together under the default ordering.
        TransitionSet transitionSet = new TransitionSet();
        if (inFragmentTransition != null) {
            transitionSet.addTransition((Transition) inFragmentTransition);
        }
        if (sharedFragmentTransition != null) {
            transitionSet.addTransition((Transition) sharedFragmentTransition);
        }
        if (overallTransition != null) {
            transitionSet.addTransition((Transition) overallTransition);
        }
        return transitionSet;
    }

    @Override
    public Object wrapTransition(Object nonExistentTransition) {
        // A null input passes through as null instead of becoming an empty set.
        if (nonExistentTransition == null) {
            return null;
        }
        TransitionSet transitionSet = new TransitionSet();
        Transition transition = (Transition) nonExistentTransition;
        transitionSet.addTransition(transition);
        return transitionSet;
    }

    @Override
    public void swapTargets(Object transitionObject, View removedTarget, ArrayList<View> addedTargets) {
        // The object must be a TransitionSet. Its own target list is cleared and refilled with
        // each added view once (through addTargetIfAbsent), and then removedTarget is appended.
        TransitionSet set = (TransitionSet) transitionObject;
        List<View> runningTargets = set.getTargets();
        runningTargets.clear();
        int targetCount = addedTargets.size();
        for (int i = 0; i < targetCount; i++) {
            View view = addedTargets.get(i);
            TransitionOps.addTargetIfAbsent(runningTargets, view);
        }
        runningTargets.add(removedTarget);
        // This mutates the caller's addedTargets list, so the following addTargets call pushes
        // removedTarget to the leaf transitions together with the other views.
        addedTargets.add(removedTarget);
        addTargets(set, addedTargets);
    }

    @Override
    public void setEpicenterView(Object transitionObject, View epicenterView) {
        // A null epicenter view leaves the transition unchanged.
        if (epicenterView != null) {
            Transition transition = (Transition) transitionObject;
            Rect epicenter = new Rect();
            // The rect is filled once, here, from getBoundsOnScreen and then given to the
            // callback.
            getBoundsOnScreen(epicenterView, epicenter);
            transition.setEpicenterCallback(new EpicenterRectCallback(this, epicenter));
        }
    }

    @Override
    public void setEpicenterRect(Object transitionObject, Rect epicenter) {
        // A null transition is a no-op; otherwise the callback is built around the given rect.
        if (transitionObject != null) {
            Transition transition = (Transition) transitionObject;
            transition.setEpicenterCallback(new EpicenterRectCallback2(this, epicenter));
        }
    }

    @Override
    public void addCompletionListener(Fragment fragment, Object transitionObject, TransitionCallback callback,
                                      final Runnable transitionCompleted) {
        Transition transition = (Transition) transitionObject;
        // The listener only receives transitionCompleted; the fragment and callback arguments are
        // not passed on.
        transition.addListener(new CompletionListener(this, transitionCompleted));
    }

    @Override
    public void beginDelayedTransition(ViewGroup sceneRoot, Object transition) {
        // TransitionManager captures the current state of sceneRoot now and animates changes made
        // afterwards, so this must run before the views are changed.
        TransitionManager.beginDelayedTransition(sceneRoot, (Transition) transition);
    }

    @Override
    public void addTarget(Object transitionObject, View target) {
        // Null transitions are ignored here and in removeTarget.
        if (transitionObject != null) {
            ((Transition) transitionObject).addTarget(target);
        }
    }

    @Override
    public void removeTarget(Object transitionObject, View target) {
        if (transitionObject != null) {
            ((Transition) transitionObject).removeTarget(target);
        }
    }

    /**
     * Returns true when the transition already selects views by any id, name or type. Both
     * addTargets and replaceTargetsRecursive use this to leave such leaves alone.
     */
    public static boolean hasEmptyTargets(Transition transition) {
        return !TransitionOps.isEmptyList(transition.getTargetIds()) || !TransitionOps.isEmptyList(transition.getTargetNames()) || !TransitionOps.isEmptyList(transition.getTargetTypes());
    }

    @Override
    public void addTargets(Object transitionObject, ArrayList<View> views) {
        // We can just directly add targets here
        Transition transition = (Transition) transitionObject;
        // Null is accepted and ignored, because TransitionSet children reach this method
        // recursively.
        if (transition == null) return;
        if (transition instanceof TransitionSet) {
            TransitionSet set = (TransitionSet) transition;
            int numTransitions = set.getTransitionCount();
            for (int i = 0; i < numTransitions; i++) {
                Transition child = set.getTransitionAt(i);
                addTargets(child, views);
            }
        } else if (!hasEmptyTargets(transition)) {
            // Only a leaf with no direct view targets receives the views. For example, with
            // children A (no targets) and B (targets [v1]) and views [x, y], A gains x and y while
            // B keeps v1.
            if (TransitionOps.isEmptyList(transition.getTargets())) {
                int targetCount = views.size();
                for (int i = 0; i < targetCount; i++) {
                    transition.addTarget(views.get(i));
                }
            }
        }
    }

    @Override
    public void replaceTargets(Object transitionObject, ArrayList<View> oldTargets, ArrayList<View> newTargets) {
        // The set's own target list is replaced wholesale by newTargets before its children are
        // visited.
        TransitionSet set = (TransitionSet) transitionObject;
        if (set != null) {
            set.getTargets().clear();
            set.getTargets().addAll(newTargets);
            replaceTargetsRecursive(set, oldTargets, newTargets);
        }
    }

    @Override
    public void replaceTargetsRecursive(Object transitionObject, ArrayList<View> oldTargets, ArrayList<View> newTargets) {
        Transition transition = (Transition) transitionObject;
        if (transition instanceof TransitionSet) {
            TransitionSet set = (TransitionSet) transition;
            int numTransitions = set.getTransitionCount();
            for (int i = 0; i < numTransitions; i++) {
                Transition child = set.getTransitionAt(i);
                replaceTargetsRecursive(child, oldTargets, newTargets);
            }
        } else if (!hasEmptyTargets(transition)) {
            List<View> targets = transition.getTargets();
            // The match requires equal size plus containment. Targets [a, b] with old [b, a]
            // match, while targets [a, b, c] with old [a, b] do not, because the sizes differ.
            if (targets != null && targets.size() == oldTargets.size() && targets.containsAll(oldTargets)) {
                // We have an exact match on the targets, use our new ones
                int targetCount = newTargets == null ? 0 : newTargets.size();
                for (int i = 0; i < targetCount; i++) {
                    transition.addTarget(newTargets.get(i));
                }

                for (int i = oldTargets.size() - 1; i >= 0; i--) {
                    transition.removeTarget(oldTargets.get(i));
                }
            }
        }
    }

    @Override
    public void addListenerWithTargets(Object transitionObject, final View inFragmentView, ArrayList<View> nonExistentViews) {
        Transition transition = (Transition) transitionObject;
        // The listener is given the in-fragment view and the list of non-existent views to work
        // with when the transition's events fire.
        transition.addListener(new TransitionListenerWithViews(this, inFragmentView, nonExistentViews));
    }

    @Override
    public void addOverlapListener(Object transitionObject, Object inFragmentTransitionObject, ArrayList<View> nonExistentViews,
                                   Object sharedTransitionObject, ArrayList<View> sharedNames, Object overallTransitionObject, ArrayList<View> enteringViews) {
        Transition transition = (Transition) transitionObject;
        // All three transitions and their view lists are handed to one listener attached to the
        // merged transition.
        transition.addListener(new OverlapListener(this, inFragmentTransitionObject, nonExistentViews,
                sharedTransitionObject, sharedNames, overallTransitionObject, enteringViews));
    }
}
