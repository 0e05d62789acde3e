/*
 * Holds a Debouncer, a MutableValueHolder and a mode, and hands both held objects to one of two
 * Dispatcher23 methods when asked for a value. invoke and dispatch both go through
 * dispatchInternal, which picks a branch from a context code.
 */
package app.ui;

public final class DeferredCall implements ValueProducer {
    public final int mode;
    public final Debouncer left;
    public final MutableValueHolder right;

    public DeferredCall(Debouncer left, MutableValueHolder right, int mode) {
        this.mode = mode;
        this.left = left;
        this.right = right;
    }

    private Object dispatchInternal(int __ctx, Object... __args) {
        // Only a remainder of 1224 against the divisor built from SlotStore.value() does real
        // work; any other remainder returns null, so callers must handle a null result.
        switch (__ctx % (0x866613cd ^ SlotStore.value())) {
            case 1224:
                // Mode 0 selects lookupTarget; every other mode value, negative ones included,
                // falls to resolveDefault.
                switch (this.mode) {
                    case 0:
                        CallResult result = Dispatcher23.lookupTarget(this.left, this.right);
                        return result;
                    default:
                        CallResult result2 = Dispatcher23.resolveDefault(this.left, this.right);
                        return result2;
                }
            default:
                return null;
        }
    }

    @Override // app.ui.ValueProducer
    public final Object invoke() {
        return (Object) dispatchInternal(74297, new Object[0]);
    }

    @Override // app.ui.ValueProducer
    public Object dispatch(int __ctx, Object... args) {
        return dispatchInternal(__ctx, args);
    }
}
