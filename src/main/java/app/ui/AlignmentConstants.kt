/*
 * Holds shared alignment values built only from -1, 0 and 1: single-axis factors and scales, plus
 * nine two-axis points that pair a horizontal and a vertical value.
 */
package app.ui

/**
 * 位置缩放常量
 */
object AlignmentConstants {
    val NEGATIVE_FACTOR: IntCombiner = FloatValue5(-1f)
    val ZERO_FACTOR: IntCombiner = FloatValue5(0f)
    val POSITIVE_FACTOR: IntCombiner = FloatValue5(1f)
    val NEGATIVE_SCALE: Transformer2 = HorizontalBias(-1f)
    val ZERO_SCALE: Transformer2 = HorizontalBias(0f)
    val POSITIVE_SCALE: Transformer2 = HorizontalBias(1f)
    /**
     * Each point takes the horizontal value first and the vertical second, so -1 vertical pairs
     * with the TOP names and 1 with the BOTTOM names.
     */
    val TOP_LEFT: CoroutineScopeHolder2 = Offset4(-1f, -1f)
    val TOP: CoroutineScopeHolder2 = Offset4(0f, -1f)
    val TOP_RIGHT: CoroutineScopeHolder2 = Offset4(1f, -1f)
    val LEFT: CoroutineScopeHolder2 = Offset4(-1f, 0f)
    val CENTER: CoroutineScopeHolder2 = Offset4(0f, 0f)
    val RIGHT: CoroutineScopeHolder2 = Offset4(1f, 0f)
    val BOTTOM_LEFT: CoroutineScopeHolder2 = Offset4(-1f, 1f)
    val BOTTOM: CoroutineScopeHolder2 = Offset4(0f, 1f)
    val BOTTOM_RIGHT: CoroutineScopeHolder2 = Offset4(1f, 1f)
}
