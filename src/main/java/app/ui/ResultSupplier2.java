/*
 * Produces a unit from ContentLayout for a stored function when invoked. Both invoke and dispatch
 * reach dispatchInternal, where the key's residue selects the operation.
 */
package app.ui;

public final class ResultSupplier2 implements ValueProducer {
    public final int mode;
    public final SingleArgFunction function;

    public ResultSupplier2(SingleArgFunction callable, int i) {
        this.mode = i;
        this.function = callable;
    }

    @Override // app.ui.ValueProducer
    public final Object invoke() {
        return dispatchInternal(379875, new Object[0]);
    }

    @Override // app.ui.ValueProducer
    public Object dispatch(int i, Object... args) {
        return dispatchInternal(i, args);
    }

    // The residue of the key selects the operation; mode picks which unit is produced.
    private Object dispatchInternal(int i, Object... args) {
        // Only residue 1224 yields a value, and any other key returns null. Within that case, mode
        // 0 gives ContentLayout.sourceUnit, and every other mode, negative ones included, gives
        // ContentLayout.otherUnit.
        switch (i % (0x866613cd ^ SlotStore.slot0())) {
            case 1224:
                switch (this.mode) {
                    case 0:
                        return ContentLayout.sourceUnit(this.function);
                    default:
                        return ContentLayout.otherUnit(this.function);
                }
            default:
                return null;
        }
    }
}
