/*
 * Wraps a CharSequence as a ValueProducer whose invoke() and call() both go through one opcode
 * dispatcher, whose only live case turns the stored sequence into text through StringOps.
 */
package app.ui;

public final class CharSequenceSupplier implements ValueProducer {
    public final CharSequence sequence;

    public CharSequenceSupplier(CharSequence sequence) {
        this.sequence = sequence;
    }

    // Routes an opcode to the matching operation
    private Object dispatch(int opcode, Object... args) {
        // The branch is chosen by the remainder against a value mixed from SlotStore.nextValue(),
        // so the fixed opcode in invoke() reaches case 1224 only through that value; any other
        // remainder returns null.
        switch (opcode % (0x866613cd ^ SlotStore.nextValue())) {
            case 1224:
                return StringOps.toText(this.sequence);
            default:
                return null;
        }
    }

    @Override
    public final Object invoke() {
        return dispatch(333374);
    }

    @Override
    public Object call(int opcode, Object... args) {
        return dispatch(opcode, args);
    }
}
