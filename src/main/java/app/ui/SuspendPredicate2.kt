/*
 * Counts values that match a suspend predicate by incrementing stateHolder.count, and exposes emit
 * to non-suspending callers through dispatch.
 */
package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class SuspendPredicate2<T>(
    private val predicate: suspend (T) -> Boolean,
    private val stateHolder: StateHolder
) : SequenceVisitor<T> {
    override suspend fun emit(value: T) {
        if (predicate(value)) {
            stateHolder.count++
        }
    }

    /**
     * Only reduced slot 4805 is handled; it expects the value and then a Continuation, and any
     * other slot returns null.
     */
    override fun dispatch(slot: Int, vararg input: Any?): Any? =
        when (slot % (0x866613cd.toInt() xor SlotStore.currentSlot())) {
            4805 -> {
                @Suppress("UNCHECKED_CAST")
                val value = input[0] as T
                @Suppress("UNCHECKED_CAST")
                val continuation = input[1] as Continuation<Unit>
                // Runs emit with the caller's continuation; may return COROUTINE_SUSPENDED
                suspend { emit(value) }.startCoroutineUninterceptedOrReturn(continuation)
            }
            else -> null
        }
}
