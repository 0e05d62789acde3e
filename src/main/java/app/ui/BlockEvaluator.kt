/*
 * Measures an item from an IconSource: invoke packs the modifier into a Long, and measureAndLayout
 * fetches the item, picks a packed size and passes its two halves to constraints.constrain with a
 * placement block for that item.
 */
package app.ui

internal class BlockEvaluator(@JvmField val block: SingleArgFunction<Any?, Any?>, @JvmField val owner: Owner) : Function3<Constraints, IconSource, Modifier, Dimensions> {
    override fun invoke(constraints: Constraints, source: IconSource, modifier: Modifier): Dimensions {
        return measureAndLayout(constraints, source, modifier.longValue())
    }

    fun measureAndLayout(constraints: Constraints, source: IconSource, packedConstraints: Long): Dimensions {
        val itemAt = source.itemAt(packedConstraints)
        // The default unspecified value is used only when the constraints are bounded and block
        // returns false for the owner's current value.
        val unspecValue: Long = if (constraints.isBounded() && !(block.invoke(owner.currentValue()) as Boolean)) {
            FocusRequesterValue.Default.unspecifiedValue()
        } else {
            // Width goes in the high 32 bits and height in the low 32, so width 3 and height 5
            // pack to 0x0000000300000005, which is split apart again below.
            FocusRequesterValue.fromPacked((itemAt.width().toLong() shl 32) or (itemAt.height().toLong() and 0xffffffffL))
        }
        return constraints.constrain(
            (unspecValue shr 32).toInt(),
            (unspecValue and 0xffffffffL).toInt(),
            placementBlock = MeasureInfoKt(itemAt)
        )
    }
}
