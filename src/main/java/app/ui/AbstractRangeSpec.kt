/*
 * Base for range specs that carry a query and a length, both defaulting to NONE, and leave child
 * layout to subclasses. Its string form is the runtime class's simple name. Two open describe
 * methods rebuild a message from code words, shifting each by a per-call value, and hand it with
 * the limit to HashUtil.mix.
 */
package app.ui

abstract class AbstractRangeSpec(
    val query: Int = NONE,
    val length: Int = NONE
) {

    companion object {

        const val NONE = 0
    }

    abstract fun layoutChild(
        scope: ValueSource3,
        measurable: MeasureHandle<*>,
        constraints: PlacementSpec,
        globalPosition: RippleListener
    )

    override fun toString(): String = typeName()

    /**
     * Anonymous classes have no simple name, so this gives an empty string for them.
     */
    fun typeName(): String = this::class.simpleName.orEmpty()

    open fun describe(limit: Int): String {

        // Both shift values mix a RandomSource2 draw with a fixed constant and are narrowed to
        // Short.
        val offset = (RandomSource2.next() xor 0x64aa).toShort()
        val step = (RandomSource2.next() xor 0x24b2).toShort()

        val codes = IntArray("".length)
        val reader = CodeReader("")
        var index = 0
        while (reader.hasMore()) {

            val codeWord = reader.nextCode()

            val decoded = CharDecoder.of(codeWord)

            // Each code is decoded, reduced by (index * step) xor offset, and re-encoded; at index
            // 2 with step 3 and offset 1 it subtracts 7.
            codes[index] = decoded.encode(
                decoded.decode(codeWord) -
                    (index * step xor offset.toInt())
            )

            index++
        }
        // Only the first index codes are used for the message.
        val message = String(codes, 0, index)

        return HashUtil.mix(message, limit, ')')
    }

    open fun describeSeed(limit: Int): String {

        val offset = (SeedGenerator.next() xor 0xffffe62a.toInt()).toShort()

        val codes = IntArray("".length)
        val reader = CodeReader("")
        var index = 0
        while (reader.hasMore()) {

            val codeWord = reader.nextCode()

            val decoded = CharDecoder.of(codeWord)

            // Here the shift is three times the offset plus the index, so an offset of 4 at index
            // 2 subtracts 14.
            codes[index] = decoded.encode(
                decoded.decode(codeWord) -
                    (offset + offset + offset + index)
            )

            index++
        }
        val message = String(codes, 0, index)

        return HashUtil.mix(message, limit, ')')
    }
}
