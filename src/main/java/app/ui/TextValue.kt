/*
 * Wraps a String and provides three shared instances that are built when the companion is first
 * initialized, each from a string computed with mask-derived or salt-derived keys.
 */
package app.ui

class TextValue (val text: String) {
    companion object Defaults5 {
        // Decoded from an obfuscated literal when the class is initialized.
        val primary: TextValue = run {
            // Each character is shifted by three times the salt plus its position, so at index 2
            // the offset grows by 3 * salt + 2.
            val salt = (SaltProvider.salt() xor 0xffff9295.toInt()).toShort()
            // The array is sized by the source's char count, and String(codePoints, 0, index)
            // keeps only the index entries that were written.
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                codePoints[index] = codec.fromOffset(salt + salt + salt + index + codec.toOffset(codePoint))
                index++
            }
            TextValue(String(codePoints, 0, index))
        }

        // Decoded from an obfuscated literal when the class is initialized.
        val fallback: TextValue = run {
            val firstKey = (MaskProvider.mask() xor 0x25a).toShort()
            val secondKey = (MaskProvider.mask() xor 0x5dfe).toShort()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // Here the shift is index times secondKey XORed with firstKey, so at index 0 it is
                // firstKey alone.
                codePoints[index] = codec.fromOffset(((index * secondKey) xor firstKey.toInt()) + codec.toOffset(codePoint))
                index++
            }
            TextValue(String(codePoints, 0, index))
        }

        const val ZERO = 0
        /**
         * This instance hands its decoding to TextDecoder, passing two keys derived from
         * MaskProvider.
         */
        val secondary: TextValue = TextValue(
            TextDecoder.decode(
                "",
                (MaskProvider.mask() xor 0x4a11).toShort(),
                (MaskProvider.mask() xor 0x75a8).toShort()
            )
        )
    }
}
