/*
 * Ignores each emitted value; every emit deactivates the flush target and then flushes it with the
 * default signal.
 */
package app.ui

import kotlinx.coroutines.flow.FlowCollector

class FlowEmitter3<T>(@JvmField val flush: FlushTarget) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        FlushTarget.setActive(flush, false)
        flush(FlushSignal.DEFAULT)
    }
}
