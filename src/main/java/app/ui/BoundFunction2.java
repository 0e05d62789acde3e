/*
 * Holds a name and a float factor, and forwards a two-argument call (a composer handle and an int)
 * to InvokeTarget.invoke with those held values. Both invoke and invokeDispatch go through the one
 * private dispatch method.
 */
package app.ui;

public final class BoundFunction2 implements BinaryFunction2 {
    public final float factor;
    public final String name;

    public BoundFunction2(String name, float factor) {
        this.name = name;
        this.factor = factor;
    }

    private Object dispatch(int dispatchId, Object... args) {
        // The branch is chosen by the id modulo a value derived from SlotStore.key(); any id that
        // does not reduce to 1226 returns null.
        switch (dispatchId % (0x866613cd ^ SlotStore.key())) {
            case 1226:
                Object composerArg = (Object) args[0];
                Object changedArg = (Object) args[1];
                // These casts throw ClassCastException for wrong argument types, and a null second
                // argument fails when it is unboxed to int.
                ComposerHandle composer = (ComposerHandle) composerArg;
                int changed = (Integer) changedArg;
                return InvokeTarget.invoke(this.name, this.factor, composer, changed);
            default:
                return null;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return dispatch(386520, obj, obj2);
    }

    @Override
    public Object invokeDispatch(int dispatchId, Object... args) {
        return dispatch(dispatchId, args);
    }
}
