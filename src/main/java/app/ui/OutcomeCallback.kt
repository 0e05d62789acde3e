/*
 * Adapts an Android OutcomeReceiver to a continuation, resuming it with either the result or a
 * failure wrapping the error. The inherited AtomicBoolean starts false and is set by
 * compareAndSet, so only the first callback resumes the continuation and any later one is ignored.
 */
package app.ui

import android.os.OutcomeReceiver
import java.util.concurrent.atomic.AtomicBoolean

class OutcomeCallback<R, E : Throwable>(
    continuation: Continuation<in R>
) : AtomicBoolean(false), OutcomeReceiver<R, E> {

    val continuation: Continuation<R> = continuation as Continuation<R>

    override fun toString(): String {
        val maskKey = (SeedSource3.seed() xor 0x3a12).toShort()
        val decodeKey = (SeedSource3.seed() xor 0x24f5).toShort()

        val encrypted = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasMore()) {
            val code = cursor.nextCodePoint()
            val mask = CharDecoder.of(code)
            encrypted[index] = mask.decode(maskKey + index + mask.offset(code) - decodeKey)
            index++
        }

        val decrypted = String(encrypted, 0, index)
        // Appends the current delivered flag, which is true once resumed, and a closing
        // parenthesis to the string built by the loop.
        return StringBuilder(decrypted).append(get()).append(')').toString()
    }

    override fun onError(error: E) {
        if (compareAndSet(false, true)) {
            continuation.resumeWith(Result.of(ResultKt.createFailure(error)))
        }
    }

    override fun onResult(result: R) {
        if (compareAndSet(false, true)) {
            continuation.resumeWith(Result.of(result))
        }
    }
}
