/*
 * Adapts a Future into a Handle. Disposing it cancels the task without interrupting a run already
 * in progress, and toString labels the future with a decoded prefix.
 */
package app.ui

import java.util.concurrent.Future

internal class FutureJob(private val future: Future<*>) : Handle {
    override fun toString(): String {
        // Decodes the prefix character by character.
        val key = (JobSeed.seed() xor 0xffffadc1.toInt()).toShort()
        val encoded = ""
        val codes = IntArray(encoded.length)
        val reader = CodePointReader(encoded)
        var count = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val transform = CharTransform.of(code)
            // Each code point is shifted down by the key plus its position before being encoded
            // again.
            codes[count] = transform.encode(transform.decode(code) - (key + count))
            count++
        }
        val prefix = String(codes, 0, count)
        return "$prefix$future]"
    }

    override fun dispose() {
        future.cancel(false)
    }
}
