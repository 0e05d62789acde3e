/*
 * Maps a measurable item and a size spec to the item's width for that spec, through one shared
 * instance.
 */
package app.ui

class IntComparator : Function2<MeasurableItem, SizeSpec, Int> {
    companion object {
        @JvmField
        val instance: IntComparator = IntComparator()
    }

    @Override()
    override operator fun invoke(
        intrinsicMeasurable: MeasurableItem,
        spec: SizeSpec
    ): Int {
        return intrinsicMeasurable.width(spec)
    }
}
