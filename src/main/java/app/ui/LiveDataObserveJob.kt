/*
 * Defines a one-shot suspend lambda that connects a LiveData to a MediatorData. On its first run
 * it adds the data as a source of the target, with an observer that forwards values, and returns a
 * LiveDataCollector2 holding both. invoke creates a fresh job for each call and runs it
 * immediately. Running the same job a second time throws. The companion functions contain the
 * forwarding step the observer performs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.lifecycle.LiveData
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class LiveDataObserveJob(
    private val target: MediatorData,
    private val data: LiveData<Any>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<CoroutineScope3, Continuation<LiveDataCollector2>, Any?> {
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LiveDataObserveJob(
            this.target,
            this.data,
            completion as Continuation<Any?>
        ) as Continuation<Unit>
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        COROUTINE_SUSPENDED
        // The body never suspends, so any label other than 0 means the job was entered again, and
        // that is rejected.
        if (this.label != 0) {
            throw IllegalStateException(
                PairKeyDecoder.decode(
                    "",
                    (RuntimeSeed.value() xor 0x7158).toShort(),
                    (RuntimeSeed.value() xor 0x456d).toShort()
                )
            )
        } else {
            ResultKt2.throwOnFailure(result)
            val observer = ValueProducer(this.target, 0)
            this.target.addSource(this.data, ObserverAdapter(observer))
            // The returned collector pairs the source with the target it now feeds.
            return LiveDataCollector2(this.data, this.target)
        }
    }

    override fun invoke(
        p1: CoroutineScope3,
        p2: Continuation<LiveDataCollector2>
    ): Any? {
        return (this.create(p1, p2) as LiveDataObserveJob).invokeSuspend(Result.success(Unit))
    }

    companion object {
        // Observer body: forwards each source value to the target.
        @JvmStatic
        fun applyValue(target: MediatorData, value: Any?): Unit {
            target.setValue(value)
            return Unit
        }

        @JvmStatic
        fun applyValueAccessor(target: MediatorData, value: Any?): Unit {
            return applyValue(target, value)
        }
    }
}
