package app.ui

// Per-frame callback that forwards the frame time to the held update.
class FrameTimeAction(
    val target: Holder2,
    val scale: Float,
    val cache: CacheView,
    val interpolator: AnimationTrack,
    val onFrame: SingleArgFunction<Any?, Any?>,
) : SingleArgFunction<Long, Unit> {
    override fun invoke(frameTimeNanos: Long) {
    tick(frameTimeNanos)
}

    fun tick(frameTimeNanos: Long) {
    FrameUpdater.update(
        update = target.value!! as CacheKey, frameTimeNanos, scale, cache, interpolator, onFrame,
    )
}
}
