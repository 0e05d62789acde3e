package app.ui

object TimeConstants {
    const val ZERO: Int = 0
    const val TWO: Int = 2
    const val ONE: Int = 1
    const val MAX_NANOS: Long = 4611686018427387903
    
    // Maximum milliseconds that can be represented without overflow when converting to nanos
    // This is MAX_VALUE in nanos divided by NANOS_PER_MILLI
    const val MAX_MILLIS_FOR_NANOS: Long = 9223372036854L
    
    // Conversion constant
    const val NANOS_PER_MILLI: Long = 1_000_000L
    
    /**
     * Converts milliseconds to nanoseconds, clamping to Long.MAX_VALUE on overflow and to 0 for non-positive input.
     */
    @JvmStatic
    fun toNanos(millis: Long): Long {
        return when {
            millis <= 0L -> 0L
            millis >= MAX_MILLIS_FOR_NANOS -> Long.MAX_VALUE
            else -> millis * NANOS_PER_MILLI
        }
    }
    
    /**
     * Converts nanoseconds to milliseconds.
     */
    @JvmStatic
    fun toMillis(nanos: Long): Long {
        return nanos / NANOS_PER_MILLI
    }

    val EMPTY: Unit2 = Unit2(
        SymbolNameDecoder.decode(
            "",
            (SymbolSeed.value() xor 0xffffe1c4.toInt()).toShort(),
            (SymbolSeed.value() xor 0xffff82d1.toInt()).toShort()
        )
    )
    val DEFAULT: Unit2 = run {
        val key = TextSeed.value()
        val base = (key xor 0x48cf).inv().toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        // decode the name code point by code point
        while (reader.hasMore()) {
            val codePoint = reader.nextCodePoint()
            val mapper = CharMapper.of(codePoint)
            val value = mapper.toValue(codePoint)
            val mask = KeyedDecoder.keys[count % KeyedDecoder.keys.size]
            val shifted = base + base + count
            codePoints[count] = mapper.fromValue((shifted xor mask.toInt()) + value)
            count++
        }
        Unit2(String(codePoints, 0, count))
    }
}
