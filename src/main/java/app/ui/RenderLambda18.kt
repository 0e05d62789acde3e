/*
 * Captures every argument of a FloatControl.draw call and replays it with the supplied composer on
 * each invocation. The incoming flag is ignored.
 */
package app.ui

class RenderLambda18(private val size: Float, private val onChange: SingleArgFunction<in Float, Unit>, private val modifier: Modifier3, private val enabled: Boolean, private val range: FloatRange2<Float>, private val steps: Int, private val onStart: ValueProducer<Unit>, private val key: Key, private val callback: Callback, private val mask: Int, private val flags: Int) : LambdaBase<Unit>(2), BinaryFunction2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flag: Int) {
        // Bit 0 of the stored mask is forced on before ChangedFlags.update, while the flags value
        // is passed unchanged. The onChange cast narrows its input type without a check.
        FloatControl.draw(
            this@RenderLambda18.size,
            this@RenderLambda18.onChange as SingleArgFunction<Float, Unit>,
            this@RenderLambda18.modifier,
            this@RenderLambda18.enabled,
            this@RenderLambda18.range,
            this@RenderLambda18.steps,
            this@RenderLambda18.onStart,
            this@RenderLambda18.key,
            this@RenderLambda18.callback,
            composer,
            ChangedFlags.update(this@RenderLambda18.mask or 1),
            this@RenderLambda18.flags)
    }
}
