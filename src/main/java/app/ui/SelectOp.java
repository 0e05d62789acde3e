/*
 * Adapts a binary function to one of two pair builders in ValueMapper, chosen by the mode fixed at
 * construction, with invoke() and call() both going through one opcode dispatcher.
 */
package app.ui;

public final class SelectOp implements BinaryFunction2 {
    public final int mode;

    public SelectOp(int i) {
        this.mode = i;
    }

    // Routes an opcode to the matching operation
    private Object dispatch(int opcode, Object... args) {
        // The branch is chosen by the remainder against a value mixed from SlotStore.nextValue();
        // only remainder 1226 builds a pair, and any other returns null.
        switch (opcode % (0x866613cd ^ SlotStore.nextValue())) {
            case 1226:
                Object first = args[0];
                Object second = args[1];
                // Mode 0 uses toPair; every other mode uses toPairAlt.
                switch (this.mode) {
                    case 0:
                        return ValueMapper.toPair(first, second);
                    default:
                        return ValueMapper.toPairAlt(first, second);
                }
            default:
                return null;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return dispatch(207159, obj, obj2);
    }

    @Override
    public Object call(int opcode, Object... args) {
        return dispatch(opcode, args);
    }
}
