/*
 * Combines several flows into one. collect runs a boundary check, then passes the collector, the
 * source flows, a continuation factory and the wrapped transform to
 * FlowOperatorsKt6.combineInternal. invokeMember exposes collect under a numeric id.
 */
package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal class MergedFlow(
    private final val flows: Array<CollectableFlow<Any?>>,
    private final val transform: (Array<Any>, Continuation<Unit>?) -> Any
) : CollectableFlow<Any?> {
    public override suspend fun collect(collector: ValueCollector<Any?>) {
        val factory = ContinuationFactory2.create();
        BoundaryValidator.check();
        FlowOperatorsKt6.combineInternal(
            collector,
            this.flows,
            factory,
            SuspendAction15(this.transform, null)
        );
    }

    // Member ids are reduced by a runtime seed before they select a branch.
    public override fun invokeMember(id: Int, vararg args: Any?): Any? {
        // Any id that reduces to a value other than 476 returns null without collecting.
        return when (id % (0x866613cd.toInt() xor SlotStore.seedValue())) {
            476 -> {
                val collector = args[0] as ValueCollector<Any?>;
                val continuation = args[1] as Continuation<Unit>;
                val body: suspend () -> Unit = { collect(collector) };
                // Starts collect directly in the caller's continuation, so the result is either
                // the suspension marker or the finished value.
                body.startCoroutineUninterceptedOrReturn(continuation)
            }
            else -> null
        }
    }
}
