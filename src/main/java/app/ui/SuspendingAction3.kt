/*
 * Suspend lambda whose body dispatches eventValue to a StateStore receiver, using the default
 * clock. invoke copies the lambda bound to the given store through create and runs the copy's
 * body, so the original instance is never mutated and can be invoked many times. The body throws
 * IllegalStateException if entered with a nonzero state, and otherwise returns Unit.
 */
package app.ui

import kotlin.coroutines.Continuation

internal class SuspendingAction3(
    private val eventValue: Long,
    continuation: Continuation<*>?
) : SuspendLambda(
    2,
    continuation as Continuation<Any?>?
), Function2<StateStore, Continuation<Unit>, Any?> {

    /**
     * Nothing in this class changes the label from 0, so a nonzero value only arises from outside
     * code.
     */
    private var state = 0
    private var receiver: Any? = null

    override fun invoke(
        stateStore: StateStore,
        continuation: Continuation<Unit>
    ): Any? {
        // The cast holds because create always returns a SuspendingAction3.
        return (create(stateStore, continuation) as SuspendingAction3)
            .invokeSuspend(Unit)
    }

    override fun create(
        obj: Any?,
        continuation: Continuation<*>?
    ): Continuation<Unit> {
        // The copy carries the same eventValue and takes the store as its receiver.
        val action = SuspendingAction3(eventValue, continuation)
        action.receiver = obj
        return action as Continuation<Unit>
    }

    override fun invokeSuspend(obj: Any?): Any? {
        // The result is discarded because the body has no suspension point that would need it.
        CoroutineSuspension.coroutineSuspended()
        if (state != 0) {
            // Decodes the obfuscated error message
            val key = (SeedGenerator2.nextState() xor 0x4539).toShort()
            // The character value adds the first key and the index, then subtracts this second
            // key.
            val offsetKey = (SeedGenerator2.nextState() xor 0x74b4).toShort()
            val chars = IntArray("".length)
            val cursor = StringCursor("")
            var i = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.nextCodePoint()
                val decoder = CharDecoder.of(codePoint)
                chars[i] = decoder.toChar(key + i + decoder.offset(codePoint) - offsetKey)
                i++
            }
            val message = String(chars, 0, i)
            throw IllegalStateException(message)
        }
        // A failed resume value is rethrown before dispatch; after that the receiver must be the
        // StateStore set by create, or the cast throws.
        ResultKt2.throwOnFailure(obj)
        (receiver as StateStore).dispatchEvent(eventValue, Clock.getDefault())
        return Unit
    }
}
