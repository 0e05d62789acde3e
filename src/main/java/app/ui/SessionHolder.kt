/*
 * Measure policy that reads its providers fresh on every pass, hands sizing to source.measure and
 * lays out at the returned size. The map filled during measurement is passed to
 * PlaceChildrenLambda, so placement reuses its entries.
 */
package app.ui

class SessionHolder(
    private val unitProvider: ValueProvider3<Unit>,
    private val source: RippleSource,
    private val leftProvider: ValueProducer<out ContentState>,
    private val rightProvider: ValueProducer<out ContentState>,
    private val tag: Int,
    private val zIndexProvider: ValueProvider3<Float>,
    private val clipHolder: ValueHolder24<ScaleMode>,
) : MeasurePolicy2 {

    override fun measure(
        scope: Constraints,
        children: List<IconSource>,
        constraints: Long,
    ): Dimensions {
        val map = mutableMapOf<Any, Int?>()
        // Read only for its effect; the value itself is discarded.
        unitProvider.value
        val layoutDirection = scope.direction
        val rowSlots = leftProvider()
        val contentSlot = rightProvider()
        val textStyle = TextWrapper.NULL_VALUE.orNull()
        val zIndex = zIndexProvider.value
        val scaleMode = clipHolder.get()
        val layoutSizeDp = source.measure(
            constraints,
            layoutDirection,
            rowSlots,
            contentSlot,
            textStyle = textStyle,
            children,
            placeableCache = map,
            tag = tag,
            zIndex = zIndex,
            scaleMode = scaleMode ?: ScaleMode.DEFAULT,
            null,
        )
        // The stored mode applies to a single pass: a mode set before measuring is used here and
        // then reset, so the next pass gets DEFAULT unless the mode is set again. A null mode also
        // means DEFAULT.
        clipHolder.set(ScaleMode.DEFAULT)
        return scope.layout(
            width = layoutSizeDp.x,
            height = layoutSizeDp.y,
            placementBlock = PlaceChildrenLambda(source, children, map),
        )
    }
}
