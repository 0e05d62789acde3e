/*
 * Turns a suspending producer into a pull-based Iterator. hasNext resumes the producer until it
 * either hands over one value through yieldValue or a non-empty iterator through yieldAll, or
 * completes through resumeWith. The state field links both sides, and pendingContinuation holds
 * the suspended producer between pulls.
 */
package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

class IteratorCoroutine<T> : YieldScope<T>(), Iterator<T>, Continuation<Unit> {
    @JvmField
    var nextIterator: Iterator<T>? = null

    @JvmField
    var nextValue: T? = null

    // 0: not ready, 1: iterator not ready, 2: iterator ready, 3: value ready, 4: done, 5: failed
    @JvmField
    var state: Int = 0

    /**
     * Each yield call sets this when it suspends, and hasNext clears it just before resuming, so
     * it must be non-null whenever hasNext has to resume.
     */
    var pendingContinuation: Continuation<Unit>? = null

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    /**
     * A failed producer rethrows here, out of the resume call in hasNext, which leaves state at 5.
     */
    override fun resumeWith(result: Result<Unit>) {
        result.getOrThrow()
        state = 4
    }

    /**
     * For example, a producer that yields 1 and then calls yieldAll on [2,3] moves state through
     * 3, 0, 2, 1, 2, 1; once [2,3] is exhausted, hasNext resumes it to completion, reaches 4 and
     * returns false.
     */
    override fun hasNext(): Boolean {
        while (true) {
            when (state) {
                0 -> {}
                1 -> {
                    if (nextIterator!!.hasNext()) {
                        state = 2
                        return true
                    } else {
                        nextIterator = null
                    }
                }
                4 -> return false
                2, 3 -> return true
                else -> throw exceptionalState()
            }

            // Marking the state as failed before resuming means that a throwing producer leaves
            // state 5 behind rather than a stale ready state.
            state = 5
            val step = pendingContinuation!!
            pendingContinuation = null
            step.resume(Unit)
        }
    }

    override fun next(): T {
        when (state) {
            // Callers may skip hasNext, because this path runs it first and throws
            // NoSuchElementException when nothing is left.
            0, 1 -> return nextNotReady()
            2 -> {
                state = 1
                return nextIterator!!.next()
            }
            3 -> {
                state = 0
                @Suppress("UNCHECKED_CAST")
                val result = nextValue as T
                // Clearing the field drops the reference to the value just handed out.
                nextValue = null
                return result
            }
            else -> throw exceptionalState()
        }
    }

    private fun nextNotReady(): T {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        return next()
    }

    /**
     * State 4 gives NoSuchElementException and state 5 gives IllegalStateException; any other
     * state gives an IllegalStateException whose message ends with the state number.
     */
    private fun exceptionalState(): Throwable = when (state) {
        4 -> NoSuchElementException()
        5 -> {
            val failedKeyA = (FailedStateSeed.value() xor -0x3ae2).toShort()
            val failedKeyB = (FailedStateSeed.value() xor -0x40f3).toShort()
            IllegalStateException(PairKeyDecoder.decode("", failedKeyA, failedKeyB))
        }
        else -> {
            // Builds the message prefix from its encoded form
            val stateKey = (UnexpectedStateSeed.value() xor 0x3ac6).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var count = 0
            while (cursor.hasMore()) {
                val code = cursor.nextCode()
                val codec = CharCodec.forCode(code)
                codes[count] = codec.encode(stateKey + stateKey + count + codec.decode(code))
                count++
            }
            IllegalStateException(String(codes, 0, count) + state)
        }
    }

    override suspend fun yieldValue(value: T) {
        nextValue = value
        state = 3
        return suspendCoroutineUninterceptedOrReturn { c ->
            pendingContinuation = c
            COROUTINE_SUSPENDED
        }
    }

    override suspend fun yieldAll(iterator: Iterator<T>) {
        // An empty iterator returns without suspending, so the producer simply carries on.
        if (!iterator.hasNext()) return
        nextIterator = iterator
        state = 2
        return suspendCoroutineUninterceptedOrReturn { c ->
            pendingContinuation = c
            COROUTINE_SUSPENDED
        }
    }
}
