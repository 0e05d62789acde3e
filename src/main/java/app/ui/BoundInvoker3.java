/*
 * Holds eight values captured at construction and, when invoked with three arguments, passes them
 * with those arguments to InvokeTarget.run. Both invoke and dispatch go through route, which
 * reduces the selector by a modulus computed at call time and acts only when the result is 1227;
 * any other result returns null.
 */
package app.ui;

import java.util.List;

public final class BoundInvoker3 implements Function3 {
    public final int index;
    public final AppConfig config;
    public final List items;
    public final Density callback;
    public final boolean flagA;
    public final boolean flagB;
    public final boolean active;
    public final TouchHandler2 listener;

    @Override
    public final Object invoke(Object arg0,Object arg1,Object arg2) {
        // The selector is fixed, so whether this call reaches InvokeTarget depends only on the
        // modulus that route computes.
        return route(107515, arg0, arg1, arg2);
    }

    public BoundInvoker3(
            int index, final AppConfig appConfig, final List list, final Density density,
            boolean flagA, boolean flagB, final boolean active, final TouchHandler2 touchHandler2) {
        this.index = index;
        this.config = appConfig;
        this.items = list;
        this.callback = density;
        this.flagA = flagA;
        this.flagB = flagB;
        this.active = active;
        this.listener = touchHandler2;

    }

    // The selector is reduced by a runtime modulus before it picks a case.
    private Object route(final int selector, final Object... args) {
        // The divisor is recomputed on every call from DispatchSeed, so the same selector can
        // reduce differently if that value changes; a zero divisor throws ArithmeticException.
        switch (selector % (0x866613cd ^ DispatchSeed.get())) {
            case 1227:
                // The arguments are read by position and cast, so fewer than three throws
                // ArrayIndexOutOfBoundsException and a wrong type throws ClassCastException.
                return InvokeTarget.run(this.index,
                        this.config,
                        this.items,
                        this.callback, this.flagA, this.flagB,
                        this.active,
                        this.listener,
                        (LayoutSpec) args[0], (Composer) args[1],
                        (Integer) args[2]);
            default:
                return null;
        }
    }

    @Override
    public Object dispatch(final int selector, final Object... args) {
        // Any caller-supplied selector takes the same reduction as invoke's fixed one.
        return route(selector, args);
    }
}
