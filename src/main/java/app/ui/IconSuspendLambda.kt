/*
 * Turns a three-argument suspend call into a resumable state machine that forwards a collector and
 * two array elements to owner. invoke copies the lambda with the given continuation, fills scope
 * and args, and starts invokeSuspend at label 0.
 */
package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.functions.Function3

/**
 * Suspend lambda that hands the collector and the first two values of the argument array to [owner].
 */
class IconSuspendLambda(
    completion: Continuation<Any?>?,
    @JvmField val owner: QuadFunction<FlowCollector<Any?>, Any?, Any?, Continuation<Any?>, Any?>,
) : SuspendLambda(3, completion), Function3<FlowCollector<Any?>, Array<Any?>, Continuation<Any?>?, Any?> {
    @JvmField
    var scope: FlowCollector<Any?>? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var args: Array<Any?>? = null

    override fun invoke(
        p1: FlowCollector<Any?>,
        p2: Array<Any?>,
        p3: Continuation<Any?>?,
    ): Any? {
        // A new instance is made for each invoke, so the scope and args of one call are never
        // shared with another.
        val instance = IconSuspendLambda(p3, owner)
        instance.scope = p1
        instance.args = p2
        return instance.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val a = args as Array<Any?>
                // label is set to 1 before owner is called. If owner suspends, resumption enters
                // the second branch, which only checks the result.
                label = 1
                CollectStateHolder.enter(6)
                // a must hold at least two elements; a shorter array fails here with an index
                // error.
                val r = owner.invoke(scope!!, a[0], a[1], this)
                CollectStateHolder.enter(7)
                if (r === suspended) return suspended
            }

            1 -> {
                ResultKt.throwOnFailure(result)
            }

            else -> {
                val key = (Constants.slot1() xor 0x4501).toShort()
                val codes = IntArray("".length)
                val scanner = CodePointScanner("")
                var index = 0
                while (scanner.hasNext()) {
                    val c = scanner.next()
                    val mapper = GlyphMapper.of(c)
                    codes[index] = mapper.charAt(mapper.indexOf(c) - (key + index))
                    index++
                }
                throw IllegalStateException(String(codes, 0, index))
            }
        }
        return Unit
    }
}
