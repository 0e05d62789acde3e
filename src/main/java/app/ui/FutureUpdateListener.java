/*
 * Single-argument callback that settles a CompletableFuture. Both invoke and dispatch route into
 * select. For the accepted command id, select completes the future with an AppUpdateInfo when kind
 * is 0 and otherwise fails it with the argument as a Throwable.
 */
package app.ui;

import com.google.android.play.core.appupdate.AppUpdateInfo;

import java.util.concurrent.CompletableFuture;

public final class FutureUpdateListener implements SingleArgFunction {

    public final int kind;
    /**
     * Raw CompletableFuture whose result type depends on kind.
     */
    public final CompletableFuture future;

    public FutureUpdateListener(CompletableFuture future, int kind) {
        this.kind = kind;
        this.future = future;
    }

    // dispatches by command id; kind 0 completes with the update info, any other kind fails with the throwable
    private Object select(int cmdId, Object... args) {
        // The modulus depends on SlotStore.next(), so whether an id reaches case 1225 depends on
        // that source's state; any other remainder returns null.
        switch (cmdId % (0x866613cd ^ SlotStore.next())) {
            case 1225:
                // The event is cast according to kind, so a kind that does not match the event's
                // type throws ClassCastException.
                Object event = (Object) args[0];
                UnitResult ret;
                switch (kind) {
                    case 0:
                        ret = AppUpdateFetcher.completeFuture(future, (AppUpdateInfo) event);
                        break;
                    default:
                        ret = AwaitUtils.fail(future, (Throwable) event);
                        break;
                }
                return ret;
        }
        return null;
    }

    @Override
    public final Object invoke(Object event) {
        // Uses a fixed command id, which takes the update branch only when its remainder against
        // the computed modulus is 1225.
        return select(439663, event);
    }

    @Override
    public Object dispatch(int methodIndex, Object... params) {
        return select(methodIndex, params);
    }
}
