package app.ui

// Builds the frame source for [host] in the given scope and waits on it with the layout's clock.
class FrameAwaitCoroutine(
    private val host: Host,
    private val startIndex: Int,
    private val count: Int,
    private val stepSize: Int,
    private val lineLayout: LineLayout2
) : suspend (WaitableItem) -> Unit {
    override suspend fun invoke(scope: WaitableItem) {
        val frameCollection = frameFlow(host, scope)
        val clock = lineLayout.clock()
        awaitFrames(frameCollection, startIndex, count, stepSize, clock)
    }
}
