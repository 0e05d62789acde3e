/*
 * Adapts a MediatorData to the single-argument function interface, choosing one of three target
 * calls by the mode fixed at construction. Both invoke and dispatch go through dispatchMode, which
 * does work only when the reduced code is 1225 and returns null otherwise.
 */
package app.ui;

public final class SingleArgFunctionImpl implements SingleArgFunction {
    public final int mode;
    public final MediatorData mediatorData;

    @Override // app.ui.SingleArgFunction
    public final Object invoke(Object obj) {
        // invoke always sends code 14511; whether that reaches the 1225 branch depends on the slot
        // value.
        return dispatchMode(14511, obj);
    }

    @Override // app.ui.SingleArgFunction
    public Object dispatch(int i, Object... objArr) {
        return dispatchMode(i, objArr);
    }

    // The operation code is reduced by a runtime-derived modulus before dispatch.
    private Object dispatchMode(int i, Object... objArr) {
        switch (i % (SlotStore.getSlot() ^ (-2040130611))) {
            case 1225:
                // Only the first argument is used; modes 0 and 1 pass it on as is, while any other
                // mode casts it to State, so a non-State argument fails there with
                // ClassCastException.
                Object obj = objArr[0];
                switch (this.mode) {
                    case 0:
                        return LiveDataCombinersKt.buildResult(this.mediatorData, obj);
                    case 1:
                        return LiveDataCombinersKt.modeSwitch(this.mediatorData, obj);
                    default:
                        return InputViewModel.hasContent(this.mediatorData, (State) obj);
                }
            default:
                return null;
        }
    }

    public SingleArgFunctionImpl(MediatorData mediatorData, int i) {
        this.mode = i;
        this.mediatorData = mediatorData;
    }
}
