/*
 * Stores a lookup source, a key, a value and a flag so they can be passed on later. When apply is
 * called with a ChartState, LookupSource.resolve receives all five values.
 */
package app.ui;

public final class DeferredCall3 implements Dispatcher12 {

    public final LookupSource source;
    public final String key;
    public final String value;
    public final boolean flag;


    public DeferredCall3(LookupSource source, String key, String value, boolean flag) {
        this.source = source;
        this.key = key;
        this.value = value;
        this.flag = flag;
    }

    // Calls are routed by selector; the matching case depends on a runtime key.
    private Object dispatchInternal(int selector, Object... args) {
        // The divisor comes from KeySource at run time. A case runs only when the selector's
        // remainder matches it; any other remainder returns null and nothing happens.
        switch (selector % (0x866613cd ^ KeySource.value())) {
            case 5267: {
                ChartState state = (ChartState) args[0];
                String localizedValue = this.value;
                boolean flag2 = this.flag;
                // The source instance goes in as the first argument of a static call, followed by
                // the stored fields and the state received by apply.
                LookupSource.resolve(this.source, key, localizedValue, flag2, state);
                return null;
            }
            default:
                return null;
        }
    }

    @Override
    public final void apply(ChartState state) {
        // The resolve call runs only if 636352 modulo the derived divisor equals 5267.
        dispatchInternal(636352, state);
    }

    @Override
    public Object dispatch(int selector, Object... args) {
        return dispatchInternal(selector, args);
    }
}
