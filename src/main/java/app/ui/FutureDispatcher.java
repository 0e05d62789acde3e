/*
 * Adapts a merge step to DispatchTarget: invoke hands its value to dispatch under a fixed key, and
 * dispatch passes the mediator, callback, both LiveData sources and that value to mergeFirst or
 * mergeSecond, chosen by mode.
 */
package app.ui;

import androidx.lifecycle.LiveData;

public final class FutureDispatcher implements DispatchTarget {
    public final int mode; // 0 merges with mergeFirst, any other value with mergeSecond
    public final MergeMediator mediator;
    public final MergeCallback callback;
    public final LiveData first;
    public final LiveData second;

    public FutureDispatcher(MergeMediator m, MergeCallback cb,
                     LiveData first, LiveData second, int mode) {
        this.mode = mode; this.mediator = m; this.callback = cb; this.first = first; this.second = second;
    }
    @Override
    public final Object invoke(Object value) {
        return dispatch(379876, value);
    }

    @Override
    public Object dispatch(int key, Object... args) {
        // The divisor is recomputed from SlotStore.nextSeed() on every call, and only a remainder
        // of 1225 runs a merge; any other remainder returns null without touching the callback.
        return switch (key % (0x866613cd ^ SlotStore.nextSeed())) {
            case 1225 -> switch (mode) {
                case 0 -> LiveDataCombinersKt.mergeFirst(mediator, callback, first, second, args[0]);
                default -> LiveDataCombinersKt.mergeSecond(mediator, callback, first, second, args[0]);
            };
            default -> null;
        };
    }
}
