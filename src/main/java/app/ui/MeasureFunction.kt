/*
 * Adapts a two-argument function to an index-based call. The element of args at the given index is
 * passed along, and the result is cast to PackedValue.
 */
package app.ui

private class MeasureFunction(
    private val function: (Timestamp2, Any?) -> Any?,
    private val args: Array<Any?>
) : LambdaBase(2), Function2<Timestamp2, Int, PackedValue> {
    override fun invoke(measurable: Timestamp2, index: Int): PackedValue = measure(measurable, index)

    private fun measure(measurable: Timestamp2, index: Int): PackedValue {
        // An index outside args throws.
        return function(measurable, args[index]) as PackedValue
    }
}
