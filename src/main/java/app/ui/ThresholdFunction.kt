/*
 * Adapts a six-argument call to ThresholdSource. Both offsets are resolved against the same item
 * before commit runs, and the Boolean returned by fill becomes the result.
 */
package app.ui

// Six-argument lambda: resolves both offsets against the source, commits the flag and fills the source.
internal class ThresholdFunction(private val source: ThresholdSource) : LambdaBase(6), SixArgFunction {
    fun evaluate(enabled: Boolean, item: Context3, start: Long, end: Long, flag: Boolean, paginator: Paginator): Boolean {
        val ref = ThresholdSource.resolve(source, item, start)
        val ref2 = ThresholdSource.resolve(source, item, end)
        source.commit(enabled)
        // ref is wrapped again as a PointOffset, while ref2 is passed as it was returned.
        val low = source.fill(PointOffset.wrap(ref), ref2, flag, paginator)
        return low
    }

    /**
     * p3 and p4 must be PointOffset values, which are unboxed to Long; an argument of the wrong
     * type throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?): Boolean =
        evaluate(p1 as Boolean, p2 as Context3, (p3 as PointOffset).unbox(), (p4 as PointOffset).unbox(), p5 as Boolean, p6 as Paginator)
}
