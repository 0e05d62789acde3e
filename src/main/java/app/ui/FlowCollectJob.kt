/*
 * Runs a suspend lambda as a state machine that collects a Flow2<Int> into a ValueSink through a
 * TakeFlow collector. create stores the sink given to invoke as scope. invokeSuspend then branches
 * on label: label 0 starts collecting, label 1 resumes after a suspension, and any other label
 * throws. No path through it returns a value normally.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class FlowCollectJob(
    private val flow: Flow2<Int>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<ValueSink<in EmittedValue>, Continuation<Unit>, Any?> {
    /**
     * 0 means collection has not started. 1 means it resumed after flow.collect suspended. Any
     * other value goes to the error branch.
     */
    private var label = 0
    private var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val job = FlowCollectJob(flow, completion as Continuation<Any?>)
        job.scope = value
        return job as Continuation<Unit>
    }

    override fun invoke(
        p1: ValueSink<in EmittedValue>,
        p2: Continuation<Unit>
    ): Any? {
        // Each call builds a fresh job, so the stored scope and label are not shared between
        // invocations.
        return (create(p1, p2) as FlowCollectJob)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt2.throwOnFailure(result)
                val coroutine = this.scope as ValueSink<in EmittedValue>
                val collector = TakeFlow(BooleanHolder(), coroutine)
                // The label is set before collect is called, so a suspension resumes in branch 1
                // instead of starting collection again.
                label = 1
                if (flow.collect(collector, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }

            1 -> {
                // After resuming, a failed result is rethrown here. Otherwise control falls
                // through to the final throw.
                ResultKt2.throwOnFailure(result)
            }

            else -> {
                val seed = StateSeed.value()
                val mask = ((-12132).inv() and seed or (seed.inv() and 0x2f63.inv())).toShort()
                val codes = IntArray("".length)
                val cursor = StringCursor("")
                var count = 0
                while (cursor.hasNext()) {
                    val c = cursor.nextCode()
                    val shifter = CharShifter.of(c)
                    val code = shifter.codeOf(c)
                    val key = KeyTable.keys[count % KeyTable.keys.size]
                    // table key mixed with twice the mask plus the position, then added to the code
                    codes[count] = shifter.charOf((key.toInt() xor (mask + mask + count)) + code)
                    count++
                }
                throw IllegalStateException(String(codes, 0, count))
            }
        }
        // collecting never completes normally
        throw NothingValueException()
    }
}
