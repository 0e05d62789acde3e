/*
 * For each index e from direction up to corner, aspectStyle[e] is drawn within the Element
 * receiver. Its cross-axis offset is aspectSource.sizeOf(...) plus a base read from radians[name],
 * or 0 when radians is null. isHorizontal decides whether position[e - direction] is the first or
 * second draw argument.
 */
package app.ui

/**
 * Places each item of the range [direction, corner) using its stored position on one axis
 * and its computed offset on the other.
 */
internal class LabelsDrawLambda(
    @JvmField val radians: IntArray?,
    @JvmField val name: Int,
    @JvmField val direction: Int,
    @JvmField val corner: Int,
    @JvmField val aspectStyle: Array<Item4?>,
    @JvmField val aspectSource: Orientation,
    @JvmField val aspectPath: Int,
    @JvmField val aspectQuad: LayoutDirection,
    @JvmField val orientation: Int,
    @JvmField val position: IntArray
) : Function1<Element, Unit> {

    override operator fun invoke(
        draw: Element
    ) {
        val bounds = if (this.radians != null) this.radians[name] else 0
        for (e in direction until corner) {
            // A null entry in the range throws here; position is indexed from 0 at direction, so
            // it needs at least corner - direction entries.
            val item4 = aspectStyle[e]!!
            val cmpLogical =
                aspectSource.sizeOf(item4, aspectPath, aspectQuad, orientation) + bounds
            if (aspectSource.isHorizontal()) {
                with(draw) {
                    item4.draw(
                        position[e - direction],
                        cmpLogical
                    )
                }
            } else {
                with(draw) {
                    item4.draw(
                        cmpLogical,
                        position[e - direction]
                    )
                }
            }
        }
    }
}
