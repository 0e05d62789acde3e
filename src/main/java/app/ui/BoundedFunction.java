/*
 * Holds seven values fixed at construction and forwards them to InvokeTarget.call, together with a
 * Composer and an Integer supplied on each call.
 */
package app.ui;

public final class BoundedFunction implements BinaryFunction2 {

    public final LabelValue2 mTimeout;
    public final boolean mKey;
    public final boolean mMax;
    public final long mTransition;
    public final Modifier mFeature;
    public final int mValue;
    public final int mAction;

    public BoundedFunction(LabelValue2 timeout, boolean key, boolean max, long transition, Modifier feature, int value, int action) {
        mTimeout = timeout;
        mKey = key;
        mMax = max;
        mTransition = transition;
        mFeature = feature;
        mValue = value;
        mAction = action;
    }

    /**
     * invoke always passes the fixed selector 313447 to dispatchCase.
     */
    @Override
    public final Object invoke(Object a, Object b) {
        return (Object) dispatchCase(313447, a, b);
    }

    /**
     * The selector is reduced modulo 0x866613CD XOR SlotStore.nextValue(). Only a remainder of
     * 1226 makes the call, with args[0] cast to Composer and args[1] to Integer; any other
     * remainder returns null.
     */
    private Object dispatchCase(int i, Object... ambiguousList) {
        return switch (i % (0x866613CD ^ SlotStore.nextValue())) {
            case 1226:
                yield InvokeTarget.call(mTimeout, mKey, mMax, mTransition, mFeature, mValue, mAction, (Composer) ambiguousList[0], (Integer) ambiguousList[1]);
            default:
                yield null;
        };
    }

    /**
     * Exposes the same routing for a selector chosen by the caller.
     */
    @Override
    public Object dispatchOp(int a, Object... arr) {
        return dispatchCase(a, arr);
    }

}
