package app.ui

internal interface Animator2 {
    fun animate(
        target: AnimationTarget,
        time: Long = NO_ID,
        offset: Float = Float.NaN,
    )

    fun reset()

    companion object {
        val SENTINEL = SentinelHolder4.SENTINEL
        const val NO_ID = -1L
    }
}
