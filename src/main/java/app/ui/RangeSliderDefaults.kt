package app.ui

object RangeSliderDefaults {
    const val MIN_INDEX = 0

    const val DEFAULT_START_GAP = 10f
    const val DEFAULT_END_GAP = 20f
    val defaultTween = TweenSpec2<Float>()
    val defaultTrackHeight = FloatDp.constructorValue(125)

    /**
     * Builds curve parameters from the spread between the largest and smallest value
     * @param scope point values
     * @return null when there are fewer than two values
     */
    fun createRange(scope: Set<Float>, startGap: Float = DEFAULT_START_GAP, endGap: Float = DEFAULT_START_GAP): SineCurveParams? {
        if (scope.size <= 1) return null

        val max = CollectionUtils.max(scope)!!
        val min = CollectionUtils.min(scope)!!

        val range = max - min
        return SineCurveParams(range, startGap, endGap)
    }

}
