/*
 * Implements a suspending block as a hand-written state machine. invoke makes a fresh copy through
 * create, stores the collector on it and starts it with a success result. At label 0 it builds a
 * factory for arrays sized to the number of flows and a LayoutChangeTransformBlock around
 * argument, sets label to 1 and hands everything to combineFlows. If that call suspends,
 * resumption re-enters at label 1, which only rethrows a failed result; any other label throws
 * IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

// Suspend block that combines the flows in [delegate] and hands the latest values to [argument].
class LayoutChangeFlowBlock(
    val delegate: Array<out Flow2<*>>,
    val argument: (FlowCollector<Any?>, Array<Any?>, Continuation<Unit>) -> Any?,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<FlowCollector<Any?>, Continuation<Unit>, Any?> {
    /**
     * Resume point: 0 before the combine call, 1 after it.
     */
    var label = 0
    var flowCollector: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each invoke gets its own instance, so label and collector are never shared between
        // collections.
        val block = LayoutChangeFlowBlock(delegate, argument, completion as Continuation<Any?>)
        block.flowCollector = value
        return block
    }

    override fun invoke(collector: FlowCollector<Any?>, completion: Continuation<Unit>): Any? {
        return (create(collector, completion) as LayoutChangeFlowBlock).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                val collector = flowCollector as FlowCollector<Any?>?
                val arrayFactory = { arrayOfNulls<Any?>(delegate.size) }
                val transform = LayoutChangeTransformBlock(argument, null)
                // Label is set before the call, so resuming after a suspension skips the combine
                // step instead of starting it again.
                label = 1
                val combined = FlowOperatorsKt6.combineFlows(collector, delegate, arrayFactory, transform, this)
                if (combined === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                result.getOrThrow()
            }
            else -> {
                val seed = (FlowSeedSource.seed() xor 0xffff9ade.toInt()).toShort()
                val codes = IntArray("".length)
                val cursor = CodePointCursor("")
                var index = 0
                while (cursor.hasNextCodePoint()) {
                    val codePoint = cursor.nextCodePoint()
                    val mapper = CharMapper.forCodePoint(codePoint)
                    val offset = mapper.toOffset(codePoint)
                    codes[index] = mapper.fromOffset(offset - (seed + seed + seed + index))
                    index++
                }
                throw IllegalStateException(String(codes, 0, index))
            }
        }
        return Unit
    }
}
