/*
 * A two-argument lambda that calls state.update with the captured mask, with bit 0 always set; for
 * example, mask 6 becomes 7.
 */
package app.ui

internal class ParamMaskLambda(@JvmField val state: TextFieldState, @JvmField val mask: Int) : LambdaBase<Unit>(2), TwoArgFunction<Composer, Int, Unit> {

    public override fun invoke(composer: Composer, i: Int) {
        this.state.update(composer, Flag.of(this.mask or 1))
    }
}
