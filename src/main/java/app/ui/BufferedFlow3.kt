/*
 * Passes upstream items to a ChunkingCollector that shares a Holder2 with this class, then emits
 * whatever the holder still holds once upstream completes. dispatch lets a caller start collect by
 * integer code.
 */
package app.ui

import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class BufferedFlow3(
    private val upstream: CollectableFlow,
    private val size: Int
) : CollectableFlow {

    override suspend fun collect(downstream: FlowCollector) {
        // Read only after upstream.collect returns; a null value means nothing is left to emit.
        val holder = Holder2<ArrayList<Any?>>()

        upstream.collect(
            ChunkingCollector(
                size = size,
                downstream = downstream,
                holder = holder
            )
        )

        // flush final
        holder.value?.let {
            downstream.emit(it)
        }
    }

    override fun dispatch(code: Int, vararg args: Any?): Any? =
        when (code % (0x866613cd.toInt() xor SlotStore.slot1())) {
            476 -> {
                val downstream = args[0] as FlowCollector
                @Suppress("UNCHECKED_CAST")
                val continuation = args[1] as Continuation<Unit>
                // Runs collect in the caller's frame with the given continuation and returns its
                // result, or COROUTINE_SUSPENDED if it suspends.
                suspend { collect(downstream) }.startCoroutineUninterceptedOrReturn(continuation)
            }

            else -> null
        }
}
