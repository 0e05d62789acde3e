/*
 * Passes flow values through until the predicate rejects one, then sets the shared flag and throws
 * PayloadCancellationException carrying this collector.
 */
package app.ui

import kotlinx.coroutines.flow.FlowCollector

class AutofillContinuation(val predicate: suspend (Any) -> Boolean, val flag: BooleanHolder): FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (!predicate(value)) {
            flag.value = true
            throw PayloadCancellationException(this)
        }
    }
}
