/*
 * Holds an int kind, a string and a SingleArgFunction. On invoke it passes the string and the
 * function, with a ComposeScope, Composer and Integer, to one of four Dispatcher23 builders chosen
 * by the kind.
 */
package app.ui;

public final class ProviderFunction implements Function3 {

    public final int mFeature;
    public final String mExecutor;
    public final SingleArgFunction mConfig;

    public ProviderFunction(int appearance, String value, SingleArgFunction placementType) {
        mFeature = appearance;
        mExecutor = value;
        mConfig = placementType;
    }

    /**
     * invoke always uses the fixed selector 572525.
     */
    @Override
    public final Object invoke(Object a, Object b, Object c) {
        return (Object) dispatchCase(572525, a, b, c);
    }

    /**
     * Only a remainder of 1227 after dividing by 0x866613CD XOR SlotStore.nextValue() reaches the
     * builders; any other remainder returns null.
     */
    private Object dispatchCase(int i, Object... ambiguousList) {
        return switch (i % (0x866613CD ^ SlotStore.nextValue())) {
            case 1227:
                final int feature = mFeature;
                // 0, 1 and 2 select createTerm, createSpan and createBlock; any other value,
                // including a negative one, goes to createFallback.
                yield switch (feature) {
                    case 0 -> Dispatcher23.createTerm(mExecutor, mConfig, (ComposeScope) ambiguousList[0], (Composer) ambiguousList[1], (Integer) ambiguousList[2]);
                    case 1 -> Dispatcher23.createSpan(mExecutor, mConfig, (ComposeScope) ambiguousList[0], (Composer) ambiguousList[1], (Integer) ambiguousList[2]);
                    case 2 -> Dispatcher23.createBlock(mExecutor, mConfig, (ComposeScope) ambiguousList[0], (Composer) ambiguousList[1], (Integer) ambiguousList[2]);
                    default -> Dispatcher23.createFallback(mExecutor, mConfig, (ComposeScope) ambiguousList[0], (Composer) ambiguousList[1], (Integer) ambiguousList[2]);
                };
            default:
                yield null;
        };
    }

    /**
     * Routes a selector chosen by the caller through the same switch.
     */
    @Override
    public Object dispatchOp(int a, Object... arr) {
        return dispatchCase(a, arr);
    }

}
