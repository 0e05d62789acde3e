/*
 * Shared sizes and the default CameraPosition that SpanTagHandler gives each span it opens; size
 * and shift are both 0.25.
 */
package app.ui

object SpanDefaults {
    val UNIT_SIZE = DimenProvider.fromInt(1)
    val QUARTER_SIZE = DimenProvider.fromDouble(0.25)
    val QUARTER_OFFSET = DimenProvider.fromDouble(0.25)
    val DEFAULT_PARAMS = CameraPosition(
        side = VariationFontFactory.DEFAULT,
        size = QUARTER_SIZE,
        shift = QUARTER_OFFSET,
        slant = null,
        boost = 1f,
        inner = EmptyContext,
        outer = null,
    )
}
