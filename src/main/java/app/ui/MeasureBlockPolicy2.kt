/*
 * Declares a deprecated measuring contract. measure runs with a LayoutScope receiver on child
 * measurables and a Long constraints value, and returns Dimensions. The four intrinsic methods
 * each take a node provider, a Target2 list and one fixed dimension, and return the other
 * dimension as an Int.
 */
package app.ui

@Deprecated("MeasureBlocks was deprecated. Please use MeasurePolicy instead.")
interface MeasureBlockPolicy2 {
    /**
     * Measures [measurables] within [constraints] and returns the resulting [Dimensions].
     */
    fun LayoutScope.measure(
        measurables: List<ChildMeasurable>,
        constraints: Long,
    ): Dimensions

    fun minIntrinsicWidth(
        node: LayoutNodeProvider,
        measurables: List<Target2>,
        height: Int,
    ): Int

    fun maxIntrinsicWidth(
        node: LayoutNodeProvider,
        measurables: List<Target2>,
        height: Int,
    ): Int

    fun minIntrinsicHeight(
        node: LayoutNodeProvider,
        measurables: List<Target2>,
        width: Int,
    ): Int

    fun maxIntrinsicHeight(
        node: LayoutNodeProvider,
        measurables: List<Target2>,
        width: Int,
    ): Int
}
