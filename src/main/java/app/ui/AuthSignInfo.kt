/*
 * Builds an auth-sign entry's name and display text once, in the constructor. Each string comes
 * from a keyed transform whose key mixes a runtime seed with a constant, and the result goes
 * through PropertyLoader.load. The code and flags pick one text branch, and the first matching
 * branch wins.
 */
package app.ui

class AuthSignInfo(code: Int, isAccount: Boolean, isOutAuth: Boolean, isNeedPlugin: Boolean) {
    val name: String
    val text: String

    init {
        val offsetSeed = OffsetSource.current()
        // The or/and pattern equals offsetSeed xor the constant, narrowed to Short, so the key
        // follows OffsetSource.
        val nameKey = ((offsetSeed or 0xffff8592.toInt()) and (offsetSeed.inv() or (-31342).inv())).toShort()
        val nameChars = IntArray("".length)
        val nameReader = CodePointReader("")
        var nameIndex = 0
        while (nameReader.hasNextCodePoint()) {
            val codePoint = nameReader.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            val decoded = codec.toIndex(codePoint)
            val tableKey = KeyTable.KEYS[nameIndex % KeyTable.KEYS.size].toInt()
            val offset = nameKey + nameIndex
            // The inner expression is tableKey xor (nameKey + nameIndex), and it is subtracted
            // from the glyph index, so each position gets its own shift from KeyTable, which
            // cycles by modulo.
            nameChars[nameIndex] = codec.fromIndex(decoded - ((tableKey or offset) and (tableKey.inv() or offset.inv())))
            nameIndex++
        }
        name = PropertyLoader.load(String(nameChars, 0, nameIndex))
        val temp: String
        // Branch order decides ties: isOutAuth with no plugin wins over any code, and code 4 with
        // isAccount true takes the isAccount branch, not the 4/5 one.
        if (isOutAuth && !isNeedPlugin) {
            val maskSeed = MaskSource.current()
            val maskSeed2 = MaskSource.current()
            // Both keys reduce to a separate MaskSource read xor a constant.
            temp = PropertyLoader.load(
                PairDecoder.decode(
                    "",
                    ((maskSeed or 0xffffe13c.toInt()) and (maskSeed.inv() or (-7876).inv())).toShort(),
                    (((-2475).inv() and maskSeed2) or (maskSeed2.inv() and 0x9aa.inv())).toShort()
                )
            )
        } else if (code == 1) {
            val shiftSeed = ShiftSource.current()
            // Both keys are a ShiftSource read xor a constant.
            val baseKey = ((4602.inv() and shiftSeed) or (shiftSeed.inv() and 0x11fa)).toShort()
            val stepSeed = ShiftSource.current()
            val stepKey = ((stepSeed or 0x5bbb) and (stepSeed.inv() or 23483.inv())).toShort()
            val chars = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNextCodePoint()) {
                val codePoint = reader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                val decoded = codec.toIndex(codePoint)
                val tableKey = KeyTable.KEYS[index % KeyTable.KEYS.size].toInt()
                var sum = baseKey + baseKey
                // sum starts at 2*baseKey and the loop adds index*stepKey, e.g. baseKey 3, stepKey
                // 5, index 2 gives 6 + 10 = 16.
                var carry = index * stepKey
                // adds carry to sum bit by bit
                while (carry != 0) {
                    val partial = sum xor carry
                    carry = (sum and carry) shl 1
                    sum = partial
                }
                val mixed = tableKey xor sum
                // (a and b) + (a or b) equals a + b, so the new glyph index is decoded + (tableKey
                // xor sum).
                chars[index] = codec.fromIndex((mixed and decoded) + (mixed or decoded))
                // Same identity: index becomes index + 1.
                index = (index and 1) + (index or 1)
            }
            temp = PropertyLoader.load(String(chars, 0, index))
        } else if (code == 2) {
            val padSeed = PadSource.current()
            temp = PropertyLoader.load(
                KeyTable.decode("", ((6300.inv() and padSeed) or (padSeed.inv() and 0x189c)).toShort())
            )
        } else if (isAccount) {
            val noiseSeed = NoiseSource.current()
            temp = PropertyLoader.load(
                SingleKeyDecoder.decode(
                    "",
                    ((noiseSeed or 0xffffa900.toInt()) and (noiseSeed.inv() or (-22272).inv())).toShort()
                )
            )
        } else if (code != 4 && code != 5) {
            // Codes other than 4 and 5 that reach this point, such as TYPE_DEFAULT 0, get an empty
            // text without a lookup.
            temp = ""
        } else {
            val saltSeed = SaltSource.current()
            val key = ((saltSeed or 0xffffdf23.toInt()) and (saltSeed.inv() or (-8413).inv())).toShort()
            val chars = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNextCodePoint()) {
                val codePoint = reader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                val decoded = codec.toIndex(codePoint)
                val doubled = key + key
                // shifted is 2*key + index, so each glyph index rises by that amount.
                val shifted = (doubled and index) + (doubled or index)
                chars[index] = codec.fromIndex((shifted and decoded) + (shifted or decoded))
                index++
            }
            temp = PropertyLoader.load(String(chars, 0, index))
        }
        text = temp
    }

    companion object {
        const val TYPE_DEFAULT = 0
    }
}
