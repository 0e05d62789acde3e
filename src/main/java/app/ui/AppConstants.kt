/*
 * Holds shared constants, chiefly four name and value pairs built once when the companion object
 * initializes. Each string comes either from a decodeString helper or from a loop that walks a
 * source string's code points, shifts each one by an amount that depends on a key and on its
 * position, and rebuilds the string. Keys are read by next() calls on several sources in the order
 * written, XORed with fixed numbers and cut to 16 bits. These are vals written only in the init
 * block, so they stay fixed after the companion first loads.
 */
package app.ui

abstract class AppConstants(@Deprecated("Unused property that has no meaning. Do not use.") val unusedFlag: Boolean) {
    companion object {
        const val ZERO = 0
        val NO_OP_KEY: ValueSpec = EmptyValue3()
        /**
         * These four have no initializers, so the init block must assign each exactly once, or
         * Kotlin rejects the companion.
         */
        val primary: NamedValue4
        val secondary: NamedValue4
        val tertiary: NamedValue4
        val quaternary: NamedValue4

        // Names and values are stored as obfuscated code points and decoded here.
        init {
            val primaryName = CryptoUtil.decodeString("", (BitGen.next() xor 0xffffc79e.toInt()).toShort())
            // toShort keeps the low 16 bits of the XOR, but adding two Shorts in Kotlin yields an
            // Int, so the sums in the loop are not cut back to 16 bits.
            val primaryKey = (BitSource.next() xor 0x58e2).toShort()
            // The array is sized by the source's char count, which is never less than its
            // code-point count, so it cannot overflow; primaryLength counts the code points
            // written and bounds the String built below.
            val primaryCodes = IntArray("".length)
            val primaryIterator = CodePointIterator("")
            var primaryLength = 0
            while (primaryIterator.hasNext()) {
                val codePoint = primaryIterator.next()
                val decoder = CharDecoder.of(codePoint)
                primaryCodes[primaryLength] =
                    decoder.encode(primaryKey + primaryKey + primaryLength + decoder.decode(codePoint))
                primaryLength++
            }
            val primaryValue = String(primaryCodes, 0, primaryLength)
            primary = NamedValue4(primaryName, primaryValue)

            val secondaryFirstKey = (BitGen2.next() xor 0x1d79).toShort()
            val secondarySecondKey = (BitGen2.next() xor 0x5601).toShort()
            val secondaryNameCodes = IntArray("".length)
            val secondaryNameIterator = CodePointIterator("")
            var secondaryNameLength = 0
            while (secondaryNameIterator.hasNext()) {
                val codePoint = secondaryNameIterator.next()
                val decoder = CharDecoder.of(codePoint)
                secondaryNameCodes[secondaryNameLength] =
                    decoder.encode(secondaryFirstKey + secondaryNameLength + decoder.decode(codePoint) + secondarySecondKey)
                secondaryNameLength++
            }
            val secondaryName = String(secondaryNameCodes, 0, secondaryNameLength)
            val secondaryValueKey = (KeyStream.next() xor 0xffffe0a5.toInt()).toShort()
            val secondaryValueCodes = IntArray("".length)
            val secondaryValueIterator = CodePointIterator("")
            var secondaryValueLength = 0
            while (secondaryValueIterator.hasNext()) {
                val codePoint = secondaryValueIterator.next()
                val decoder = CharDecoder.of(codePoint)
                val offset = decoder.decode(codePoint)
                secondaryValueCodes[secondaryValueLength] = decoder.encode(
                    (KeyTable.keys[secondaryValueLength % KeyTable.keys.size] xor
                        (secondaryValueKey + secondaryValueKey + secondaryValueLength)) + offset
                )
                secondaryValueLength++
            }
            val secondaryValue = String(secondaryValueCodes, 0, secondaryValueLength)
            secondary = NamedValue4(secondaryName, secondaryValue)

            val tertiaryBase = (BitSource.next() xor 0x34a8).toShort()
            val tertiaryStep = (BitSource.next() xor 0x30e7).toShort()
            val tertiaryNameCodes = IntArray("".length)
            val tertiaryNameIterator = CodePointIterator("")
            var tertiaryNameLength = 0
            while (tertiaryNameIterator.hasNext()) {
                val codePoint = tertiaryNameIterator.next()
                val decoder = CharDecoder.of(codePoint)
                tertiaryNameCodes[tertiaryNameLength] = decoder.encode(
                    decoder.decode(codePoint) -
                        (KeyTable.keys[tertiaryNameLength % KeyTable.keys.size] xor (tertiaryNameLength * tertiaryStep + tertiaryBase))
                )
                tertiaryNameLength++
            }
            val tertiaryName = String(tertiaryNameCodes, 0, tertiaryNameLength)
            val tertiaryValueKey = (BitGen2.next() xor 0x22a4).toShort()
            val tertiaryValueCodes = IntArray("".length)
            val tertiaryValueIterator = CodePointIterator("")
            var tertiaryValueLength = 0
            while (tertiaryValueIterator.hasNext()) {
                val codePoint = tertiaryValueIterator.next()
                val decoder = CharDecoder.of(codePoint)
                tertiaryValueCodes[tertiaryValueLength] = decoder.encode(
                    tertiaryValueKey + tertiaryValueKey + tertiaryValueKey + tertiaryValueLength + decoder.decode(codePoint)
                )
                tertiaryValueLength++
            }
            val tertiaryValue = String(tertiaryValueCodes, 0, tertiaryValueLength)
            tertiary = NamedValue4(tertiaryName, tertiaryValue)

            val quaternaryMask = (SeedGenerator2.next() xor 0xdf1).toShort()
            val quaternaryStep = (SeedGenerator2.next() xor 0x10fa).toShort()
            val quaternaryNameCodes = IntArray("".length)
            val quaternaryNameIterator = CodePointIterator("")
            var quaternaryNameLength = 0
            while (quaternaryNameIterator.hasNext()) {
                val codePoint = quaternaryNameIterator.next()
                val decoder = CharDecoder.of(codePoint)
                quaternaryNameCodes[quaternaryNameLength] = decoder.encode(
                    (quaternaryNameLength * quaternaryStep xor quaternaryMask.toInt()) + decoder.decode(codePoint)
                )
                quaternaryNameLength++
            }
            val quaternaryName = String(quaternaryNameCodes, 0, quaternaryNameLength)
            // The quaternary value takes two keys from two KeyStream.next() calls, while
            // primaryName is decoded with only one key.
            val quaternaryValue = RuntimeChecks.decodeString(
                "",
                (KeyStream.next() xor 0xffff9a99.toInt()).toShort(),
                (KeyStream.next() xor 0xffffa0d0.toInt()).toShort()
            )
            quaternary = NamedValue4(quaternaryName, quaternaryValue)
        }
    }
}
