/*
 * Runs a draw pass only while the host's state is active; otherwise it marks the host pending and
 * returns.
 */
package app.ui

class ActionLambda13(
    @JvmField val host: Host,
    @JvmField val producer: ValueProducer<Unit>
) : Function2<DrawCommandSink, CanvasWrapper, Unit> {

    override fun invoke(sink: DrawCommandSink, canvas: CanvasWrapper) {
        if (!host.getState().isActive()) {
            // Mark as pending until the state is active.
            host.setPending(true)
            return
        }

        host.attach(sink)
        host.bindCanvas(canvas)
        host.getController().draw3(host, Host.getSurface(), producer)
        // This is reached only after a completed draw, so a skipped call leaves pending set.
        host.setPending(false)
    }
}
