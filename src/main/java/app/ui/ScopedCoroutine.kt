package app.ui

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Runs a [DragSettleContinuation] for the receiving [Request2] through
 * [PointerEventsKt.withPointerScope] on [flow].
 */
class ScopedCoroutine(
    val flow: FlowSource,
    val source: SliderState2,
    val dispatcher: SwipeState,
    completion: Continuation2<Unit>?
) : SuspendLambdaBase2(2, completion),
    BinaryFunction2<Request2, Continuation2<Unit>, Any?> {

    private var receiver_: Any? = null
    private var label = 0

    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit> {
        return ScopedCoroutine(flow, source, dispatcher, completion as Continuation2<Unit>)
            .apply { receiver_ = value }
    }

    override fun invoke(scope: Request2, continuation: Continuation2<Unit>): Any? {
        return (create(scope, continuation) as ScopedCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                val scope = receiver_ as Request2
                label = 1
                if (PointerEventsKt.withPointerScope(
                        flow,
                        DragSettleContinuation(source, dispatcher, scope, null),
                        this
                    ) === suspended
                ) {
                    return suspended
                }
            }

            1 -> { /* resumed */ }

            else -> error(TextVault.reveal("", (ResumeSeed.seed() xor 0xffff8e8d.toInt()).toShort()))
        }
        return Unit
    }
}
