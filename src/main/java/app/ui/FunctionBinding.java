/*
 * Holds nineteen arguments captured at construction and forwards them, together with a
 * ComposerHandle and an int supplied at call time, to CallDispatcher2.invokeWithOptions.
 * invoke(obj, obj2) and dispatch both route through dispatchCase, where only one selector case
 * does any work and every other selector yields null.
 */
package app.ui;

public final class FunctionBinding implements BinaryFunction2 {
    public final String name;
    public final ModifierChain first;
    public final boolean active;
    public final SingleArgFunction function;
    public final String label;
    public final ModifierChain second;
    public final ModifierChain third;
    public final BinaryFunction2 combiner;
    public final BinaryFunction2 outer;
    public final LineBreakRule breaker;
    public final LineBreakRule altBreaker;
    public final HyphenationRule extra;
    public final Object payload;
    public final BinaryFunction2 callback;
    public final Density2 density;
    public final boolean enabled;
    public final int minSize;
    public final int maxSize;
    public final int depth;

    public FunctionBinding(String name, ModifierChain first, boolean active, SingleArgFunction function, String label, ModifierChain second, ModifierChain third, BinaryFunction2 combiner, BinaryFunction2 outer, LineBreakRule breaker, LineBreakRule altBreaker, HyphenationRule extra, Object payload, BinaryFunction2 callback, Density2 density, boolean enabled, int minSize, int maxSize, int depth) {
        this.name = name;
        this.first = first;
        this.active = active;
        this.function = function;
        this.label = label;
        this.second = second;
        this.third = third;
        this.combiner = combiner;
        this.outer = outer;
        this.breaker = breaker;
        this.altBreaker = altBreaker;
        this.extra = extra;
        this.payload = payload;
        this.callback = callback;
        this.density = density;
        this.enabled = enabled;
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.depth = depth;
    }

    /**
     * Expects objArr[0] to be a ComposerHandle and objArr[1] to be an Integer. Other types throw
     * ClassCastException, fewer than two entries throw ArrayIndexOutOfBoundsException, and a null
     * Integer throws NullPointerException when unboxed.
     */
    private Object dispatchCase(int i, Object... objArr) {
        switch (i % (0x866613cd ^ SlotStore.value())) {
            case 1226:
                ComposerHandle p1 = (ComposerHandle) objArr[0];
                int intValue = ((Integer) objArr[1]).intValue();
                // The stored fields are passed in their declaration order, followed by the two
                // call-time arguments. Any change to the constructor's parameter order must be
                // mirrored here to keep each value in its slot.
                return CallDispatcher2.invokeWithOptions(this.name, this.first, this.active, this.function, this.label, this.second, this.third, this.combiner, this.outer, this.breaker, this.altBreaker, this.extra, this.payload, this.callback, this.density, this.enabled, this.minSize, this.maxSize, this.depth, p1, intValue);
            default:
                return null;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Packs the two arguments into the varargs array in the order dispatchCase reads them:
        // handle first, then the int.
        return dispatchCase(74299, obj, obj2);
    }

    @Override
    public Object dispatch(int i, Object... objArr) {
        return dispatchCase(i, objArr);
    }
}
