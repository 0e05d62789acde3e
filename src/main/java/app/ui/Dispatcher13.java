/*
 * Stores two arguments and a kind fixed at construction, and runs one of seven static calls on
 * them when asked. Both invoke and call go through dispatch, which returns null unless the
 * selector's remainder is 1224 and otherwise switches on kind.
 */
package app.ui;

public final class Dispatcher13 implements ValueProducer {
    public final Object arg0;
    public final Object arg1;
    public final int kind;

    public Dispatcher13(Object arg0, Object arg1, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    private Object dispatch(int selector, Object... args) {
        // Only the selector that maps to 1224 runs the stored call
        switch (selector % (0x866613cd ^ Constants.next())) {
            case 1224:
                // kind picks the target. Each branch casts arg0 and arg1 to the types its helper
                // expects, so a pair that does not match fails with ClassCastException. Any kind
                // outside 0 to 5 falls through to bind.
                switch (this.kind) {
                    case 0:
                        return Dispatcher23.createTyped((RefTarget) this.arg0, (ValueProducer) this.arg1);
                    case 1:
                        Function1 function = (Function1) this.arg0;
                        return SystemBarsKt.apply((MutableValueHolder) this.arg1, function);
                    case 2:
                        return SealedClassSerializer.resolveDescriptor((String) this.arg0, (SealedClassSerializer) this.arg1);
                    case 3:
                        return EnumEntries2.findEntry((EnumEntries2) this.arg0, (String) this.arg1);
                    case 4:
                        return ValueSerializer.createDescriptor((String) this.arg0, (ValueSerializer) this.arg1);
                    case 5:
                        return EmitterConnector.connect((Emitter) this.arg0, (Pipe) this.arg1);
                    default:
                        return EmitterConnector.bind((Emitter) this.arg0, (Holder2) this.arg1);
                }
            default:
                return null;
        }
    }

    @Override
    public final Object invoke() {
        // Passes a fixed selector, so the result is null unless dispatch's remainder for it equals
        // 1224.
        return dispatch(293516);
    }

    @Override
    public Object call(int selector, Object... args) {
        return dispatch(selector, args);
    }
}
