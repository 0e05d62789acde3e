package app.ui

class FrameTimeCallback(
    private val source: FloatSource,
    private val callback: Function1<Float, Unit>
) : Function1<Long, Unit> {

    override fun invoke(frameTimeNanos: Long) {
        val delta = source.read()
        source.write(0.0f)
        callback.invoke(delta)
    }
}
