/*
 * Runnable that picks one of three static calls by kind: 0 calls
 * ComputableLiveData.dispatchRefresh, 1 calls runComputation, and any other value calls
 * ProcessLifecycle.dispatch. target must match that type or the cast throws.
 */
package app.ui;

public final class DispatchRunnable3 implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ComputableLiveData.dispatchRefresh((ComputableLiveData) this.target);
                return;
            case 1:
                ComputableLiveData.runComputation((ComputableLiveData) this.target);
                return;
            default:
                ProcessLifecycle.dispatch((ProcessLifecycle) this.target);
                return;
        }
    }
}
