/*
 * Three-argument layout function that unwraps the packed Dimensions value, asks the Anchor3 for
 * the slot for that size, and lays out at the slot's width and height.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class FetchStep(
    @JvmField val provider: ValueProvider3<Int>,
    @JvmField val flag: Boolean,
) : Lambda<MeasureResult>(3), Function3<LayoutScope, Anchor3, Dimensions, MeasureResult> {

    override fun invoke(layoutScope: LayoutScope, anchor3: Anchor3, dimensions: Dimensions): MeasureResult {
        return measure(layoutScope, anchor3, dimensions.value)
    }

    fun measure(layoutScope: LayoutScope, anchor: Anchor3, size: Long): MeasureResult {
        // One slot serves both the reported size and the BorderOffsetDrawer, so both use the same
        // offset.
        val offset = anchor.slot(size)
        return layoutScope.layout(offset.width(), offset.height(), placementBlock = BorderOffsetDrawer(provider, flag, offset))
    }
}
