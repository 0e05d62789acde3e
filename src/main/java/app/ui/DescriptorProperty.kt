/*
 * Property reference over KeyEventHelper whose name and signature are computed once, when the
 * object is initialised, from seeded values. Reading the property on a wrapper returns
 * KeyEventHelper's description of its key event.
 */
package app.ui

internal object DescriptorProperty : MenuPropertyReference(
    KeyEventHelper::class.java,
    run {
        val seed = (SeedSource.value() xor 0x5148).toShort()
        val codes = IntArray("".length)
        val cursor = CodePointCursor("")
        var count = 0
        while (cursor.hasMore()) {
            val code = cursor.next()
            val codec = GlyphCodec.of(code)
            // Each code point moves back, inside its own codec's offset space, by the seed plus
            // its position.
            codes[count] = codec.fromOffset(codec.toOffset(code) - (seed + count))
            count++
        }
        String(codes, 0, count)
    },
    DigestHelper.decode(
        "",
        (SaltSource.value() xor 0xffff80cd.toInt()).toShort(),
        (SaltSource.value() xor 0xffffd310.toInt()).toShort()
    ),
    1
) {
    // A receiver that is not a KeyEventWrapper fails the cast and throws.
    override fun get(receiver: Any?): Any? = KeyEventHelper.describe((receiver as KeyEventWrapper).keyEvent)
}
