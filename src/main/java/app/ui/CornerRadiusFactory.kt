package app.ui

/**
 * Factory functions for [QuadTuple] corner radii.
 */
object CornerRadiusFactory {
    /**
     * CornerRadius created by [ofInt] with 50 for all four corners.
     */
    val default = ofInt(50)

    /**
     * Creates a CornerRadius with the same radius for all four corners.
     * @param [value] The radius value for all corners
     */
    fun ofValue(value: FloatProvider4) =
        QuadTuple(value, value, value, value)

    /**
     * Creates a CornerRadius with the same radius for all four corners.
     * @param [px] The radius in pixels value for all four corners.
     */
    fun ofPx(px: Float) = ofValue(SizeFactory2.px(px))

    /**
     * Creates a CornerRadius with the same radius for all four corners.
     * @param [dp] The radius in density-independent pixels for all four corners.
     */
    fun ofDp(dp: Float) = ofValue(SizeFactory2.dp(dp))

    /**
     * Creates a CornerRadius with the same radius for all four corners.
     * @param [px] The integer radius value for all four corners.
     */
    fun ofInt(px: Int) = ofValue(SizeFactory2.px(px))

    /**
     * Creates a CornerRadius with specified per-corner radius values in pixels.
     * Omitted arguments default to zero.
     *
     * @param topStart The radius value for the top-start.
     * @param topEnd The radius value for the top-end.
     * @param bottomEnd The radius value for the bottom-end.
     * @param bottomStart The radius value for the bottom-start.
     */
    fun ofFloatValues(
        topStart: Float = 0.0f,
        topEnd: Float = 0.0f,
        bottomEnd: Float = 0.0f,
        bottomStart: Float = 0.0f
    ) =
        QuadTuple(
            SizeFactory2.px(topStart),
            SizeFactory2.px(topEnd),
            SizeFactory2.px(bottomEnd),
            SizeFactory2.px(bottomStart)
        )

    /**
     * Creates a CornerRadius with specified integer per-corner radius values.
     * Omitted arguments default to zero.
     *
     * @param topStart The radius value for the top-start.
     * @param topEnd The radius value for the top-end.
     * @param bottomEnd The radius value for the bottom-end.
     * @param bottomStart The radius value for the bottom-start.
     */
    fun ofIntValues(
        topStart: Int = 0,
        topEnd: Int = 0,
        bottomEnd: Int = 0,
        bottomStart: Int = 0
    ) =
        QuadTuple(
            SizeFactory2.px(topStart),
            SizeFactory2.px(topEnd),
            SizeFactory2.px(bottomEnd),
            SizeFactory2.px(bottomStart)
        )

    /**
     * Creates a CornerRadius with specified per-corner radius values in density-independent pixels.
     * Omitted arguments default to zero.
     *
     * @param topStart The radius value for the top-start.
     * @param topEnd The radius value for the top-end.
     * @param bottomEnd The radius value for the bottom-end.
     * @param bottomStart The radius value for the bottom-start.
     */
    fun ofDpValues(
        topStart: Float = 0.0f,
        topEnd: Float = 0.0f,
        bottomEnd: Float = 0.0f,
        bottomStart: Float = 0.0f
    ) =
        QuadTuple(
            SizeFactory2.dp(topStart),
            SizeFactory2.dp(topEnd),
            SizeFactory2.dp(bottomEnd),
            SizeFactory2.dp(bottomStart)
        )
}
