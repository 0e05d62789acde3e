package app.ui

class OffsetClampFunction(private val state: AnimationState3) : LambdaBase(1), SingleArgFunction {
    override fun invoke(o: Any?): Any {
        val offset = (o as Number).toFloat()
        return clampOffset(offset)
    }

    fun clampOffset(offset: Float): Float {
        val newOffset = state.value + offset
        val absoluteOffset = state.lowerBound + newOffset
        val clampedOffset = MathUtils2.clamp(absoluteOffset, 0f, state.upperBound)
        val clampedNewOffset = absoluteOffset != clampedOffset
        // Part of the offset that moves the value
        val leftOverOffset = clampedOffset - state.value
        val rounded = Math.round(leftOverOffset.toFloat())
        state.value += rounded
        // Carry the rounding remainder over to the next call
        state.lowerBound = leftOverOffset - rounded
        return if (clampedNewOffset) leftOverOffset else offset
    }
}
