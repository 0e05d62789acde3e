/*
 * Deferred producer that, when invoked, builds a UI element from the stored key and factory: kind
 * 0 yields a button through ComposeLabels, and any other kind yields a text field label through
 * TextFieldLabels. Both invoke() and dispatch() go through dispatchCase, which returns null unless
 * the selector hits its single handled case.
 */
package app.ui;

public final class DeferredAction3 implements ValueProducer {
    public final int kind;
    public final SingleArgFunction factory;
    public final String key;

    public DeferredAction3(int i, String str, SingleArgFunction factory) {
        this.kind = i;
        this.factory = factory;
        this.key = str;
    }

    /**
     * The arguments are ignored; only the selector and the stored fields decide the result.
     */
    private Object dispatchCase(int i, Object... objArr) {
        switch (i % (0x866613cd ^ SlotStore.value())) {
            case 1224:
                int i2 = this.kind;
                switch (i2) {
                    case 0:
                        String str = this.key;
                        SingleArgFunction p1 = this.factory;
                        return ComposeLabels.createButton(str, p1);
                    default:
                        String str2 = this.key;
                        SingleArgFunction p12 = this.factory;
                        return TextFieldLabels.textFieldLabel(str2, p12);
                }
            default:
                return null;
        }
    }

    @Override
    public final Object invoke() {
        return dispatchCase(320088, new Object[0]);
    }

    @Override
    public Object dispatch(int i, Object... objArr) {
        return dispatchCase(i, objArr);
    }
}
