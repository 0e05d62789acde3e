/*
 * Adapts a float-producing iterator to the boxed Iterator contract by routing next, remove,
 * nextBoxed and dispatch through one selector switch. route reduces the selector modulo a value
 * built from Seeds.seed() and acts on the remainder: two remainders return nextFloat, one throws
 * UnsupportedOperationException, and any other gives null.
 */
package app.ui

/**
 * [Float]-specialized iterator
 */
public abstract class FloatIterator : Iterator<Float> {
    // Picks a member by selector; the modulus depends on a runtime key.
    private fun route(selector: Int, vararg args: Any?): Any? {
        val result: Float
        // Kotlin's remainder keeps the selector's sign, so a negative selector never matches 1,
        // 1412 or 1920 and ends in the else branch.
        when (selector % (0x866613cd.toInt() xor Seeds.seed())) {
            1 -> result = nextFloat()
            1412 -> result = nextFloat()
            1920 -> {
                val shift = (CipherKeys.value() xor 0xffffc148.toInt()).toShort()
                val raw = CipherKeys.value()
                // Because 0xffffcc15 and -13291 are the same Int, this expression equals raw XOR
                // that constant.
                val step = ((raw or 0xffffcc15.toInt()) and (raw.inv() or (-13291).inv())).toShort()
                val codes = IntArray("".length)
                val cursor = StringCursor("")
                var length = 0
                while (cursor.hasNext()) {
                    val codePoint = cursor.nextCodePoint()
                    val decoder = CharDecoder.forCodePoint(codePoint)
                    val value = decoder.decode(codePoint)
                    val offset = length * step
                    // The bitwise combination is shift XOR offset, so index i adds shift XOR i *
                    // step to the decoded value.
                    codes[length] = decoder.encode(((shift.toInt().inv() and offset) or (offset.inv() and shift.toInt())) + value)
                    length++
                }
                throw UnsupportedOperationException(String(codes, 0, length))
            }
            else -> return null
        }
        return result
    }

    /**
     * The result is cast to non-null Float, so next returns only when the selector lands on a
     * nextFloat case.
     */
    public final override fun next(): Float = route(446493) as Float

    public fun remove() {
        route(21849)
    }

    public fun nextBoxed(): Float? = route(239149) as Float?

    /**
     * Returns the next element in the iteration.
     */
    public abstract fun nextFloat(): Float

    public fun dispatch(selector: Int, vararg args: Any?): Any? = route(selector, *args)
}
