/*
 * Binds six values so that a three-argument call becomes a ContentLayout.createNode call, with the
 * bound values first and the call's arguments after. Both invoke and dispatch go through route,
 * which picks a case from the method id.
 */
package app.ui;

import java.util.List;

public final class BoundFunction3 implements Invokable3 {
    public final List items;
    public final boolean flag;
    public final Config handler;
    public final SingleArgFunction mapper;
    public final SingleArgFunction combiner;
    public final SingleArgFunction third;

    public BoundFunction3(
            List items,
            boolean flag,
            Config handler,
            SingleArgFunction mapper,
            SingleArgFunction combiner,
            SingleArgFunction third) {
        this.items = items;
        this.flag = flag;
        this.handler = handler;
        this.mapper = mapper;
        this.combiner = combiner;
        this.third = third;
    }

    private Object route(int methodId, Object... args) {
        // The id is taken modulo a divisor from SlotStore. Invoke's fixed id reaches createNode
        // only when that remainder is 1227, and any other remainder yields null.
        switch (methodId % (0x866613CD ^ SlotStore.value())) {
            case 1227:
                Target2 arg1 = (Target2) args[0];
                NodeComposer arg2 = (NodeComposer) args[1];
                // The arguments must be a Target2, a NodeComposer and a non-null Integer, or the
                // cast or unboxing throws.
                int arg3 = (Integer) args[2];
                return ContentLayout.createNode(items, flag, handler, mapper, combiner, third, arg1, arg2, arg3);

            default:
                return null;
        }
    }

    @Override
    public final Object invoke(Object t1, Object t2, Object t3) {
        return route(545953, t1, t2, t3);
    }

    @Override
    public Object dispatch(int methodId, Object... args) {
        return route(methodId, args);
    }
}
