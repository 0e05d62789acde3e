/*
 * Supplies a float chosen by a fixed kind code, reading it from the held StyleProvider through one
 * of two helpers.
 */
package app.ui;

public final class FloatSupplier implements FloatProvider {
    public final int kind;
    public final StyleProvider provider;

    public FloatSupplier(StyleProvider holder, int kind) {
        this.kind = kind;
        this.provider = holder;
    }

    @Override
    public final float getFloat() {
        // Kind 0 gives progressFor; every other value, negatives included, falls through to
        // collapsedHeight.
        switch (this.kind) {
            case 0:
                return ProgressDrawer.progressFor(this.provider);
            default:
                return TwoRowsTopAppBarLambda.collapsedHeight(this.provider);
        }
    }
}
