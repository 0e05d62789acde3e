/*
 * Adapter that ignores its own change flags and recalls MathUtil.invoke with every captured
 * argument.
 */
package app.ui

class DelegatingLambda(val modifier: Modifier3, val mask: Modifier2, val startTime: Long, val duration: Long, val alpha: Float, val shape: TextMetrics, val content: Function3<ColumnScope, Composer, Int, Unit>, val flags: Int, val extra: Int) : Lambda(2), Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        invoke(o as Composer, (o1 as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, i: Int) {
        // The flags are passed with bit 0 forced on through Flag.of.
        MathUtil.invoke(modifier, mask, startTime, duration, alpha, shape, content, composer, Flag.of(flags or 1), extra)
    }
}
