/*
 * Holds a modifier, a storage view model, six one-argument and four no-argument functions, and
 * three ints. When invoked with a composer and an Integer, it passes all of them unchanged to
 * Dispatcher23.createRequest. invoke sends a fixed id into dispatch, while route lets the caller
 * supply its own id. dispatch reduces the id modulo a divisor taken from DispatchKey, and only
 * case 1226 does any work.
 */
package app.ui;

public final class ConfigFunction2 implements BinaryFunction2 {
    public final UiModifier config1;
    public final StorageViewModel experimentsAB;
    public final SingleArgFunction l1;
    public final SingleArgFunction l2;
    public final SingleArgFunction l3;
    public final SingleArgFunction l4;
    public final SingleArgFunction l5;
    public final SingleArgFunction l6;
    public final NoArgFunction l7;
    public final NoArgFunction l8;
    public final NoArgFunction l9;
    public final NoArgFunction l10;
    public final int i1;
    public final int i2;
    public final int i3;

    public ConfigFunction2(UiModifier modifier, StorageViewModel storageViewModel, SingleArgFunction singleArgFunction, SingleArgFunction singleArgFunction2, SingleArgFunction singleArgFunction3, SingleArgFunction singleArgFunction4, SingleArgFunction singleArgFunction5, SingleArgFunction singleArgFunction6, NoArgFunction function0, NoArgFunction function02, NoArgFunction function03, NoArgFunction function04, int i, int i2, int i3) {
        this.config1 = modifier;
        this.experimentsAB = storageViewModel;
        this.l1 = singleArgFunction;
        this.l2 = singleArgFunction2;
        this.l3 = singleArgFunction3;
        this.l4 = singleArgFunction4;
        this.l5 = singleArgFunction5;
        this.l6 = singleArgFunction6;
        this.l7 = function0;
        this.l8 = function02;
        this.l9 = function03;
        this.l10 = function04;
        this.i1 = i;
        this.i2 = i2;
        this.i3 = i3;
    }
    private Object dispatch(int id, Object... args) {
        // Any id whose remainder is not 1226 returns null without reading args.
        switch (id % (0x866613cd ^ DispatchKey.value())) {
            case 1226:
                Object obj = args[0];
                Object obj2 = args[1];
                // args[0] must be a UiComposer and args[1] a non-null Integer, or the cast or the
                // unboxing throws; the fields are passed in declaration order.
                return Dispatcher23.createRequest(this.config1, this.experimentsAB, this.l1, this.l2, this.l3, this.l4, this.l5, this.l6, this.l7, this.l8, this.l9, this.l10, this.i1, this.i2, this.i3, (UiComposer) obj, ((Integer) obj2).intValue());

            default:
                return null;

        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return dispatch(34441, obj, obj2);
    }

    @Override
    public Object route(int id, Object... args) {
        return dispatch(id, args);
    }
}
