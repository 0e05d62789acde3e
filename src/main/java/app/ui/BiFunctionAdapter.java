/*
 * Wraps a BinaryFunction delegate and an integer kind so that invoke forwards to one of two static
 * node builders. The first argument is cast to NodeComposer and the second unboxed to an int
 * before forwarding, so a null or mistyped argument fails at this point.
 */
package app.ui;

public final class BiFunctionAdapter implements BinaryFunction {

    public final int kind;
    public final BinaryFunction delegate;
    public BiFunctionAdapter(BinaryFunction delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }
    @Override
    public final Object invoke(Object param0, Object param1) {
        // kind 0 selects CommandDispatcher.applyCommand; any other value, including negatives,
        // selects ElementFactoryKt.buildNode.
        switch (kind) {
            case 0: return CommandDispatcher.applyCommand(delegate, ((NodeComposer) param0), ((Integer) param1).intValue());
            default: return ElementFactoryKt.buildNode(delegate, ((NodeComposer) param0), ((Integer) param1).intValue());
        }
    }

    // Routes an operation code to the member it stands for.
    @Override
    public Object dispatch(int op, Object... args) {
        switch (op % (0x866613cd ^ DispatchKey.value())) {
            case 1226:
                return invoke(args[0], args[1]);
            default:
                return null;
        }
    }
}
