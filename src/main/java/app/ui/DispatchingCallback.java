/*
 * Acts either as an Operation that resolves a future or as a ResultCallback8 that hands requests
 * to a dispatcher. The kind value only matters for resolve, and the caller must pass a target of
 * the type that the invoked method casts to.
 */
package app.ui;

public final class DispatchingCallback implements Operation, ResultCallback8 {
    public final int kind;
    public final Object target;

    public DispatchingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object resolve(ResultCompleter future) {
        switch (kind) {
            case 0:
                return FutureOps.succeed((FutureOps) target, future);
            // Every kind other than 0, not only 1, resolves through fail.
            default:
                return FutureOps.fail((FutureOps) target, future);
        }
    }

    @Override
    public void accept(DispatchRequest t) {
        // Throws ClassCastException if target is not a Dispatcher20, for example when the object
        // was built for resolve.
        Dispatcher20.handleRequest((Dispatcher20) target, t);
    }
}
