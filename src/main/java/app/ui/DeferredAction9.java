/*
 * Holds a deferred cancellation chosen by kind: kind 0 passes first as a String and second as a
 * SingleArgFunction to FileWatchers.unregister, any other kind posts second as a Runnable to first
 * as a Dispatcher.
 */
package app.ui;

public final class DeferredAction9 implements Lifecycle5 {

    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * first and second must match the casts cancel applies for the given kind.
     */
    public DeferredAction9(Object first, Object second, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void cancel() {
        switch (kind) {
            case 0:
                FileWatchers.unregister((String) first, (SingleArgFunction) second);
                break;
            default:
                Dispatcher.post((Dispatcher) first, (Runnable) second);
                break;
        }
    }
}
