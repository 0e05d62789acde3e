/*
 * Starts a float animation by passing the scope, a sign-adjusted start, the raw start, a fresh
 * animation state built with end, the converter and the callback to StringHelper.joinThree, and
 * returns its result.
 */
package app.ui

/**
 * [AnimatedValueFactory] for float values, animated through [converter].
 */
internal class FloatInterpolator(
    private val converter: ResultMapper<Float>,
) : AnimatedValueFactory<Float> {
    override suspend fun interpolate(
        scope: ScrollMetrics,
        start: Float,
        end: Float,
        onValue: SingleArgFunction<Float, Unit2>
    ): BinaryFunction2<Float, OptionSet> {
        val animationState = AnimationStateKt.createDefault(0.0f, end, 0L, 0L, false, 28, null)
        val abs = Math.abs(start)
        // The first value passed on keeps start's magnitude but takes end's sign: start -3 with
        // end 2 gives 3, with end -2 gives -3, and with end 0 gives 0.
        val signum = Math.signum(end)
        return StringHelper.joinThree(
            scope,
            (abs) * signum, 
            start, 
            animationState,
            converter, 
            onValue
        )
    }
}
