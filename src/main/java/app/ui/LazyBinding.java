/*
 * A zero-argument producer that, through dispatch, passes its four captured values to
 * InvokeTarget.create. Each invoke calls create again, so nothing is cached here.
 */
package app.ui;

public final class LazyBinding implements ValueProducer {
    public final TouchHandler2 source;
    public final Marker32 tagged;
    public final boolean flag;
    public final MutableValueHolder callback;

    public LazyBinding(TouchHandler2 source, Marker32 tagged, boolean flag, MutableValueHolder callback) {
        this.source = source;
        this.tagged = tagged;
        this.flag = flag;
        this.callback = callback;
    }

    // Routes a dispatch code to its action; unknown codes yield null.
    private Object dispatch(int code, Object ... args) {
        // As in IndexedOperation, the modulus depends on SlotStore.slotKey; only remainder 1224
        // produces a value, and that path ignores args entirely.
        switch (code % (0x866613cd ^ SlotStore.slotKey())) {
            case 1224: {
                boolean flag = this.flag;
                MutableValueHolder callback = this.callback;
                Object instance = InvokeTarget.create(this.source, this.tagged, flag, callback);
                return instance;
            }
        }
        return null;
    }

    @Override
    public final Object invoke() {
        // Sends a fixed code with an empty argument array.
        return this.dispatch(326731, new Object[0]);
    }

    @Override
    public Object dispatchObject(int code, Object ... args) {
        return this.dispatch(code, args);
    }
}
