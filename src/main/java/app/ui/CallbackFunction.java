/*
 * Wraps a serial handler as a one-argument function that passes its value to one of two static
 * serializer methods on SerialHandler. Both invoke and call go through dispatch. Dispatch acts
 * only when the id lands on one case of a modulus taken from SlotStore, and returns null for any
 * other id.
 */
package app.ui;

public final class CallbackFunction implements SingleArgFunction {
    /**
     * Zero selects serializeSealed; any other value selects serializeNested.
     */
    public final int kind;
    public final SerialHandler serializer;

    public CallbackFunction(SerialHandler serialClass, int index) {
        this.kind = index;
        this.serializer = serialClass;
    }

    @Override
    public final Object invoke(Object obj) {
        Object rv = dispatch(526022, obj);
        return rv;
    }

    @Override
    public Object call(int id, Object... args) {
        return dispatch(id, args);
    }

    // Routes the call by its id; the kind picks which handler receives the value.
    private Object dispatch(int i, Object... objArr) {
        EmptyResult method_result;
        switch (i % (SlotStore.nextValue() ^ 0x866613cd)) {
            case 1225:
                // Only the first argument is used, and it must be a SerialValue or the cast throws
                // ClassCastException.
                Object value = objArr[0];
                switch (this.kind) {
                    case 0:
                        method_result = SerialHandler.serializeSealed(this.serializer, (SerialValue) value);
                        break;
                    default:
                        method_result = SerialHandler.serializeNested(this.serializer, (SerialValue) value);
                        break;
                }
                return method_result;
            default:
                return null;
        }
    }

}
