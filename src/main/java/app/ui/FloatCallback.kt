/*
 * Adapts an untyped one-argument call into the typed block by building a SortedRange from a
 * LongPair2's two values.
 */
package app.ui

class FloatCallback(
    val block: (SortedRange<Float>) -> Unit,
) : LambdaBase<Any?>(1), SingleArgFunction {
    override fun invoke(p1: Any?): Any? {
        // A non-LongPair2 argument fails this cast with ClassCastException before the block runs.
        invokeRange(p1 as LongPair2)
        return Unit
    }

    fun invokeRange(range: LongPair2) = block(
        SortedRangeFactory.of(
            range.first(),
            range.second()
        )
    )

}
