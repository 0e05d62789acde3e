package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Flow that collects [flow] through a [MappedCollector] built from the
 * downstream collector and [transform].
 */
class TransformedFlow(
    val flow: CollectableFlow,
    val transform: suspend (Any?) -> Any?,
) : CollectableFlow {
    /** Returns COROUTINE_SUSPENDED while [flow] is suspended, else Unit. */
    override fun collect(
        collector: FlowCollector<*>,
        completion: Continuation<Any?>?,
    ): Any? {
        val result = flow.collect(
            MappedCollector(collector, transform),
            completion
        )
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }
}
