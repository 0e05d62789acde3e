/*
 * Adapts a two-argument call into creating a ComposeNode through Dispatcher23, choosing
 * createPrimary when variant is 0 and createSecondary for any other variant, with the holder
 * passed along.
 */
package app.ui;

public final class BiFunctionAdapter2 implements BinaryFunction2 {
    public final int variant;
    public final MutableValueHolder holder;

    public BiFunctionAdapter2(MutableValueHolder mutableValueHolder, int i) {
        this.variant = i;
        this.holder = mutableValueHolder;
    }

    /**
     * The selector is reduced modulo a value derived from SlotStore.getKey(); only a result of
     * 1226 builds a node, and any other result returns null.
     */
    private Object dispatchCase(int i, Object... objArr) {
        switch (i % (0x866613cd ^ SlotStore.getKey())) {
            case 1226: {
                Object first = objArr[0];
                Object second = objArr[1];
                int kind = this.variant;
                Composer composer = (Composer) first;
                // Unboxing fails with NullPointerException if the second argument is null.
                int num = (Integer) second;
                ComposeNode result;
                switch (kind) {
                    case 0:
                        result = Dispatcher23.createPrimary(this.holder, composer, num);
                        break;
                    default:
                        result = Dispatcher23.createSecondary(this.holder, composer, num);
                        break;
                }
                return result;
            }
            default:
                return null;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return dispatchCase(120800, obj, obj2);
    }

    @Override
    public Object dispatch(int i, Object... objArr) {
        return dispatchCase(i, objArr);
    }
}
