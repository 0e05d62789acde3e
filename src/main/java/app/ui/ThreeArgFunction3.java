/*
 * Three-argument callable that captures a seed and a scale and passes them, with its three call
 * arguments, to one of four BlockDispatcher builders chosen by kind. invoke and dispatch both go
 * through runSwitch. Only remainder 1227 reaches the builders, and every other remainder returns
 * null. The arguments are cast to Modifier3, UiComposer and Integer, so wrong types fail at the
 * cast.
 */
package app.ui;

public final class ThreeArgFunction3 implements ThreeArgCallable {
    /**
     * Values 0, 1 and 2 pick buildBlockG, buildBlockF and computeBlock; any other value picks
     * buildBlockE.
     */
    public final int kind;
    public final long seed;
    public final float scale;

    /**
     * The parameter order is scale, kind, seed, which differs from the field order, so callers
     * must follow the parameters.
     */
    public ThreeArgFunction3(float scale, int kind, long seed) {
        this.kind = kind;
        this.seed = seed;
        this.scale = scale;
    }

    // Dispatches by index modulo a runtime key.
    private Object runSwitch(int index, Object... argsArr) {
        switch (index % (0x866613cd ^ SlotStore.slotValue())) {
            case 1227: {
                Object obj1 = (Object) argsArr[0];
                Object obj2 = (Object) argsArr[1];
                Object obj3 = (Object) argsArr[2];
                switch (this.kind) {
                    case 0: {
                        // Every builder receives seed and scale first, then the three call
                        // arguments in the same order.
                        return BlockDispatcher.buildBlockG(this.seed, this.scale, (Modifier3) obj1, (UiComposer) obj2, (Integer) obj3);
                    }
                    case 1: {
                        return BlockDispatcher.buildBlockF(this.seed, this.scale, (Modifier3) obj1, (UiComposer) obj2, (Integer) obj3);
                    }
                    case 2: {
                        return BlockDispatcher.computeBlock(this.seed, this.scale, (Modifier3) obj1, (UiComposer) obj2, (Integer) obj3);
                    }
                    default: {
                        return BlockDispatcher.buildBlockE(this.seed, this.scale, (Modifier3) obj1, (UiComposer) obj2, (Integer) obj3);
                    }
                }
            }
            default: {
                return null;
            }
        }
    }

    @Override
    public final Object invoke(Object obj1, Object obj2, Object obj3) {
        // Passes a fixed index and wraps obj1 to obj3 as argsArr[0] to argsArr[2]. Whether they
        // reach case 1227 depends on SlotStore.slotValue().
        return (Object) runSwitch(413093, obj1, obj2, obj3);
    }

    @Override
    public Object dispatch(int arg0, Object... arg1) {
        return runSwitch(arg0, arg1);
    }
}
