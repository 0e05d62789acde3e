package app.ui

class ProgressClamp(private val state: PagerState) : LambdaBase(1), Function1<Any?, Any?> {

    // Keeps the offset within 0..maxOffset and returns the part of the delta that was applied
    fun clamp(delta: Float): Float {
        var consumed = delta
        val target = state.getOffset() + consumed
        if (target > state.maxOffset()) {
            consumed = state.maxOffset() - state.getOffset()
        } else if (target < 0.0f) {
            consumed = -state.getOffset()
        }
        state.setOffset(state.getOffset() + consumed)
        return consumed
    }

    override fun invoke(p1: Any?): Any? {
        return clamp((p1 as Number).toFloat())
    }
}
