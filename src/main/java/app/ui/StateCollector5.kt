/*
 * Drains pending requests for the picker's target. After each successful compareAndSet of a
 * request's next range, it resumes one continuation taken from the end of the queue. It then
 * settles the picker's current value and passes the fetched state to consumer.
 */
package app.ui

import kotlin.coroutines.resume

class StateCollector5(
    val picker: Pickable,
    val consumer: StateTarget,
    val stateSource: FloatSpecProvider
) : Function0<Any?> {
    override fun invoke(): Any? {
        invokeUnsafe()
        return Unit
    }

    fun invokeUnsafe() {
        val target = Pickable.of(picker)
        // The loop stops when the queue empties or when a non-null range fails compareAndSet; a
        // null range still resumes a request.
        while (ContinuationQueue.requests(target).size() != 0) {
            val next = (ContinuationQueue.requests(target).take() as ArityFunction).next()
                .invoke() as FloatRange2?
            if (next != null && !Pickable.compareAndSet(
                    picker,
                    next,
                    0L,
                    1,
                    null
                )
            ) {
                break
            }
            (ContinuationQueue.requests(target)
                .removeAt(ContinuationQueue.requests(target).size() - 1) as ArityFunction)
                .continuation().resume(Unit)
        }
        // An active picker's current value is swapped in the same way, and on success the picker
        // is cleared with false.
        if (Pickable.isActive(picker)) {
            val maybeTarget = Pickable.current(picker)
            if (maybeTarget != null && Pickable.compareAndSet(
                    picker,
                    maybeTarget,
                    0L,
                    1,
                    null
                )
            ) Pickable.clear(
                picker,
                false
            )
        }
        consumer.apply(
            Pickable.fetch(
                picker,
                stateSource
            )
        )
    }
}
