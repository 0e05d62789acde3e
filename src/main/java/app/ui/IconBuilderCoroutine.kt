package app.ui

import java.util.concurrent.atomic.AtomicInteger

class IconBuilderCoroutine(
    @JvmField val flows: Array<CollectableFlow>,
    @JvmField val dumb: Int,
    @JvmField val starMode: AtomicInteger,
    @JvmField val axixPath: ResultChannel<IndexedEntry<Any?>>,
    continuation: TaskContinuation<*>?
) : SuspendBlock(2, continuation), Function2<CoroutineScope3, TaskContinuation<Unit>, Any?> {

    // Resume point of the state machine.
    @JvmField
    var label = 0

    override fun create(any: Any?, continuation: TaskContinuation<*>): TaskContinuation<Unit> {
        return IconBuilderCoroutine(
            flows,
            dumb,
            starMode,
            axixPath,
            continuation
        )
    }

    override fun invoke(coroutineScope: CoroutineScope3, continuation: TaskContinuation<Unit>): Any? {
        return (create(coroutineScope, continuation) as IconBuilderCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(any: Any?): Any? {
        val coroutineSingletons = CoroutineMarkers.suspended()
        if (this.label == 0) {
            ResultKt2.throwOnFailure(any)
            try {
                val collectableFlow = flows[dumb]
                val i = dumb
                val producerScope = axixPath
                val coroutineSingletons2 = coroutineSingletons
                this.label = 1
                if (collectableFlow.collect(
                        IndexedCollector(producerScope, i),
                        this
                    ) == coroutineSingletons2
                ) {
                    return coroutineSingletons2
                }
            } catch (th: Throwable) {
                if (starMode.decrementAndGet() == 0) {
                    ChannelSendKt2.handleSend(axixPath, null, 1, null)
                }
                throw th
            }
        } else if (this.label != 1) {
            throw IllegalStateException(
                TextDecoder.decode("", (Seeds.value() xor 0xffffb572.toInt()).toShort())
            )
        } else {
            try {
                ResultKt2.throwOnFailure(any)
            } catch (th: Throwable) {
                if (starMode.decrementAndGet() == 0) {
                    ChannelSendKt2.handleSend(axixPath, null, 1, null)
                }
                throw th
            }
        }
        if (starMode.decrementAndGet() == 0) {
            ChannelSendKt2.handleSend(axixPath, null, 1, null)
        }
        return Unit
    }
}
