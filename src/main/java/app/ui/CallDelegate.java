/*
 * Wraps another BinaryFunction2 and sends each two-argument call through an op-code switch, where
 * one branch hands the delegate, an int key and a value to ValueMapper.map.
 */
package app.ui;

public final class CallDelegate implements BinaryFunction2 {
    public final BinaryFunction2 delegate;

    public CallDelegate(BinaryFunction2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        return dispatch(140729, arg1, arg2);
    }

    @Override
    public Object dispatch(int op, Object... args) {
        // The divisor changes with SlotStore.nextValue, so the branch that runs depends on that
        // value.
        switch (op % (0x866613cd ^ SlotStore.nextValue())) {
            case 1226:
                Object target0 = args[0];
                Object value = args[1];
                // A first argument that is not an Integer throws ClassCastException, and a null
                // one throws NullPointerException.
                int key = (Integer) target0;
                return ValueMapper.map(this.delegate, key, value);
            default:
                return null;
        }
    }
}
