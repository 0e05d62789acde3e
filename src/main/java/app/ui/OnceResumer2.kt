/*
 * Bridges a Consumer callback to a Continuation2 so that the continuation resumes at most once.
 * The inherited AtomicBoolean flips from false to true on the first accept, and later values are
 * dropped.
 */
package app.ui

import java.util.concurrent.atomic.AtomicBoolean
import java.util.function.Consumer

class OnceResumer2<T>(@JvmField val continuation: Continuation2<T>) : AtomicBoolean(false), Consumer<T> {
    override fun accept(value: T) {
        // compareAndSet lets only the first caller resume, even when accept runs on several
        // threads at once.
        if (compareAndSet(false, true)) {
            continuation.resumeWith(Results.success(value))
        }
    }

    override fun toString(): String {
        val start = (ResumerKey.value() xor 0x32cf).toShort()
        val step = (ResumerKey.value() xor 0x1208).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var length = 0
        while (reader.hasMore()) {
            val point = reader.nextCodePoint()
            val codec = CharCodec.forCodePoint(point)
            codes[length] = codec.fromCode(
                codec.toCode(point) - (KeyTable.KEYS[length % KeyTable.KEYS.size].toInt() xor (length * step + start))
            )
            length++
        }
        val prefix = String(codes, 0, length)
        // Appends the flag, which is true once resumed, and a closing parenthesis after a prefix
        // built from KeyTable-shifted code points.
        return StringBuilder(prefix).append(get()).append(')').toString()
    }
}
