/*
 * Holds a fixed set of arguments and, when called with a Composer and an int, passes them along
 * with those arguments to one of two ComposeRuntimeKt functions. The choice depends on variant: 0
 * goes to composeRoot, any other value to composeGroup. Both invoke and invokeWith go through
 * dispatch, which only does this work when the reduced selector equals 1226 and otherwise returns
 * null.
 */
package app.ui;

public final class FieldOperation implements BinaryFunction2 {
    public final int variant;
    public final MessageCollector field;
    public final Modifier modifier;
    public final int offset;
    public final SingleArgFunction previous;
    public final int size;

    public FieldOperation(MessageCollector field, Modifier modifier, SingleArgFunction previous, int offset, int size, int variant) {
        this.variant = variant;
        this.field = field;
        this.modifier = modifier;
        this.previous = previous;
        this.offset = offset;
        this.size = size;
    }

    // The selector is reduced by a runtime-derived modulus before being matched.
    private Object dispatch(int i, Object... args) {
        // A negative selector leaves a negative remainder, so it can never match 1226 and returns
        // null. A modulus that works out to zero makes the % throw ArithmeticException.
        switch (i % (SlotStore.current() ^ 0x866613cd)) {
            case 1226:
                Object first = args[0];
                Object second = args[1];
                // Every variant other than 0, negative ones included, uses composeGroup with the
                // same five fields.
                switch (this.variant) {
                    case 0:
                        MessageCollector messageCollector = this.field;
                        Modifier modifier = this.modifier;
                        // args[0] must be a Composer and args[1] an Integer. Other types throw
                        // ClassCastException, a null second argument throws NullPointerException
                        // on unboxing, and fewer than two arguments throw
                        // ArrayIndexOutOfBoundsException.
                        return ComposeRuntimeKt.composeRoot(messageCollector, modifier, this.previous, this.offset, this.size, (Composer) first, ((Integer) second).intValue());
                    default:
                        MessageCollector messageCollector2 = this.field;
                        Modifier modifier2 = this.modifier;
                        return ComposeRuntimeKt.composeGroup(messageCollector2, modifier2, this.previous, this.offset, this.size, (Composer) first, ((Integer) second).intValue());
                }
            default:
                return null;
        }
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Passes a fixed selector, so the result depends on how it reduces against the runtime
        // modulus.
        return dispatch(61013, first, second);
    }

    @Override
    public Object invokeWith(int i, Object... args) {
        return dispatch(i, args);
    }
}
