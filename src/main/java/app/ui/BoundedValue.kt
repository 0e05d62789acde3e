package app.ui

/**
 * Holds a maximum, an offset and a value that is kept between zero and the maximum.
 */
class BoundedValue(v: Float, max: Float, offset: Float) {
    val max = mutableFloatStateOf(v)
    var maxValue: Float
        get() = max.value
        set(newMax) {
            max.value = newMax
        }

    val offset = mutableFloatStateOf(offset)
    var offsetValue: Float
        get() = offset.value
        set(newOffset) {
            offset.value = newOffset
        }

    var valueState = mutableFloatStateOf(max)
    var value: Float
        get() = valueState.value
        set(newValue) {
            valueState.value = clamp(newValue, maxValue, 0f)
        }

    val valueFraction: Float
        get() {
            if (maxValue == 0f) return 0f
            else return value / maxValue
        }

    // Share of the maximum covered by the offset, kept within 0..1.
    val remainingFraction: Float
        get() {
            if (maxValue == 0f) return 0f
            else return 1f - clamp(maxValue - offsetValue, maxValue, 0f) / maxValue
        }

    companion object {
        @JvmField
        val ZERO: Int = 0

        @JvmField
        val TYPE_TOKEN: ObjectConverter<BoundedValue, *> =
            saver(FloatTripleMapper.TYPE, ValueConverter.CONVERTER)

        @JvmStatic
        fun typeToken(): ObjectConverter<BoundedValue, *> {
            return TYPE_TOKEN
        }
    }
}
