/*
 * Builds a cancellation exception whose message is the given value placed between two generated
 * text parts, and which skips capturing a stack trace. The companion's buildMessage produces the
 * message before the superclass constructor runs.
 */
package app.ui

import java.util.concurrent.CancellationException

internal class ExpiredCancellationException(value: Long) :
    CancellationException(buildMessage(value)) {
    /**
     * Assigns the array from EmptyStackTraceKt.get() and does not call super, so no current call
     * stack is captured when the exception is created.
     */
    override fun fillInStackTrace(): Throwable {
        stackTrace = EmptyStackTraceKt.get()
        return this
    }

    companion object {
        /**
         * Decodes a prefix, appends the value and decodes a suffix; each decoding loop maps code
         * points through CharCodec using keys derived from ExceptionSeed.
         */
        private fun buildMessage(value: Long): String {
            val first = (ExceptionSeed.value xor 0xffffee92.toInt()).toShort()
            val second = (ExceptionSeed.value xor 0xfffff6a9.toInt()).toShort()
            val prefixCodes = IntArray("".length)
            val prefixReader = CodePointReader("")
            var prefixCount = 0
            while (prefixReader.hasNext()) {
                val codePoint = prefixReader.next()
                val codec = CharCodec.of(codePoint)
                // Each prefix code point is shifted by first + its index - second, so the shift
                // grows by one per position.
                prefixCodes[prefixCount] = codec.codePointOf(first + prefixCount + codec.valueOf(codePoint) - second)
                prefixCount++
            }
            val builder = StringBuilder(String(prefixCodes, 0, prefixCount)).append(value)
            val third = (ExceptionSeed.value xor 0xffff862f.toInt()).toShort()
            val fourth = (ExceptionSeed.value xor 0xffffb854.toInt()).toShort()
            val suffixCodes = IntArray("".length)
            val suffixReader = CodePointReader("")
            var suffixCount = 0
            while (suffixReader.hasNext()) {
                val codePoint = suffixReader.next()
                val codec = CharCodec.of(codePoint)
                val numeric = codec.valueOf(codePoint)
                // The key entry cycles with the index: with four KeyTable values, index 5 uses
                // values[1], xored with third + third + 5 * fourth.
                suffixCodes[suffixCount] = codec.codePointOf(
                    (KeyTable.values[suffixCount % KeyTable.values.size] xor (third + third + suffixCount * fourth)) +
                        numeric
                )
                suffixCount++
            }
            return builder.append(String(suffixCodes, 0, suffixCount)).toString()
        }
    }
}
