/*
 * Produces bounds that span the full height and extend past both horizontal edges by an offset
 * converted to pixels.
 */
package app.ui

private object OffsetShapeProvider : ArrangementSpec {
    override fun measure(
        outer: Long,
        layoutDirection: Direction2,
        density: Density,
    ): HostScope {
        val offsetPx = density.toPx(OffsetSource.offset())
        return PageSource2(
            LayoutInfo(
                start = -offsetPx,
                top = 0f,
                end = Float.fromBits((outer shr 32).toInt()) + offsetPx,
                bottom = Float.fromBits((outer and 0xFFFFFFFFL).toInt())
            )
        )
    }
}
