/*
 * Inline helpers that blend two paints, fade a colour's alpha and replace NaN floats.
 */
package app.ui

@Suppress("NOTHING_TO_INLINE")
internal inline fun lerpColor(start: Paint2, end: Paint2, t: Float): Paint2 {
    // Neither paint is an AlphaBrush, so both blend as packed colour longs.
    if (start !is AlphaBrush && end !is AlphaBrush) {
        val startColor = start.colorValue
        val endColor = end.colorValue
        return Paint2.ofColor(ColorMath.lerpColorLong(startColor, endColor, t))
    }
    // When both are AlphaBrush, the brushes and the alphas are blended separately. When only one
    // is an AlphaBrush, BrushLerp blends the two paints themselves.
    return if (start is AlphaBrush && end is AlphaBrush) {
        val startBrush = start.brush
        val endBrush = end.brush
        Paint2.ofBrushWithAlpha(BrushLerp.lerp(startBrush, endBrush, t), MathUtils.lerp(start.alpha, end.alpha, t))
    } else {
        BrushLerp.lerp(start, end, t)
    }
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun scaleColor(color: Long, scale: Float): Long {
    // A NaN scale, or a scale of 1 or more, returns the colour unchanged; otherwise the alpha is
    // multiplied, so an alpha of 0.8 at scale 0.5 becomes 0.4.
    return if (scale.isNaN() || scale >= 1f) color else Color2.copy(color, Color2.getAlphaOf(color) * scale)
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun floatOrElse(value: Float, producer: ValueProducer<Float>): Float {
    return if (value.isNaN()) producer.invoke() else value
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun floatOrElseRaw(value: Float, producer: ValueProducer<Float>): Float {
    return floatOrElse(value, producer)
}
