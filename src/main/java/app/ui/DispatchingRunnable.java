/*
 * Wraps one target object and a selector fixed at construction, so a single Runnable class can run
 * five different calls; run casts target to whatever type the selected branch needs.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public final class DispatchingRunnable implements Runnable {
    public final int selector;
    public final Object target;

    public DispatchingRunnable(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void run() {
        // Selector 0 expects an ArrayList, 1 a Holder2, 2 an ActionDispatcher3 and 3 a Fragment;
        // any other value treats target as a FragmentHost, and a mismatched target throws
        // ClassCastException.
        switch (this.selector) {
            case 0:
                ActionDispatcher3.runPostApplyBatch((ArrayList) this.target);
                break;
            case 1:
                ActionDispatcher3.runPostApplyHolder((Holder2) this.target);
                break;
            case 2:
                TransitionStarter2.startPendingTransitions((ActionDispatcher3) this.target);
                break;
            case 3:
                Fragment.a((Fragment) this.target);
                break;
            default:
                FragmentHost.dispatchStateChange((FragmentHost) this.target);
                break;
        }
    }
}
