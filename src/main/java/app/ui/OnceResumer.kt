/*
 * Adapts a Continuation to Callback2 so that only the first accept resumes it. The object is
 * itself the AtomicBoolean flag, which becomes true once a resume has taken place.
 */
package app.ui

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation

internal class OnceResumer<T>(val continuation: Continuation<T>) :
    AtomicBoolean(false),
    Callback2<T> {
    override fun accept(value: T) {
        // compareAndSet changes false to true atomically. If several threads call accept, exactly
        // one resumes and the other values are dropped without notice.
        if (compareAndSet(false, true)) {
            this.continuation.resumeWith(Result.success(value))
        }
    }

    override fun toString(): String {
        val s = (ResumerSeed.value() xor 0x4908).toShort()
        val s1 = (ResumerSeed.value() xor 0x498e).toShort()
        // decodes the obfuscated prefix code point by code point
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var i = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val mapper = CharMapper.of(codePoint)
            val offset = mapper.toIndex(codePoint)
            codes[i] = mapper.fromIndex((KeyTable.keys[i % KeyTable.keys.size] xor s + s + i * s1) + offset)
            i++
        }
        val prefix = String(codes, 0, i)
        // Appends the flag's value, which is true after a resume, and then a closing parenthesis.
        return StringBuilder(prefix).append(get()).append(')').toString()
    }
}
