/*
 * Shifts the incoming start and end by the stored amounts, resolves both against the packed
 * offset, and measures the result with an empty map.
 */
package app.ui

internal class OffsetRangeInvoker(val scope: UnitConverter, val offset: Long, val start: Int, val end: Int) : Function3<Int, Int, Function1<Element, Unit>, Dimensions> {

    override fun invoke(start: Int, end: Int, dimensions: Function1<Element, Unit>): Dimensions {
        return scope.measureItem(PackedRange.resolveStart(offset, start + this.start),
            PackedRange.resolveEnd(offset, end + this.end), emptyMap(), dimensions)
    }
}
