/*
 * Defines a cancellation exception that keeps a reference to its owner. Its message is built one
 * code point at a time when it is constructed, and a stack trace is captured only in debug runs.
 */
package app.ui

import java.util.concurrent.CancellationException

internal class AbortFlowException(
    @JvmField @Transient val owner: Any
) : CancellationException(
    // The message is decoded from an encoded literal at runtime.
    run {
        val seed = (StringKeys.seed() xor 0xfffffdc2.toInt()).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasMore()) {
            val codePoint = reader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            val value = codec.decode(codePoint)
            val key = KeyTable.values[index % KeyTable.values.size]
            val mask = seed + seed + index
            // Each output value is the decoded input plus (twice the seed plus the index) XORed
            // with a key, where the key cycles through the table by index.
            codePoints[index] = codec.encode((mask xor key.toInt()) + value)
            index++
        }
        String(codePoints, 0, index)
    }
) {

    override fun fillInStackTrace(): Throwable {
        // Outside debug runs the trace stays empty, so no frames are captured.
        return if (DebugRuntime.isDebug) super.fillInStackTrace()
        else this.also {
            stackTrace = emptyArray()
        }
    }
}
