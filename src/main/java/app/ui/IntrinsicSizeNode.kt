/*
 * Computes an anchor offset from a LayoutMeasurer5 measurement, mirrors it for left-to-right
 * layouts, and always reports itself as fixed.
 */
package app.ui

internal class IntrinsicSizeNode(
    val layoutMeasurer: LayoutMeasurer5
) : ModeConstants3() {

    override fun fixedAnchor(anchor: Anchor2): Int? {
        return layoutMeasurer.measureAnchor(anchor)
    }
    override fun measure(
        outerWidth: Int,
        layoutDirection: Direction2,
        onePerEmEm: Anchor2,
        innerWidth: Int
    ): Int {
        val measurement = layoutMeasurer.measureAnchor(onePerEmEm)
        // Int.MIN_VALUE from measureAnchor means there is no measurement, and the result is 0.
        // Example: innerWidth 100 and measurement 30 give position 70; with outerWidth 200, Ltr
        // returns 130 and any other direction returns 70.
        return if (measurement != Int.MIN_VALUE) {
            val position = innerWidth - measurement
            if (layoutDirection == Direction2.Ltr) {
                outerWidth - position
            } else {
                position
            }
        } else {
            0
        }
    }
    override fun isFixed(): Boolean {
        return true
    }
}
