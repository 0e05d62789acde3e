/*
 * Callable that queries a FaceAuthEngine when run, routing the call through a selector-based
 * dispatch; the mode fixed at construction decides which engine state is returned.
 */
package app.ui;

import java.util.concurrent.Callable;

public final class DispatchCallable implements Callable {
    public final int mode;
    public final FaceAuthEngine engine;

    public DispatchCallable(FaceAuthEngine engine, int mode) {
        this.mode = mode;
        this.engine = engine;
    }

    @Override
    public final Object call() {
        return dispatch(133280, new Object[0]);
    }

    private Object dispatch(int i, Object... objArr) {
        // The selector is reduced modulo a value built from SlotStore.keyValue and a constant;
        // only remainder 420 does work, and any other remainder yields null.
        switch (i % (0x866613cd ^ SlotStore.keyValue())) {
            case 420:
                return mode != 0 ? FaceAuthEngine.readyState(engine) : FaceAuthEngine.isLoadedStatic(engine);
            default:
                return null;
        }
    }

    public Object invoke(int i, Object... objArr) {
        return dispatch(i, objArr);
    }
}
