package app.ui;

import java.util.List;

public final class PipelineFunction implements BinaryFunction2 {
    public final List items;
    public final float ratio;
    public final boolean reversed;
    public final int spanCount;
    public final SingleArgFunction transform;
    public final Modifier modifier;
    public final int height;

    public PipelineFunction(List list, SingleArgFunction singleArgFunction, Modifier modifier, boolean reversed, float ratio, int spanCount, int height) {
        this.items = list;
        this.transform = singleArgFunction;
        this.modifier = modifier;
        this.reversed = reversed;
        this.ratio = ratio;
        this.spanCount = spanCount;
        this.height = height;
    }

    // Routes an opcode to the matching body.
    private Object dispatch(int opcode, Object... args) {
        switch (opcode % (0x866613cd ^ SlotStore.nextShort())) {
            case 1226:
                Object arg0 = args[0];
                Object arg1 = args[1];
                Composer composer = (Composer) arg0;
                int changed = ((Integer) arg1).intValue();

                return GridItems.renderItemsAt(
                        this.items,
                        this.transform,
                        this.modifier,
                        this.reversed,
                        this.ratio,
                        this.spanCount,
                        this.height,
                        composer,
                        changed);
            default:
                return null;
        }
    }


    @Override
    public final Object invoke(Object first, Object second) {
        return dispatch(599096, first, second);
    }
    @Override
    public Object invokeVarargs(int opcode, Object... args) {
        return dispatch(opcode, args);
    }

}
