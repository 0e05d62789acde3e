/*
 * Always writes ELEVATION; writes HALF_ELEVATION only when the unpacked duration exceeds half and
 * the context isn't fixed.
 */
package app.ui

class ShadowElevationAction(
    private val elevation: Float,
    private val duration: Long,
    private val context: LayerContext,
) : LambdaBase(1), SingleArgFunction {
    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val map = value as PointerWeightMap<WeightKey>
        apply(map)
    }

    fun apply(map: PointerWeightMap<WeightKey>) {
        map[WeightKey.ELEVATION] = elevation
        if (FocusRequesterValue.unpack(duration) > elevation / 2.0f && !context.isFixed()) {
            map[WeightKey.HALF_ELEVATION] = elevation / 2.0f
        }
        if (FocusRequesterValue.unpack(duration) != 0.0f) {
            // With elevation 8 and unpacked 3, MAX is 5. With unpacked 10, the floor gives 0
            // instead of -2.
            map[WeightKey.MAX] = maxOf(0.0f, elevation - FocusRequesterValue.unpack(duration))
        }
    }
}
