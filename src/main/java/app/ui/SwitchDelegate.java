/*
 * Adapts one SingleArgFunction to both a double transform and a value callback, with kind choosing
 * which DoubleTransforms or ComposeLaunchers helper handles each call.
 */
package app.ui;

public final class SwitchDelegate implements ValueCallback, DoubleTransform {
    public final SingleArgFunction function;
    public final int kind;

    public SwitchDelegate(SingleArgFunction function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public double invoke(double p1) {
        // Kinds 2, 3 and 4 pick dedicated transforms; every other kind, including 0, uses
        // transformDefault.
        switch (kind) {
            case 2:
                return DoubleTransforms.transformTwo(function, p1);
            case 3:
                return DoubleTransforms.transformThree(function, p1);
            case 4:
                return DoubleTransforms.transformFour(function, p1);
                default:
                    return DoubleTransforms.transformDefault(function, p1);
        }
    }

    @Override
    public void accept(Object p1) {
        // Only kind 0 uses invokeActionAlt; all others go to invokeAction.
        switch (kind) {
            case 0:
                ComposeLaunchers.invokeActionAlt(function, p1);
                return;
                default:
                    ComposeLaunchers.invokeAction(function, p1);
                    return;

        }
    }

}
