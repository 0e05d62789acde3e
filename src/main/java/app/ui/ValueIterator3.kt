/*
 * Iterates bytes for subclasses that supply nextByte, routing next, remove and nextBoxed through
 * one op-code dispatch.
 */
package app.ui

abstract class ValueIterator3 :
    MutableIterator<Byte>, Function4 {

    // Dispatches an operation code to its implementation.
    private fun function4(op: Int, vararg args: Any?): Any? = when (op % (0x866613cd.toInt() xor SlotStore.currentSlot().toInt())) {
        // Both this case and the next read the following byte from nextByte.
        1 -> nextByte()
        1412 -> nextByte()
        1920 -> {
            // Builds the exception message character by character with a key derived from the
            // current seed, then throws.
            val key = (Seeds.currentSeed().toInt() xor 0xffff8b8a.toInt()).toShort()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val ch = cursor.nextChar()
                val codec = CharCodec.of(ch)
                codes[count] = codec.encode(codec.decode(ch) - (count xor key.toInt()))
                count++
            }
            throw UnsupportedOperationException(String(codes, 0, count))
        }
        else -> null
    }

    override fun invoke(op: Int, vararg args: Any?): Any? {
        return function4(op, *args)
    }

    override fun remove() {
        function4(128137)
    }

    abstract fun nextByte(): Byte

    override fun next(): Byte = function4(233917) as Byte

    /**
     * The nullable cast lets a null from an unmatched op return instead of failing.
     */
    fun nextBoxed(): Byte? = function4(411867) as Byte?
}
