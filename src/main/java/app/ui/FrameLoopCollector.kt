package app.ui

class FrameLoopCollector(private val source: () -> String?) {
    suspend fun collect(collector: ValueEmitter) {
        // Emits values from the source until it returns null.
        while (true) {
            val value = source() ?: break
            collector.emit(value)
        }
    }
}
