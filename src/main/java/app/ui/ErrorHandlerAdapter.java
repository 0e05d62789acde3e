/*
 * Turns a one-argument function call into PendingContinuation.onFailure, passing the stored host
 * and continuation with the argument as the Throwable. Both invoke and dispatch go through
 * dispatchImpl. It picks a branch from the selector reduced modulo a value mixed from
 * SlotStore.slot0().
 */
package app.ui;

public final class ErrorHandlerAdapter implements SingleArgFunction {
    public final ContinuationHost host;
    public final PendingContinuation continuation;

    public ErrorHandlerAdapter(ContinuationHost host, PendingContinuation continuation) {
        this.host = host;
        this.continuation = continuation;
    }

    // Selector is reduced by a runtime-derived modulus before dispatching
    private Object dispatchImpl(int i, Object... os) {
        // Any remainder other than 1225 returns null without calling onFailure. In the 1225
        // branch, os[0] must be a Throwable or the cast throws.
        switch (i % (0x866613cd ^ SlotStore.slot0())) {
            case 1225:
                return PendingContinuation.onFailure(host, continuation, (Throwable) os[0]);
            default:
                return null;
        }
    }

    @Override
    public final Object invoke(Object cause) {
        return dispatchImpl(213801, cause);
    }

    @Override
    public Object dispatch(int i, Object... os) {
        return dispatchImpl(i, os);
    }
}
