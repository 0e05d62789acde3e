/*
 * Converts between hex text and byte arrays. decodeHex checks the length, turns each character
 * pair into one byte through hexValue, and rejects bad digits. encodeHex maps each byte's high and
 * low nibbles through a digit table. intToHex splits an int into four big-endian bytes, encodes
 * them in lowercase and strips leading zeros.
 */
package app.ui

import java.util.Locale

object HexCodec {
    /**
     * Computed once, when the object is first initialized.
     */
    @JvmField
    val text: String = ConstantStrings.decode("", (OffsetSeed.value() xor 0xffff842b.toInt()).toShort())

    /**
     * Maps '0'-'9' to 0-9, 'A'-'F' and 'a'-'f' to 10-15, and anything else to -1. For example, 'c'
     * is code 99, so 99-87 gives 12.
     */
    private fun hexValue(c: Char): Int {
        val code = c.code

        return when (code) {
            in 48..57 -> code - 48
            in 65..70 -> code - 55
            in 97..102 -> code - 87
            else -> -1
        }
    }

    /**
     * Odd-length input fails with IllegalArgumentException before any byte is produced. Each pair
     * becomes hi*16+lo: "7F" gives 127, and "FF" gives 255, which toByte stores as -1.
     */
    fun decodeHex(s: String): ByteArray {
        require(s.length % 2 == 0) {
            // decode the error message for an odd-length input
            val key = (DispatchKey.value() xor 0x7256).toShort()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val glyphs = GlyphMap.of(codePoint)
                codePoints[count] = glyphs.fromIndex(glyphs.toIndex(codePoint) + (key + key + key + count))
                count++
            }
            String(codePoints, 0, count)
        }

        val bs = ByteArray(s.length / 2)
        var i = 0
        while (i < s.length) {
            val hi = hexValue(s[i])
            val lo = hexValue(s[i + 1])
            // A pair with any invalid digit aborts the whole decode, and the message ends with the
            // two offending characters.
            require(!(hi == -1 || lo == -1)) {
                MessageStrings.decodeWithKeys(
                    "",
                    (SaltSeed.value() xor 0xffffe59c.toInt()).toShort(),
                    (SaltSeed.value() xor 0xffffd433.toInt()).toShort()
                ) + s[i] + s[i + 1]
            }
            bs[i / 2] = ((hi shl 4) + lo).toByte()
            i += 2
        }

        return bs
    }

    /**
     * The digit table is indexed by nibble value 0-15. When lower is true, the whole result is
     * lowercased at the end.
     */
    fun encodeHex(bs: ByteArray, lower: Boolean = false): String {
        val sb = StringBuilder(bs.size * 2)
        for (b in bs) {
            val digits = LookupStrings.decodeWithKeys(
                "",
                (KeySeed.value() xor 0xffffb290.toInt()).toShort(),
                (KeySeed.value() xor 0xffffe7cf.toInt()).toShort()
            )
            // The byte widens to a sign-extended int, so masking with 15 is required. Byte -1
            // becomes int -1, shr 4 is still -1, and the mask gives index 15.
            sb.append(digits[b.toInt() shr 4 and 15])
            sb.append(digits[b.toInt() and 15])
        }

        val hex = sb.toString()
        // Locale.ROOT keeps the lowercasing independent of the device locale.
        return if (lower) hex.lowercase(Locale.ROOT) else hex
    }

    fun intToHex(intValue: Int): String {
        val bytes = ByteArray(4)
        // Bytes are filled most significant first: 0x1A2B becomes 00 00 1A 2B, which encodes to
        // "00001a2b" and trims to "1a2b".
        repeat(4) { i -> bytes[i] = (intValue shr 24 - i * 8).toByte() }
        val hex = encodeHex(bytes, true).trimStart('0')

        // Only an input of 0 trims down to nothing, and it falls through to the fallback text
        // below.
        if (hex.isNotEmpty()) return hex

        // decode the fallback text used when nothing is left after trimming
        val key = (KeySeed.value() xor 0xfffff5ae.toInt()).toShort()
        val seed = KeySeed.value()
        val shift = (seed xor 0x240c).inv().toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasMore()) {
            val codePoint = reader.nextCodePoint()
            val glyphs = GlyphMap.of(codePoint)
            codePoints[count] = glyphs.fromIndex(glyphs.toIndex(codePoint) - (key + count) - shift)
            count++
        }
        return String(codePoints, 0, count)
    }
}
