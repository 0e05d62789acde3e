/*
 * Adapts a two-argument function call into a call of BuildersKt.createItem. It passes the stored
 * dialog data, observer and index along with the Tab and int it receives. Both invoke and dispatch
 * go through call, which picks its branch from a code reduced by a divisor computed at runtime.
 */
package app.ui;

public final class BinaryFunction implements Function2 {
    public final DialogData data;

    public final CompositionObserver factory;

    public final int index;

    public BinaryFunction(DialogData data, CompositionObserver factory, int index) {
        this.data = data;
        this.factory = factory;
        this.index = index;
    }

    // Runs the member selected by the code; any other code yields null.
    private Object call(int x, Object... args) {
        // The divisor comes from Djb2Hash.computeHash() on every call. A remainder with no
        // matching case returns null instead of throwing.
        switch (x % (0x866613cd ^ Djb2Hash.computeHash())) {
            case 1226: {
                // args must hold a Tab and then a non-null Integer, or the casts and unboxing
                // throw.
                Tab m = (Tab) args[0];
                int i = (Integer) args[1];
                return BuildersKt.createItem(data, factory, index, m, i);
            }
            default:
                return null;
        }
    }

    @Override
    public final Object invoke(Object m, Object i) {
        return call(426378, m, i);
    }

    @Override
    public Object dispatch(int x, Object... args) {
        return call(x, args);
    }
}
