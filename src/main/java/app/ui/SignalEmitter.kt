/*
 * Reacts to each emitted Boolean: true while the session is active starts FocusHelper2 with the
 * bridge's origin and size, and any other case stops it for the session.
 */
package app.ui

internal class SignalEmitter<T>(
        private val source: PlayerSession,
        private val sink: IconStroke,
        private val bridge: SoftwareKeyboardBridge,
        private val layer: Layer) : ValueCollector<Boolean> {

    override suspend fun emit(value: Boolean) = onSignal(value)

    private suspend fun onSignal(active: Boolean) {
        if (active && source.isActive()) {
            FocusHelper2.start(sink, source, bridge.origin(),
                    layer, bridge.size())
        } else {
            FocusHelper2.stop(source)
        }

    }
}
