/*
 * Forwards collection of a source flow through a numeric dispatch. collect suspends and hands its
 * collector and continuation to handleCall. When the code's remainder selects the collect route,
 * handleCall starts a coroutine that collects the source through a SuspendWrapper4 around that
 * collector. dispatch exposes the same routing to outside callers, and codes that match no route
 * return null.
 */
package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class CollectorWrapper5(
    private val source: CollectableFlow<Any?>
) : CollectableFlow<Any?> {

    // Routes calls by the remainder of the given code; only the collect route is handled.
    private fun handleCall(fn: Int, vararg args: Any?): Any? =
        when (fn % (0x866613cd.toInt() xor DispatchSeeds.seed())) {
            476 -> {
                @Suppress("UNCHECKED_CAST")
                val collector = args[0] as ValueCollector<Any?>
                @Suppress("UNCHECKED_CAST")
                val continuation = args[1] as Continuation<Unit>
                val body: suspend () -> Unit = {
                    source.collect(
                        SuspendWrapper4(
                            observer = collector
                        )
                    )
                }
                // Starting the body uninterceptedly on the caller's continuation lets it either
                // finish in place and return its result, or suspend and later resume the suspended
                // collect.
                body.startCoroutineUninterceptedOrReturn(continuation)
            }
            else -> null
        }

    override suspend fun collect(collector: ValueCollector<Any?>) {
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            handleCall(319340, collector, continuation)
        }
    }

    override fun dispatch(fn: Int, vararg args: Any?): Any? {
        return handleCall(fn, *args)
    }
}
