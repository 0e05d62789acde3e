/*
 * Property reference that takes no arguments and whose name and signature strings are built at
 * construction from seed-derived values. get reads the value from the receiver after casting it to
 * ValueProvider3.
 */
package app.ui

import kotlin.jvm.internal.PropertyReference0Impl

internal class ValueGetter(receiver: Any?) : PropertyReference0Impl(
    receiver,
    ValueProvider3::class.java,
    run {
        val s1: Short = ((MaskSource.seed() xor -822/*-0x336*/).toShort())
        val chars = IntArray("".length)
        val cursor = StringCursor("")
        var i = 0
        while (cursor.hasNext()) {
            val i1 = cursor.nextCodePoint()
            val entry = CharCodec.lookup(i1)
            // Each character is its code point's CharCodec offset minus the seed XORed with its
            // index.
            chars[i] = entry.decode(entry.offset(i1) - (s1.toInt() xor i))
            i++
        }
        String(chars, 0, i)
    },
    StringDecoderX.decode("", (PcgRandomKeys.seed() xor -3705/*-0xe79*/).toShort()),
    0
) {
    override fun get(): Any {
        // The cast throws when the receiver is not a ValueProvider3.
        return (receiver as ValueProvider3).getValue()
    }
}
