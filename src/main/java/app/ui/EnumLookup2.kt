package app.ui

/**
 * Resolves enum constants by ordinal.
 */

object EnumLookup2 {
    /**
     * Resolves an enum constant by ordinal, falling back to [defaultValue] when the ordinal is out of range.
     *
     * @param ordinal ordinal index
     * @param defaultValue value returned when [ordinal] is outside `[0, values.size)`
     * @return enum instance or [defaultValue]
     */
    @JvmStatic
    fun <E : Enum<E>> byIndexOrDefault(ordinal: Int, defaultValue: E?): E? {
        return dispatch(73075, ordinal, defaultValue) as E?
    }

    /**
     * Resolves an enum constant by ordinal.
     *
     * @param ordinal ordinal index
     * @return enum instance
     */
    @JvmStatic
    fun <E : Enum<E>> byIndex(ordinal: Int): E? {
        return dispatch(411867, ordinal) as E?
    }

    @Suppress("UNCHECKED_CAST")
    /**
     * Convenience overload keyed by [java.lang.Integer]; treats `null` as absent.
     *
     * @param ordinal boxed ordinal
     * @return enum or `null` when [ordinal] is `null`
     */
    @JvmStatic
    inline fun <reified E : Enum<E>> valueOfBoxed(ordinal: Int?): E? {
        return dispatch(544729, ordinal) as E?
    }

    @JvmStatic
    fun dispatch(seed: Int, vararg args: Any?): Any? {
        return when (seed % (0x866613cd.toInt() xor SlotStore.nextValue())) {
            3 -> {
                val ordinal = (args[0] as Int?) ?: return null
                val mask = (SeedGenerator2.nextValue() xor 0x37d4).toShort()
                val offset = (SeedGenerator2.nextValue() xor 0x70c9).toShort()
                Objects2.reifiedOperationMarker(5, decodeText("") { index, value -> mask + index + value - offset })
                val values = arrayOf<Enum<*>>()
                ArgCounter.indexOf(values, ordinal)
            }

            1 -> {
                val ordinal = args[0] as Int
                val mask = (Seeds.nextValue() xor 0xffff95f2.toInt()).toShort()
                Objects2.reifiedOperationMarker(5, decodeText("2") { index, value -> (mask.toInt() xor index) + value })
                val values = arrayOf<Enum<*>>()
                values[ordinal]
            }

            2 -> {
                val it = args[0] as Int
                val defaultValue = args[1] as Enum<*>?
                val mask = (RandomSource2.nextValue() xor 0x4346).toShort()
                Objects2.reifiedOperationMarker(5, decodeText("\\") { index, value ->
                    value - (StringCrypt.KEY[index % StringCrypt.KEY.size].toInt() xor (mask + index))
                })
                val values = arrayOf<Enum<*>>()
                if (it in 0 until values.size) {
                    values[it]
                } else {
                    defaultValue
                }
            }

            else -> null
        }
    }

    /** Decodes [text] code point by code point, mapping each value through [transform]. */
    private inline fun decodeText(text: String, transform: (index: Int, value: Int) -> Int): String {
        val codes = IntArray(text.length)
        val cursor = StringCursor(text)
        var count = 0
        while (cursor.hasNext()) {
            val c = cursor.next()
            val decoder = CharDecoder.forChar(c)
            codes[count] = decoder.fromValue(transform(count, decoder.toValue(c)))
            count++
        }
        return String(codes, 0, count)
    }
}
