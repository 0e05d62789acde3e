/*
 * Implements Function1 by holding two objects and an integer kind, then passing them with a call's
 * argument to one of thirteen static handlers picked by kind. invoke and invokeIndexed both go
 * through dispatch, and the fields never change after construction.
 */
package app.ui;

import com.weltatro.bus.activities.preferences.history.HistoryActivity;
import com.google.mlkit.vision.text.Text;

import java.io.IOException;
import java.util.concurrent.CompletableFuture;

public final class ValueHolder2 implements Function1 {
    /**
     * Values 0 to 11 select the explicit cases, and any other value falls through to
     * CacheEditor.write.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ValueHolder2(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // Calls the target selected by kind with the stored pair and the argument
    private Object dispatch(int id, Object... args) {
        // Handlers run only when the remainder of id modulo the mask built from
        // DispatchKey.value() is 1225; any other remainder returns null.
        switch (id % (0x866613cd ^ DispatchKey.value())) {
            case 1225:
                // On this path args needs at least one element.
                Object p0 = (Object) args[0];
                switch (kind) {
                    case 0:
                        // Each case casts first, second and the argument to the handler's
                        // parameter types, so a mismatch throws ClassCastException.
                        return HistoryActivity.handleItem((AnimatedState) first, (HistoryActivity) second, (Integer) p0);
                    case 1:
                        return NodeWalker.walkRoot((Node2) first, (Binding3) second, (SectionBuilder) p0);
                    case 2:
                        return InvokeTarget.invokeWith((Callback3) first, (Callback3) second, (Context3) p0);
                    case 3:
                        return BleAdvertiser2.stopAdvertisingOnError((BleAdvertiser2) first, (AdvertiseCallbackHandler) second, (Throwable) p0);
                    case 4:
                        return BleScanner.handleError((BleScanner) first, (UuidScanCallback) second, (Throwable) p0);
                    case 5:
                        return EventQueueKt.schedule((AnalyticsEvent2) first, (AuthState) second, (Long) p0);
                    case 6:
                        return EventQueueKt.postTimed((EventKey) first, (AuthState) second, (Long) p0);
                    case 7:
                        return MrzScanner.processText((FrameHolder) first, (MrzScanner) second, (Text) p0);
                    case 8:
                        return LifecycleHelpersKt.create((DialogData) first, (CompositionObserver) second, (Event) p0);
                    case 9:
                        // This is the only case that passes second and the argument without
                        // casting them.
                        return DistinctIterable.build((FlagHolder2) first, second, p0);
                    case 10:
                        return FlowHandler.handleFailure((FlowHandler) first, (ContextTask) second, (Throwable) p0);
                    case 11:
                        return AwaitUtils.complete((CompletableFuture) first, (Element2) second, (Throwable) p0);
                    default:
                        return CacheEditor.write((CacheSource) first, (CacheEditor) second, (IOException) p0);
                }
        }
        return null;
    }

    @Override
    public final Object invoke(Object o) {
        // Uses the fixed id 320089 and passes the single argument as a one-element args array.
        return dispatch(320089, o);
    }

    @Override
    public Object invokeIndexed(int i, Object... args) {
        // The caller's id decides whether any handler runs.
        return dispatch(i, args);
    }
}
