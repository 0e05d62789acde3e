/*
 * Builds a modifier in three chained steps: wrap it with the clickable handler, map the result
 * through the lift handler, then apply the shape style gated by the enabled flag.
 */
package app.ui

object ComposeHelper {
    @JvmStatic
    fun composed(
        modifier: Modifier,
        enabled: Boolean,
        clickableHandler: ChunkSource,
        style: ShapeStyle,
        liftHandler: SingleArgFunction<in PositionInfo, Unit>
    ): Modifier {
        return ShapeUtils.apply(MappingKt.map(FlowMapKt.wrap(modifier, clickableHandler), liftHandler), enabled, style)
    }
}
