package app.ui

import kotlinx.coroutines.awaitCancellation

/** An [Invoker2] that never completes; it only suspends until it is cancelled. */
object FlowSource3 : Invoker2 {
    override suspend fun handle(context: InvokeContext, request: InvokeRequest): Nothing {
        awaitCancellation()
    }
}
