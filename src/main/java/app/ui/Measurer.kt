/*
 * Measures a header child and a footer child, stacks them so the total height is the sum of their
 * sizes, and records the footer extent and that height in the sink before placing both.
 */
package app.ui

import kotlin.math.roundToInt

class Measurer(private val sink: FloatSink) : Bounds2 {
    override fun measure(scope: LayoutScope, children: List<Anchor3>, constraints: Long): MeasureResult {
        // first throws NoSuchElementException when no child resolves to the role.
        val header = children.first { resolve(it) == SlotRole.HEADER }.measure(constraints)
        val footer = children.first { resolve(it) == SlotRole.FOOTER }.measure(
            constraints.inset(-header.size()).copy(minHeight = 0)
        )
        val height = (header.size() + footer.size())
        // The wider of the two extents becomes the layout width.
        val density = (maxOf(footer.extent(), header.extent()))
        sink.setSize(footer.extent(), height)
        return scope.place(height, density, block = Placement(
            footer, header.size() / 2, footer.fit(density, 2), header,
            (sink.fraction() * footer.size()).roundToInt(), header.fit(density, 2)
        ))
    }
}
