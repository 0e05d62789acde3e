/*
 * Adapts a LookupSource and a ValueResolver4 into an ObservableValue by sending both getValue and
 * invoke through one dispatcher. A call code is reduced to an index; index 1 is answered by the
 * resolver, and every other index goes to the superclass invoke.
 */
package app.ui;

public class LookupWrapper extends ObservableValue {
    public final ValueResolver4 resolver;
    public final LookupSource source;

    public LookupWrapper(LookupSource source, ValueResolver4 resolver) {
        super();
        this.source = source;
        this.resolver = resolver;
    }

    // routes calls by an index reduced against a runtime value
    private Object handleCall(int code, Object... args) {
        // The divisor comes from SlotStore at call time, so whether getValue's fixed code 79717
        // reaches case 1 depends on that value. A negative code gives a negative remainder, which
        // falls to default.
        int index = code % (0x866613cd ^ SlotStore.next());
        switch (index) {
            case 1: {
                TimedValue3 slot = (TimedValue3) args[0];
                return this.resolver.getValue(slot);
            }
            default:
                return super.invoke(index, args);
        }
    }

    @Override
    public Object getValue(TimedValue3 slot) {
        return handleCall(79717, slot);
    }

    @Override
    public Object invoke(int code, Object... args) {
        return handleCall(code, args);
    }
}
