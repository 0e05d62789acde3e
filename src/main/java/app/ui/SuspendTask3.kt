/*
 * Coroutine body that calls owner.suspendWith with args and block, written as a label-driven state
 * machine. Label 0 checks the incoming result, moves to label 1 and calls suspendWith with itself
 * as the continuation. If that call suspends, the suspended marker is returned, and a later resume
 * enters label 1. If it does not suspend, the body finishes at once with Unit. Any other label
 * throws IllegalStateException.
 */
package app.ui

import kotlin.coroutines.Continuation

class SuspendTask3(
    val owner: ComposeState,
    val args: FlowSource,
    val block: Function0<Unit>,
    completion: Continuation<SuspendTask3>?
) : SuspendLambdaBase2(2, completion), Function2<CoroutineScope3, Continuation<Unit>, Any?> {
    var label: Int = 0

    /**
     * Builds a fresh instance for the new completion with the same captured owner, args and block;
     * the scope value is not stored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SuspendTask3(owner, args, block, completion as Continuation<SuspendTask3>) as Continuation<Unit>
    }

    override fun invoke(scope: CoroutineScope3, completion: Continuation<Unit>): Any? {
        // Each invocation runs on a new instance from create, so its label starts at 0.
        return (create(scope, completion) as SuspendTask3).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSuspension.coroutineSuspended()
        when (label) {
            0 -> {
                ResultKt2.getOrThrow(result)
                // The label is set before the call, so a resumption after suspension takes the
                // label 1 branch instead of calling suspendWith again.
                label = 1
                if (owner.suspendWith(
                        args,
                        block,
                        this as Continuation<Unit>
                    ) === suspended
                ) {
                    return suspended
                }
            }
            1 -> {
                // On resume, getOrThrow rethrows a failure delivered to the continuation;
                // otherwise execution falls through to return Unit.
                ResultKt2.getOrThrow(result)
            }
            else -> {
                // decodes the error message code point by code point
                val s = (SeededRandom.seedB() xor 0xffffde6a.toInt()).toShort()
                val codes = IntArray("".length)
                val cursor = StringCursor("")
                var i = 0
                while (cursor.hasNext()) {
                    val code = cursor.nextCode()
                    val entry =
                        CharDecoder.entry(code)
                    codes[i] = entry.decode(s + s + s + i + entry.offset(code))
                    i += 1
                }
                throw IllegalStateException(String(codes, 0, i))
            }
        }
        return Unit
    }
}
