/*
 * Scales a packed Long dimension by a factor, falling back to a base from DimenProvider.scale(14)
 * when the value's sign is 0. A non-finite factor or a finite value ends in an exception whose
 * message includes the described factor.
 */
package app.ui

object DurationArithmetic {
    @JvmField
    val base: Long = DimenProvider.scale(14)

    @JvmStatic
    fun plus(value: Long, other: Long): Long {
        if (!BitMath.isFinite(other)) {
            val invalidPrefix = KeyTable.decodeText("", (KeySeeds.seed2() xor 0xFFFF9C3D.toInt()).toShort())
            val message = StringBuilder(invalidPrefix).append(BitMath.describe(other)).append('.').toString()
            throw IllegalArgumentException(message)
        }
        if (!BitMath.isFinite(value)) {
            // A zero sign swaps in base, so the result takes base's sign and base's float times
            // the factor.
            if (BitMath.sign(value) == 0L) {
                val fallback = base
                val factor = BitMath.toFloat(other)
                DimenProvider.validate(fallback)
                return DimenProvider.make(BitMath.sign(fallback), BitMath.toFloat(fallback) * factor)
            }
            val factor = BitMath.toFloat(other)
            DimenProvider.validate(value)
            return DimenProvider.make(BitMath.sign(value), BitMath.toFloat(value) * factor)
        }
        // A finite value falls through to here and always throws; the prefix and suffix are
        // rebuilt at run time around the described factor.
        val low = (SeedSource.nextSeed() xor 0xFFFFC7A7.toInt()).toShort()
        val high = (SeedSource.nextSeed() xor 0xFFFFB4C0.toInt()).toShort()
        val prefixChars = IntArray("".length)
        val prefixCursor = StringCursor("")
        var prefixLength = 0
        while (prefixCursor.hasNext()) {
            val codePoint = prefixCursor.nextCodePoint()
            val decoder = CharDecoder.lookup(codePoint)
            prefixChars[prefixLength] = decoder.decode(low + prefixLength + decoder.offset(codePoint) - high)
            ++prefixLength
        }
        val prefix = String(prefixChars, 0, prefixLength)
        val builder = StringBuilder(prefix).append(BitMath.describe(other))
        val mask = (MaskSeeds.seed4() xor 0x2B47).toShort()
        val step = (MaskSeeds.seed4() xor 0x3DF0).toShort()
        val suffixChars = IntArray("".length)
        val minutes = StringCursor("")
        var bounds = 0
        while (minutes.hasNext()) {
            val style = minutes.nextCodePoint()
            val range = CharDecoder.lookup(style)
            val offset = range.offset(style)
            suffixChars[bounds] = range.decode((KeyTable.table[bounds % KeyTable.table.size] xor mask + mask + bounds * step) + offset)
            ++bounds
        }
        throw IllegalStateException(builder.append(String(suffixChars, 0, bounds)).toString())
    }

    @JvmStatic
    fun plusOrThrow(value: Long, other: Long): Long {
        return plus(value, other)
    }
}
