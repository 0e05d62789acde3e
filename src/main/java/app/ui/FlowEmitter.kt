/*
 * Suspending action that collects a FlowSource, pairing a SuspendEmitLambda built from scope,
 * callback and config with a ValueInvoker over content.
 */
package app.ui

class FlowEmitter(
    @JvmField val scope: CoroutineScope3,
    @JvmField val callback: Callback3<CallbackValue>,
    @JvmField val config: ChunkSource,
    @JvmField val content: ValueProvider3<out SingleArgFunction<in Offset, Unit>>
) : SuspendAction {

    override fun run(flowSource: FlowSource, continuation: Continuation<in Unit>): Any? {
        val result: Any? =
            CoroutineUtils2.collect(
                flowSource,
                SuspendEmitLambda(this.scope, this.callback, this.config, null),
                ValueInvoker(this.content),
                continuation
            )
        // Passes the suspension marker through so the caller suspends; any other result becomes
        // Unit.
        return if (result === CoroutineSuspension.coroutineSuspended()) result else Unit
    }
}
