/*
 * Captures one call target: a scope, a flag, a payload, an index and a kind selector. When invoked
 * with a composer and a changed-flags value, it forwards all of them to one of two ContentLayout
 * wrappers. Both invoke and dispatchAny go through the private dispatch switch.
 */
package app.ui;

public final class DispatchInvoker implements BinaryFunction2 {
    public final int kind;
    public final WeightScope source;
    public final boolean flag;
    public final Object payload;
    public final int index;

    public DispatchInvoker(WeightScope scope, boolean flag, Object payload, int index, int kind) {
        this.kind = kind;
        this.source = scope;
        this.flag = flag;
        this.payload = payload;
        this.index = index;
    }

    /**
     * The op code is reduced modulo the XOR of a fixed constant with SlotStore.slotSeed(). Only a
     * remainder of 1226 dispatches, and every other remainder returns null.
     */
    private Object dispatch(int op, Object... args) {
        switch (op % (0x866613cd ^ SlotStore.slotSeed())) {
            case 1226:
                // kind 0 carries default arguments, any other kind carries a string key
                switch (kind) {
                    case 0:
                        return ContentLayout.wrapDefaultArgs(source, flag, (DefaultArgsInterface) payload, index, (Composer) args[0], (Integer) args[1]);
                    default:
                        return ContentLayout.wrapKeyed(source, flag, (String) payload, index, (Composer) args[0], (Integer) args[1]);
                }
            default:
                return null;
        }
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // args[0] and args[1] are cast to Composer and Integer, so arguments of other types fail
        // with ClassCastException.
        return dispatch(173944, composer, changedFlags);
    }

    @Override
    public Object dispatchAny(int op, Object... args) {
        return dispatch(op, args);
    }
}
