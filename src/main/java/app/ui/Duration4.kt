/*
 * Wraps a signed Long made from an amount times a direction. It exposes the value's sign mode and
 * absolute size, and prints the raw number after a computed prefix and before a closing
 * parenthesis.
 */
package app.ui

import kotlin.math.abs

@JvmInline
value class Duration4 internal constructor(
    private val raw: Long,
) {
    constructor(amount: Int, direction: Int = SignMode.Default) : this((amount * direction).toLong())

    val sign: Int
        get() = when (raw > 0L) {
            true -> SignMode.Positive
            false -> SignMode.Default
        }

    val magnitude: Int
        get() = abs(raw.toInt())

    override fun toString(): String {
        val key = (StringKey.value() xor 0xfffff5a9.toInt()).toShort()
        val step = (StringKey.value() xor 0xffffef69.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var i = 0
        while (reader.hasNext()) {
            val c = reader.next()
            val codec = CharCodec.of(c)
            codes[i] = codec.fromIndex(codec.toIndex(c) - (i * step xor key.toInt()))
            i++
        }
        val prefix = String(codes, 0, i)
        return StringBuilder(prefix).append(raw).append(')').toString()
    }
}
