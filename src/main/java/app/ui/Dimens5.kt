/*
 * Fixed sizes, durations and a style code, plus a factory that combines them into a LineStyle. The
 * properties are initialized in declaration order on first access, when COMBINER and PAINTER_STYLE
 * read from other objects.
 */
package app.ui

internal object Dimens5 {
    val PANEL_WIDTH: FloatDp = 112.dp
    val PANEL_HEIGHT: FloatDp = 280.dp
    val COMBINER: IntCombiner = CoroutineScopeHolder2.current.defaultCombiner()
    val PAINTER_STYLE: Int = ModeValue2.LoadInstance.styleCode()
    val ICON_SIZE: FloatDp = 48.dp

    val DURATION_SHORT: LongMillis = DimenProvider.durationOf(14)
    val DEFAULT_STYLE: StyleCode = StyleCode.defaultValue
    val DURATION_LONG: LongMillis = DimenProvider.durationOf(20)
    val DURATION_FRAME: LongMillis = DimenProvider.durationOfFloat(0.1f)

    /**
     * Only the color changes from call to call; every other field comes from a shared value here,
     * so editing one of those values changes every style built here.
     */
    fun lineBreaker(pm: Long): LineStyle = LineStyle(
        color = pm,
        size = DURATION_SHORT,
        style = DEFAULT_STYLE,
        extra = DURATION_LONG,
        rotation = DURATION_FRAME,
        étroit = PAINTER_STYLE,
    )

    val SPACING_SMALL: FloatDp = 8.dp
    val SPACING_MEDIUM: FloatDp = 12.dp
    val SPACING_LARGE: FloatDp = 24.dp

    val CORNER_RADIUS: FloatDp = 4.dp
    val STROKE_WIDTH: FloatDp = 3.dp
}
