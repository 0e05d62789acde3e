/*
 * Captures routing arguments and forwards each two-argument call to LayoutRouter, adding the
 * UiComposer and the unboxed integer it is called with.
 */
package app.ui;

public final class PairInvoker2 implements BinaryFunction2 {
    public final int kind;
    public final Object arg0;
    public final Object arg1;
    public final LifecycleHolder lc;
    public final SingleArgFunction func;
    public final int recyclerLayout;
    public final int layoutId;

    public PairInvoker2(Object obj, Object obj2, LifecycleHolder lifecycleHolder, SingleArgFunction singleArgFunction, int i, int i2, int i3) {
        this.kind = i3;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.lc = lifecycleHolder;
        this.func = singleArgFunction;
        this.recyclerLayout = i;
        this.layoutId = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // kind, the constructor's last parameter, chooses the target: 0 calls route and every
        // other value calls routeAlt, both with the same argument list. A null second argument
        // throws NullPointerException on unboxing.
        switch (this.kind) {
            case 0:
                return LayoutRouter.route(this.arg0, this.arg1, this.lc, this.func, this.recyclerLayout, this.layoutId, (UiComposer) obj, ((Integer) obj2).intValue());
            default:
                return LayoutRouter.routeAlt(this.arg0, this.arg1, this.lc, this.func, this.recyclerLayout, this.layoutId, (UiComposer) obj, ((Integer) obj2).intValue());
        }
    }
}
