/*
 * Runs as a coroutine body that builds a flow from publisher through FlowSource, passes it through
 * FlowOps2.buffer and FlowOps2.collectable, and collects it into a CursorAnchorUpdater for the
 * same publisher. The phase field records where to resume, so a single instance steps from setup
 * to completion across one suspension.
 */
package app.ui

internal class CollectSuspendLambda13(
    val publisher: CursorAnchorPublisher,
    completion: Continuation<in Unit>
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<in Unit>, Any?> {

    /**
     * Holds 0 before collection starts and 1 after collect has been called. Any other value
     * reaches the exception branch.
     */
    var phase: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        CollectSuspendLambda13(publisher, completion as Continuation<in Unit>)

    /**
     * Collects the flow built from [publisher] into a [CursorAnchorUpdater].
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = IntrinsicsJvm.getCOROUTINE_SUSPENDED()
        when (phase) {
            0 -> {
                Dispatcher2.dispatch(result)
                val notifications = FlowOps2.buffer(FlowBuilders.flowFrom(FlowSource(publisher)), 1)
                val collectable: CollectableFlow = FlowOps2.collectable(notifications)
                val collector: FlowCollector<Unit> = CursorAnchorUpdater(publisher)
                phase = 1
                // Phase is set to 1 before collecting. If collect suspends, the later resumption
                // then enters branch 1 instead of building and collecting a second flow.
                if (collectable.collect(collector, this) === suspended) {
                    return suspended
                }
            }
            1 -> Dispatcher2.dispatch(result)
            else -> throw IllegalStateException(
                StringDecoder.decode("", (StringKey.current() xor 0x735c).toShort())
            )
        }
        return Unit
    }

    /**
     * A new instance is created for each call, so every invocation starts at phase 0.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<in Unit>): Any? =
        (create(scope, completion) as CollectSuspendLambda13).invokeSuspend(Unit)
}
