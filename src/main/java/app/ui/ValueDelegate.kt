/*
 * Property reference bound to a receiver, with a name built at construction and a value read
 * through ValueProvider3.getValue.
 */
package app.ui

class ValueDelegate(receiver: Any?) : PropertyReference0Impl(
    receiver, ValueProvider3::class.java,
    run {
        // The property name is decoded at runtime, code point by code point.
        val key = (SeedSource2.seed() xor 0xffffc3de.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var length = 0
        while (reader.hasNext()) {
            val c = reader.next()
            val codec = GlyphCodec.of(c)
            // Each code point is shifted back by the key xored with its index.
            codes[length] = codec.encode(codec.decode(c) - (key.toInt() xor length))
            length++
        }
        String(codes, 0, length)
    },
    KeyTable.decodeText("", (SeedSource3.seed() xor 0xffff93a8.toInt()).toShort()),
    0
) {
    // A receiver that is not a ValueProvider3 fails this cast.
    override fun get(): Any? = (receiver as ValueProvider3).getValue()
}
