package app.ui

// Passes each value on while the predicate holds; the first rejected value aborts the flow.
class SuspendWrapper3(val block: suspend (Any?) -> Boolean, val collector: Handler4) :
        Handler4 {
    override suspend fun emit(v: Any?) {
        if (block(v)) {
            collector.emit(v)
        } else throw PayloadCancellationException(this)
    }
}
